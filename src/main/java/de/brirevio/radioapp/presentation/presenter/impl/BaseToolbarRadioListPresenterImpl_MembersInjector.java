/*
 * Fills the injected fields of BaseToolbarRadioListPresenterImpl from four providers.
 * injectMembers first sets the two fields that belong to BaseActivityPresenter through its
 * injector, then the presenter's own PlayerFrontendController and LinkController. Each provider is
 * asked for a value on every injectMembers call, so what the instance receives depends on how each
 * provider is scoped. The static inject methods write one field each and can also be called on
 * their own.
 */
package de.brirevio.radioapp.presentation.presenter.impl;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;

import javax.inject.Provider;

public final class BaseToolbarRadioListPresenterImpl_MembersInjector
        implements MembersInjector<BaseToolbarRadioListPresenterImpl> {
    /**
     * Providers kept in the order the constructor takes them; none is read until injectMembers
     * runs.
     */
    private final Provider<ActivityReference> activityReferenceProvider;

    private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

    private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

    private final Provider<LinkController> linkControllerProvider;

    public BaseToolbarRadioListPresenterImpl_MembersInjector(
            Provider<ActivityReference> activityReferenceProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider,
            Provider<PlayerFrontendController> playerFrontendControllerProvider,
            Provider<LinkController> linkControllerProvider) {
        this.activityReferenceProvider = activityReferenceProvider;
        this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
        this.playerFrontendControllerProvider = playerFrontendControllerProvider;
        this.linkControllerProvider = linkControllerProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static MembersInjector<BaseToolbarRadioListPresenterImpl> create(
            Provider<ActivityReference> activityReferenceProvider,
            Provider<BackendAppConfigController> backendAppConfigControllerProvider,
            Provider<PlayerFrontendController> playerFrontendControllerProvider,
            Provider<LinkController> linkControllerProvider) {
        return new BaseToolbarRadioListPresenterImpl_MembersInjector(
                activityReferenceProvider,
                backendAppConfigControllerProvider,
                playerFrontendControllerProvider,
                linkControllerProvider);
    }

    @Override
    public void injectMembers(BaseToolbarRadioListPresenterImpl instance) {
        // Base class fields are set before the presenter's own two fields.
        BaseActivityPresenter_MembersInjector
                .injectSetActivityReference(instance, activityReferenceProvider.get());
        BaseActivityPresenter_MembersInjector
                .injectSetBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
        injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
        injectLinkController(instance, linkControllerProvider.get());
    }

    /**
     * Assigns the protected field directly, which works because this class sits in the same
     * package.
     */
    public static void injectPlayerFrontendController(
            BaseToolbarRadioListPresenterImpl instance, PlayerFrontendController playerFrontendController) {
        instance.playerFrontendController = playerFrontendController;
    }

    /**
     * Same as injectPlayerFrontendController, but for the LinkController used by category clicks.
     */
    public static void injectLinkController(
            BaseToolbarRadioListPresenterImpl instance, LinkController linkController) {
        instance.linkController = linkController;
    }
}
