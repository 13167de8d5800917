/*
 * Sets BaseFragment's tracking and toolbar controllers from two providers, taking a value from
 * each provider on every injectMembers call. Each static setter assigns one field and can be used
 * without an instance of this class. They live in the fragment's package because
 * trackingController is package-private.
 */
package de.brirevio.radioapp.internal.base;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  public BaseFragment_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new BaseFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Tracking is assigned before toolbar; whether each get returns a new or shared object depends
    // on the provider passed in.
    injectTrackingController(instance, trackingControllerProvider.get());
    injectToolbarController(instance, toolbarControllerProvider.get());
  }

  public static void injectTrackingController(BaseFragment instance,
      TrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectToolbarController(BaseFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }
}
