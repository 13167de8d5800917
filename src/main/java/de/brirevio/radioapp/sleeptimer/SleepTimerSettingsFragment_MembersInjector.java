/*
 * Fills in the injected fields of an existing SleepTimerSettingsFragment: injectMembers takes one
 * value from each provider and assigns controller, then trackingController, through static setters
 * that can also be called on their own.
 */
package de.brirevio.radioapp.sleeptimer;

import dagger.MembersInjector;

import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerController;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class SleepTimerSettingsFragment_MembersInjector
    implements MembersInjector<SleepTimerSettingsFragment> {
  private final Provider<SleepTimerController> controllerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  public SleepTimerSettingsFragment_MembersInjector(
      Provider<SleepTimerController> controllerProvider,
      Provider<TrackingController> trackingControllerProvider) {
    this.controllerProvider = controllerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  public static MembersInjector<SleepTimerSettingsFragment> create(
      Provider<SleepTimerController> controllerProvider,
      Provider<TrackingController> trackingControllerProvider) {
    return new SleepTimerSettingsFragment_MembersInjector(controllerProvider, trackingControllerProvider);
  }

  /**
   * Each call reads the providers anew, so injecting twice may replace both fields.
   */
  @Override
  public void injectMembers(SleepTimerSettingsFragment instance) {
    injectController(instance, controllerProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
  }

  public static void injectController(
      SleepTimerSettingsFragment instance, SleepTimerController controller) {
    // A direct field write from this package, so controller must not become private in the
    // fragment.
    instance.controller = controller;
  }

  public static void injectTrackingController(
      SleepTimerSettingsFragment instance, TrackingController trackingController) {
    // Written directly as well, so trackingController also needs package access.
    instance.trackingController = trackingController;
  }
}
