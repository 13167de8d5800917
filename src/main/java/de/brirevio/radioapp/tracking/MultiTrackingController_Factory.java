/*
 * Builds MultiTrackingController for Dagger from a provider of a map from Integer keys to
 * TrackingController instances; get() reads the map once through provideInstance and passes it to
 * a new controller on each call.
 */
package de.brirevio.radioapp.tracking;

import dagger.internal.Factory;

import de.brirevio.radioapp.tracking.base.TrackingController;

import java.util.Map;

import javax.inject.Provider;

public final class MultiTrackingController_Factory implements Factory<MultiTrackingController> {
  private final Provider<Map<Integer, TrackingController>> trackingControllersProvider;

  public MultiTrackingController_Factory(
      Provider<Map<Integer, TrackingController>> trackingControllersProvider) {
    this.trackingControllersProvider = trackingControllersProvider;
  }

  @Override
  public MultiTrackingController get() {
    return provideInstance(trackingControllersProvider);
  }

  public static MultiTrackingController provideInstance(
      Provider<Map<Integer, TrackingController>> trackingControllersProvider) {
    // The constructor receives the map that the provider returns, with whatever keys it holds.
    return new MultiTrackingController(trackingControllersProvider.get());
  }

  public static MultiTrackingController_Factory create(
      Provider<Map<Integer, TrackingController>> trackingControllersProvider) {
    return new MultiTrackingController_Factory(trackingControllersProvider);
  }

  public static MultiTrackingController newMultiTrackingController(
      Map<Integer, TrackingController> trackingControllers) {
    // Takes an already built map, bypassing the provider.
    return new MultiTrackingController(trackingControllers);
  }
}
