/*
 * Fills the two injected controller fields of a WebFragment from providers. The constructor, or
 * create, stores one provider per field. injectMembers asks each provider for an instance and
 * writes it straight into the fragment's protected fields, toolbar controller first, then tracking
 * controller. The static inject methods let either field be set on its own.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  public WebFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<TrackingController> trackingControllerProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  public static MembersInjector<WebFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<TrackingController> trackingControllerProvider) {
    return new WebFragment_MembersInjector(toolbarControllerProvider, trackingControllerProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Each injectMembers call asks the providers anew, so whether the same controller instance is
    // shared depends on how those providers are scoped.
    injectToolbarController(instance, toolbarControllerProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
  }

  public static void injectToolbarController(
      WebFragment instance, ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }

  public static void injectTrackingController(
      WebFragment instance, TrackingController trackingController) {
    instance.trackingController = trackingController;
  }
}
