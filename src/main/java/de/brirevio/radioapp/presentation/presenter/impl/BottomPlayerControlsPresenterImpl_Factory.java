/*
 * Builds BottomPlayerControlsPresenterImpl objects from seven providers. The LinkController goes
 * into the constructor, and the other six values are set after construction: two through
 * BaseActivityPresenter_MembersInjector and four through
 * PlayerControlsPresenterImpl_MembersInjector. get delegates to the static provideInstance, which
 * builds a new instance and asks each provider once per call. newBottomPlayerControlsPresenterImpl
 * runs only the constructor and sets none of the other fields.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.internal.Factory;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class BottomPlayerControlsPresenterImpl_Factory
        implements Factory<BottomPlayerControlsPresenterImpl> {
    /**
     * Used only as the constructor argument, which is why this provider is listed first.
     */
    private final Provider<LinkController> linkControllerProvider;

    /**
     * Fields consumed by the BaseActivityPresenter injector.
     */
    private final Provider<ActivityReference> activityReferenceProvider;

    private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

    /**
     * The next four feed the PlayerControlsPresenterImpl injector.
     */
    private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

    private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

    private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

    private final Provider<InterstitialController> interstitialControllerProvider;

    /**
     * Only stores the providers; no instance is built until get is called.
     */
    public BottomPlayerControlsPresenterImpl_Factory(
            Provider<LinkController> linkControllerProvider,
            Provider<ActivityReference> activityReferenceProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider,
            Provider<PlayerFrontendController> playerFrontendControllerProvider,
            Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
            Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
            Provider<InterstitialController> interstitialControllerProvider) {
        this.linkControllerProvider = linkControllerProvider;
        this.activityReferenceProvider = activityReferenceProvider;
        this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
        this.playerFrontendControllerProvider = playerFrontendControllerProvider;
        this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
        this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
        this.interstitialControllerProvider = interstitialControllerProvider;
    }

    @Override
    public BottomPlayerControlsPresenterImpl get() {
        // Each call gives a new presenter, because provideInstance constructs a new one each time.
        return provideInstance(
                linkControllerProvider,
                activityReferenceProvider,
                backendAppConfigControllerProvider,
                playerFrontendControllerProvider,
                artistSubscriptionControllerProvider,
                multiSongInfoDispatcherProvider,
                interstitialControllerProvider);
    }

    /**
     * Static so that other code can build an instance from the same providers without making a
     * factory object first.
     */
    public static BottomPlayerControlsPresenterImpl provideInstance(
            Provider<LinkController> linkControllerProvider,
            Provider<ActivityReference> activityReferenceProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider,
            Provider<PlayerFrontendController> playerFrontendControllerProvider,
            Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
            Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
            Provider<InterstitialController> interstitialControllerProvider) {
        // The constructor takes the LinkController, so it is fetched before any other provider.
        BottomPlayerControlsPresenterImpl instance =
                new BottomPlayerControlsPresenterImpl(linkControllerProvider.get());
        // Field injection runs after construction; the base class fields come first, then the
        // player control fields.
        BaseActivityPresenter_MembersInjector.injectSetActivityReference(
                instance, activityReferenceProvider.get());
        BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(
                instance, backendAppConfigControllerProvider.get());
        // These four setters belong to PlayerControlsPresenterImpl_MembersInjector, not to this
        // class.
        PlayerControlsPresenterImpl_MembersInjector.injectPlayerFrontendController(
                instance, playerFrontendControllerProvider.get());
        PlayerControlsPresenterImpl_MembersInjector.injectArtistSubscriptionController(
                instance, artistSubscriptionControllerProvider.get());
        PlayerControlsPresenterImpl_MembersInjector.injectMultiSongInfoDispatcher(
                instance, multiSongInfoDispatcherProvider.get());
        PlayerControlsPresenterImpl_MembersInjector.injectInterstitialController(
                instance, interstitialControllerProvider.get());
        // Every injected field has been set at this point.
        return instance;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static BottomPlayerControlsPresenterImpl_Factory create(
            Provider<LinkController> linkControllerProvider,
            Provider<ActivityReference> activityReferenceProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider,
            Provider<PlayerFrontendController> playerFrontendControllerProvider,
            Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
            Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
            Provider<InterstitialController> interstitialControllerProvider) {
        return new BottomPlayerControlsPresenterImpl_Factory(
                linkControllerProvider,
                activityReferenceProvider,
                backendAppConfigControllerProvider,
                playerFrontendControllerProvider,
                artistSubscriptionControllerProvider,
                multiSongInfoDispatcherProvider,
                interstitialControllerProvider);
    }

    /**
     * Builds only through the constructor: the six other fields stay unset until injected
     * separately.
     */
    public static BottomPlayerControlsPresenterImpl newBottomPlayerControlsPresenterImpl(
            LinkController linkController) {
        return new BottomPlayerControlsPresenterImpl(linkController);
    }
}
