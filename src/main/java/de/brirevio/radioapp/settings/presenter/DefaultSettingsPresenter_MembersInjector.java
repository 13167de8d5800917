/*
 * Completes a DefaultSettingsPresenter after construction by writing eight collaborators into its
 * fields. The constructor or create captures one javax.inject.Provider per dependency and resolves
 * none of them. injectMembers resolves each provider once per call and passes the value to a
 * static inject method that assigns the matching field on the presenter. Other code that already
 * holds a value, such as a factory building the presenter itself, can call the static methods to
 * set single fields.
 */
package de.brirevio.radioapp.settings.presenter;

import dagger.MembersInjector;

import de.ralnelin.applinks.LinkController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.presentation.view.ongoing.OnGoingPresenter;
import de.brirevio.radioapp.settings.interfaces.SettingsItemFactory;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.TrackingController;
import de.brirevio.radioapp.wdw.WrongDirectionController;

import javax.inject.Provider;

public final class DefaultSettingsPresenter_MembersInjector implements MembersInjector<DefaultSettingsPresenter>  {
    private final Provider<SettingsItemFactory> itemFactoryProvider;

    private final Provider<WrongDirectionController> wrongDirectionControllerProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

    private final Provider<TrackingController> trackingControllerProvider;

    private final Provider<ChatController> chatControllerProvider;

    private final Provider<LinkController> linkControllerProvider;

    /**
     * Fields hold providers rather than values, so each injection receives whatever the provider
     * yields at that moment, whether a shared instance or a fresh one.
     */
    private final Provider<OnGoingPresenter> onGoingPresenterProvider;
    /**
     * Arguments are stored as given, with no null checks. A null provider fails with a
     * NullPointerException only when injectMembers calls get on it.
     */
    public DefaultSettingsPresenter_MembersInjector(Provider<SettingsItemFactory> itemFactoryProvider, Provider<WrongDirectionController> wrongDirectionControllerProvider, Provider<AppSettings> appSettingsProvider, Provider<PlayerFrontendController> playerFrontendControllerProvider, Provider<TrackingController> trackingControllerProvider, Provider<ChatController> chatControllerProvider, Provider<LinkController> linkControllerProvider, Provider<OnGoingPresenter> onGoingPresenterProvider) {
        this.itemFactoryProvider = itemFactoryProvider;
        this.wrongDirectionControllerProvider = wrongDirectionControllerProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.playerFrontendControllerProvider = playerFrontendControllerProvider;
        this.trackingControllerProvider = trackingControllerProvider;
        this.chatControllerProvider = chatControllerProvider;
        this.linkControllerProvider = linkControllerProvider;
        this.onGoingPresenterProvider = onGoingPresenterProvider;
    }

    public static MembersInjector<DefaultSettingsPresenter> create(Provider<SettingsItemFactory> itemFactoryProvider, Provider<WrongDirectionController> wrongDirectionControllerProvider, Provider<AppSettings> appSettingsProvider, Provider<PlayerFrontendController> playerFrontendControllerProvider, Provider<TrackingController> trackingControllerProvider, Provider<ChatController> chatControllerProvider, Provider<LinkController> linkControllerProvider, Provider<OnGoingPresenter> onGoingPresenterProvider) {
        return new DefaultSettingsPresenter_MembersInjector(itemFactoryProvider, wrongDirectionControllerProvider, appSettingsProvider, playerFrontendControllerProvider, trackingControllerProvider, chatControllerProvider, linkControllerProvider, onGoingPresenterProvider);
    }

    @Override
    public void injectMembers(DefaultSettingsPresenter instance) {
        injectItemFactory(instance, itemFactoryProvider.get());
        injectWrongDirectionController(instance, wrongDirectionControllerProvider.get());
        injectAppSettings(instance, appSettingsProvider.get());
        injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
        injectTrackingController(instance, trackingControllerProvider.get());
        injectChatController(instance, chatControllerProvider.get());
        injectLinkController(instance, linkControllerProvider.get());
        // onGoingPresenter is resolved last, so any work its provider does to build that presenter
        // happens after the other seven fields are already assigned.
        injectOnGoingPresenter(instance, onGoingPresenterProvider.get());
    }

    /**
     * Each static inject method writes one field directly and does nothing else. It accepts null
     * and performs no check.
     */
    public static void injectItemFactory(DefaultSettingsPresenter instance, SettingsItemFactory itemFactory) {
        instance.itemFactory = itemFactory;
    }

    public static void injectWrongDirectionController(DefaultSettingsPresenter instance, WrongDirectionController wrongDirectionController) {
        instance.wrongDirectionController = wrongDirectionController;
    }

    public static void injectAppSettings(DefaultSettingsPresenter instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectPlayerFrontendController(DefaultSettingsPresenter instance, PlayerFrontendController playerFrontendController) {
        instance.playerFrontendController = playerFrontendController;
    }

    public static void injectTrackingController(DefaultSettingsPresenter instance, TrackingController trackingController) {
        instance.trackingController = trackingController;
    }

    public static void injectChatController(DefaultSettingsPresenter instance, ChatController chatController) {
        instance.chatController = chatController;
    }

    public static void injectLinkController(DefaultSettingsPresenter instance, LinkController linkController) {
        instance.linkController = linkController;
    }

    public static void injectOnGoingPresenter(DefaultSettingsPresenter instance, OnGoingPresenter onGoingPresenter) {
        instance.onGoingPresenter = onGoingPresenter;
    }
}
