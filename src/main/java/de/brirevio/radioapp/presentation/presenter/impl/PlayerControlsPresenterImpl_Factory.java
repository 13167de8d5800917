/*
 * Builds fully wired PlayerControlsPresenterImpl objects for Dagger. The six dependency providers
 * are stored when the factory is built, and get() passes them to the static provideInstance.
 * provideInstance creates the presenter with its no-argument constructor. It then fills the two
 * base-class dependencies through BaseActivityPresenter_MembersInjector and the four
 * presenter-specific ones through PlayerControlsPresenterImpl_MembersInjector. The presenter is
 * therefore only usable after injection has finished, never inside its constructor. Whether two
 * presenters share a dependency instance depends only on how each Provider is scoped.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.internal.Factory;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class PlayerControlsPresenterImpl_Factory implements Factory<PlayerControlsPresenterImpl> {
  /**
   * Each provider is only stored here; none is asked for a value until get() or provideInstance
   * runs, so building the factory creates no dependency.
   */
  private final Provider<ActivityReference> activityReferenceProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  private final Provider<InterstitialController> interstitialControllerProvider;

  /**
   * Only copies the six providers into fields; the same positional order is used by create, get
   * and provideInstance.
   */
  public PlayerControlsPresenterImpl_Factory(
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

  @Override
  public PlayerControlsPresenterImpl get() {
    // Every call yields a new presenter, because provideInstance always uses new, and each call
    // asks all six providers once more.
    return provideInstance(
        activityReferenceProvider,
        backendAppConfigControllerProvider,
        playerFrontendControllerProvider,
        artistSubscriptionControllerProvider,
        multiSongInfoDispatcherProvider,
        interstitialControllerProvider);
  }

  /**
   * Static so callers holding providers can build an instance without a factory object. Injection
   * happens after construction, base-class members first and then the presenter's own members.
   */
  public static PlayerControlsPresenterImpl provideInstance(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    // The constructor takes no arguments, so every dependency is still unset at this point and
    // arrives only through the inject calls below.
    PlayerControlsPresenterImpl instance = new PlayerControlsPresenterImpl();
    // The base-class activity reference and backend config controller are set first, so they are
    // already present when the presenter's own fields are filled.
    BaseActivityPresenter_MembersInjector.injectSetActivityReference(
        instance, activityReferenceProvider.get());
    BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(
        instance, backendAppConfigControllerProvider.get());
    // These helpers write the presenter's fields directly; they are the same helpers the members
    // injector uses, so both creation paths set the fields in the same way.
    PlayerControlsPresenterImpl_MembersInjector.injectPlayerFrontendController(
        instance, playerFrontendControllerProvider.get());
    PlayerControlsPresenterImpl_MembersInjector.injectArtistSubscriptionController(
        instance, artistSubscriptionControllerProvider.get());
    PlayerControlsPresenterImpl_MembersInjector.injectMultiSongInfoDispatcher(
        instance, multiSongInfoDispatcherProvider.get());
    PlayerControlsPresenterImpl_MembersInjector.injectInterstitialController(
        instance, interstitialControllerProvider.get());
    // At this point all six dependencies have been set.
    return instance;
  }

  /**
   * Static entry point that is equivalent to the constructor; it stores the providers without
   * resolving any of them.
   */
  public static PlayerControlsPresenterImpl_Factory create(
      Provider<ActivityReference> activityReferenceProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    return new PlayerControlsPresenterImpl_Factory(
        activityReferenceProvider,
        backendAppConfigControllerProvider,
        playerFrontendControllerProvider,
        artistSubscriptionControllerProvider,
        multiSongInfoDispatcherProvider,
        interstitialControllerProvider);
  }

  /**
   * Returns a bare presenter with none of the six dependencies set; whoever calls it must inject
   * them afterwards, for example through
   * PlayerControlsPresenterImpl_MembersInjector.injectMembers.
   */
  public static PlayerControlsPresenterImpl newPlayerControlsPresenterImpl() {
    return new PlayerControlsPresenterImpl();
  }
}
