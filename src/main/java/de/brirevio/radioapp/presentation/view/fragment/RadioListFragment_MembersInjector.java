/*
 * Fills a RadioListFragment's injected fields. The tracking and toolbar controllers go through
 * BaseFragment_MembersInjector, and this class then assigns the radio list presenter. Each
 * injectMembers call pulls a value from every provider in that fixed order, while create and the
 * constructor only store the providers and fetch nothing.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class RadioListFragment_MembersInjector implements MembersInjector<RadioListFragment> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<RadioListPresenter> radioListPresenterProvider;

  /**
   * Providers are kept rather than resolved, so no dependency is obtained until injectMembers
   * runs.
   */
  public RadioListFragment_MembersInjector(Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<RadioListPresenter> radioListPresenterProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.radioListPresenterProvider = radioListPresenterProvider;
  }

  public static MembersInjector<RadioListFragment> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<RadioListPresenter> radioListPresenterProvider) {
    return new RadioListFragment_MembersInjector(trackingControllerProvider, toolbarControllerProvider, radioListPresenterProvider);
  }

  @Override
  public void injectMembers(RadioListFragment instance) {
    BaseFragment_MembersInjector.injectTrackingController(instance, trackingControllerProvider.get());
    BaseFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    injectRadioListPresenter(instance, radioListPresenterProvider.get());
  }

  /**
   * Plain field assignment; a null presenter is stored as given, with no check here.
   */
  public static void injectRadioListPresenter(RadioListFragment instance,
      RadioListPresenter radioListPresenter) {
    instance.radioListPresenter = radioListPresenter;
  }
}
