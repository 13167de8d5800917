/*
 * Fills the dependencies of a PlayerControlsPresenterImpl that already exists. injectMembers reads
 * each of the six providers once per call. Two values go through
 * BaseActivityPresenter_MembersInjector setters, and four are written straight into the
 * presenter's fields by the static inject helpers. PlayerControlsPresenterImpl_Factory calls those
 * same static helpers, so both paths assign the same fields. The direct field writes mean those
 * four fields must stay visible to this package.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class PlayerControlsPresenterImpl_MembersInjector
    implements MembersInjector<PlayerControlsPresenterImpl> {
  /**
   * Providers stay unresolved until injectMembers; a provider is only asked for its value when
   * injection actually runs.
   */
  private final Provider<ActivityReference> activityReferenceProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  private final Provider<InterstitialController> interstitialControllerProvider;

  /**
   * Only stores the providers; the parameter order matches create and the order used in
   * injectMembers.
   */
  public PlayerControlsPresenterImpl_MembersInjector(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    this.activityReferenceProvider = activityReferenceProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
    this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, built with the same six providers
   * in the same order.
   */
  public static MembersInjector<PlayerControlsPresenterImpl> create(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    return new PlayerControlsPresenterImpl_MembersInjector(
        activityReferenceProvider,
        backendAppConfigControllerProvider,
        playerFrontendControllerProvider,
        artistSubscriptionControllerProvider,
        multiSongInfoDispatcherProvider,
        interstitialControllerProvider);
  }

  /**
   * Calling this again on the same presenter overwrites all six dependencies with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(PlayerControlsPresenterImpl instance) {
    // Base-class members go first, so the activity reference and backend config controller are set
    // before the presenter's own fields.
    BaseActivityPresenter_MembersInjector.injectSetActivityReference(
        instance, activityReferenceProvider.get());
    BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(
        instance, backendAppConfigControllerProvider.get());
    injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
    injectArtistSubscriptionController(instance, artistSubscriptionControllerProvider.get());
    injectMultiSongInfoDispatcher(instance, multiSongInfoDispatcherProvider.get());
    injectInterstitialController(instance, interstitialControllerProvider.get());
  }

  /**
   * Plain field assignment with no checks, so a null argument simply leaves the field null.
   */
  public static void injectPlayerFrontendController(
      PlayerControlsPresenterImpl instance, PlayerFrontendController playerFrontendController) {
    instance.playerFrontendController = playerFrontendController;
  }

  /**
   * Assigns the artist subscription controller field directly, just like the other helpers.
   */
  public static void injectArtistSubscriptionController(
      PlayerControlsPresenterImpl instance,
      ArtistSubscriptionController artistSubscriptionController) {
    instance.artistSubscriptionController = artistSubscriptionController;
  }

  /**
   * Assigns the song info dispatcher field directly; the factory calls this helper as well.
   */
  public static void injectMultiSongInfoDispatcher(
      PlayerControlsPresenterImpl instance, MultiSongInfoDispatcher multiSongInfoDispatcher) {
    instance.multiSongInfoDispatcher = multiSongInfoDispatcher;
  }

  /**
   * Assigns the interstitial controller field directly; it is the last of the four
   * presenter-specific writes.
   */
  public static void injectInterstitialController(
      PlayerControlsPresenterImpl instance, InterstitialController interstitialController) {
    instance.interstitialController = interstitialController;
  }
}
