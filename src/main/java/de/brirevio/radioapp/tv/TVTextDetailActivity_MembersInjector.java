/*
 * Sets a TVTextDetailActivity's trackingController field from a Dagger provider. create wraps the
 * provider, and injectMembers takes one controller from it and assigns it through the static
 * injectTrackingController.
 */
package de.brirevio.radioapp.tv;

import dagger.MembersInjector;

import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class TVTextDetailActivity_MembersInjector implements MembersInjector<TVTextDetailActivity> {
  private final Provider<TrackingController> trackingControllerProvider;

  public TVTextDetailActivity_MembersInjector(
      Provider<TrackingController> trackingControllerProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
  }

  public static MembersInjector<TVTextDetailActivity> create(
      Provider<TrackingController> trackingControllerProvider) {
    return new TVTextDetailActivity_MembersInjector(trackingControllerProvider);
  }

  @Override
  public void injectMembers(TVTextDetailActivity instance) {
    injectTrackingController(instance, trackingControllerProvider.get());
  }

  public static void injectTrackingController(
      TVTextDetailActivity instance, TrackingController trackingController) {
    // A direct write, so the field must be package-visible. A null from the provider is stored and
    // later skipped by the null check in onResume.
    instance.trackingController = trackingController;
  }
}
