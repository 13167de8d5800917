/*
 * Fills the dependencies of an existing PlaylistDetailPresenterImpl. It follows the same pattern
 * as the player controls injector: six providers are stored, and injectMembers resolves each one
 * once and hands the value over. The two base-class members go through
 * BaseActivityPresenter_MembersInjector. The presenter's own four dependencies are passed to its
 * setter methods rather than written to fields, so any logic inside those setters runs during
 * injection, in the fixed order shown in injectMembers.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class PlaylistDetailPresenterImpl_MembersInjector
    implements MembersInjector<PlaylistDetailPresenterImpl> {
  /**
   * Providers are held unresolved; each one is only asked for its value inside injectMembers.
   */
  private final Provider<ActivityReference> activityReferenceProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

  private final Provider<SnackbarPresenter> snackbarPresenterProvider;

  private final Provider<PlaylistRxController> playlistRxControllerProvider;

  /**
   * Stores the six providers without calling any of them; the order matches create and
   * injectMembers.
   */
  public PlaylistDetailPresenterImpl_MembersInjector(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<SnackbarPresenter> snackbarPresenterProvider,
      Provider<PlaylistRxController> playlistRxControllerProvider) {
    this.activityReferenceProvider = activityReferenceProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
    this.snackbarPresenterProvider = snackbarPresenterProvider;
    this.playlistRxControllerProvider = playlistRxControllerProvider;
  }

  /**
   * Static entry point typed as MembersInjector; it wraps the constructor with the same parameter
   * order.
   */
  public static MembersInjector<PlaylistDetailPresenterImpl> create(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<TrackingController> trackingControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<SnackbarPresenter> snackbarPresenterProvider,
      Provider<PlaylistRxController> playlistRxControllerProvider) {
    return new PlaylistDetailPresenterImpl_MembersInjector(
        activityReferenceProvider,
        backendAppConfigControllerProvider,
        trackingControllerProvider,
        artistSubscriptionControllerProvider,
        snackbarPresenterProvider,
        playlistRxControllerProvider);
  }

  /**
   * Runs in a fixed order: activity reference, backend config, tracking, artist subscription,
   * snackbar presenter, then playlist Rx controller. A setter can only rely on values injected
   * before it.
   */
  @Override
  public void injectMembers(PlaylistDetailPresenterImpl instance) {
    // Base-class members are set first, so they are available to the presenter's own setters.
    BaseActivityPresenter_MembersInjector.injectSetActivityReference(
        instance, activityReferenceProvider.get());
    BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(
        instance, backendAppConfigControllerProvider.get());
    // Each provider is read exactly once per injectMembers call; a second call replaces every
    // value.
    injectSetTrackingController$app_regenbogen2Release(instance, trackingControllerProvider.get());
    injectSetArtistSubscriptionController$app_regenbogen2Release(
        instance, artistSubscriptionControllerProvider.get());
    injectSetSnackbarPresenter$app_regenbogen2Release(instance, snackbarPresenterProvider.get());
    injectSetPlaylistRxController$app_regenbogen2Release(
        instance, playlistRxControllerProvider.get());
  }

  /**
   * Passes the value to the presenter's setter instead of writing a field, so the presenter
   * decides how to store it.
   */
  public static void injectSetTrackingController$app_regenbogen2Release(
      PlaylistDetailPresenterImpl instance, TrackingController trackingController) {
    instance.setTrackingController$app_regenbogen2Release(trackingController);
  }

  /**
   * Same setter-based approach for the artist subscription controller.
   */
  public static void injectSetArtistSubscriptionController$app_regenbogen2Release(
      PlaylistDetailPresenterImpl instance,
      ArtistSubscriptionController artistSubscriptionController) {
    instance.setArtistSubscriptionController$app_regenbogen2Release(artistSubscriptionController);
  }

  /**
   * Hands the snackbar presenter to its setter.
   */
  public static void injectSetSnackbarPresenter$app_regenbogen2Release(
      PlaylistDetailPresenterImpl instance, SnackbarPresenter snackbarPresenter) {
    instance.setSnackbarPresenter$app_regenbogen2Release(snackbarPresenter);
  }

  /**
   * The playlist Rx controller is the last dependency set, so by the time its setter runs the
   * other five are already present.
   */
  public static void injectSetPlaylistRxController$app_regenbogen2Release(
      PlaylistDetailPresenterImpl instance, PlaylistRxController playlistRxController) {
    instance.setPlaylistRxController$app_regenbogen2Release(playlistRxController);
  }
}
