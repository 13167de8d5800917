/*
 * Sets the six fields of a BottomPlayerControlsPresenterImpl that are not passed to its
 * constructor. The LinkController is absent here because the factory passes it to the constructor.
 * injectMembers first sets the activity reference and the backend app config controller through
 * BaseActivityPresenter_MembersInjector. It then sets the player frontend, artist subscription,
 * song info and interstitial controllers through PlayerControlsPresenterImpl_MembersInjector.
 * Every provider is asked once for each injectMembers call.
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

public final class BottomPlayerControlsPresenterImpl_MembersInjector
        implements MembersInjector<BottomPlayerControlsPresenterImpl> {
    /**
     * Providers are held here and read only when injectMembers runs.
     */
    private final Provider<ActivityReference> activityReferenceProvider;

    private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

    /**
     * These four feed the player control fields, in the same order the factory uses.
     */
    private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

    private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

    private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

    private final Provider<InterstitialController> interstitialControllerProvider;

    /**
     * Argument order must match create and the field order above, since all six are plain
     * Providers of different types.
     */
    public BottomPlayerControlsPresenterImpl_MembersInjector(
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
     * Static entry point that does the same as the constructor.
     */
    public static MembersInjector<BottomPlayerControlsPresenterImpl> create(
            Provider<ActivityReference> activityReferenceProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider,
            Provider<PlayerFrontendController> playerFrontendControllerProvider,
            Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
            Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
            Provider<InterstitialController> interstitialControllerProvider) {
        return new BottomPlayerControlsPresenterImpl_MembersInjector(
                activityReferenceProvider,
                backendAppConfigControllerProvider,
                playerFrontendControllerProvider,
                artistSubscriptionControllerProvider,
                multiSongInfoDispatcherProvider,
                interstitialControllerProvider);
    }

    /**
     * Gives the same field values and order as the factory's provideInstance, for an instance that
     * was constructed elsewhere.
     */
    @Override
    public void injectMembers(BottomPlayerControlsPresenterImpl instance) {
        // Base class fields are set first.
        BaseActivityPresenter_MembersInjector
                .injectSetActivityReference(instance, activityReferenceProvider.get());
        BaseActivityPresenter_MembersInjector
                .injectSetBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
        // Then come the four player control fields, set through their own class's injector.
        PlayerControlsPresenterImpl_MembersInjector
                .injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
        PlayerControlsPresenterImpl_MembersInjector
                .injectArtistSubscriptionController(instance, artistSubscriptionControllerProvider.get());
        PlayerControlsPresenterImpl_MembersInjector
                .injectMultiSongInfoDispatcher(instance, multiSongInfoDispatcherProvider.get());
        // The interstitial controller is set last; no field of this class is touched here.
        PlayerControlsPresenterImpl_MembersInjector
                .injectInterstitialController(instance, interstitialControllerProvider.get());
    }
}
