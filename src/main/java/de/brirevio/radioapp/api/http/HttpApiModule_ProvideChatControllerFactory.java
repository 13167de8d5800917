/*
 * Dagger Factory for ChatController. provideInstance resolves the config, settings, features and
 * bad-word providers in that order and passes them through the proxy to provideChatController,
 * then null-checks the result. Resolving badWordControllerProvider obtains the BadWordController
 * binding, so that binding is in place before the chat controller is created. The factory stores
 * no controller, so each get() call returns to the module.
 */
package de.brirevio.radioapp.api.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.domain.model.config.Features;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class HttpApiModule_ProvideChatControllerFactory implements Factory<ChatController> {
    private final HttpApiModule module;

    private final Provider<FirebaseConfig> firebaseConfigProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<Features> featuresProvider;

    /**
     * Resolving this provider obtains the BadWordController before the chat controller is made.
     */
    private final Provider<BadWordController> badWordControllerProvider;

    public HttpApiModule_ProvideChatControllerFactory(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<Features> featuresProvider, Provider<BadWordController> badWordControllerProvider) {
        this.module = module;
        this.firebaseConfigProvider = firebaseConfigProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.featuresProvider = featuresProvider;
        this.badWordControllerProvider = badWordControllerProvider;
    }

    @Override
    public ChatController get() {
        // Same construction route as the static provideInstance, keeping direct and injected use
        // consistent.
        return provideInstance(module, firebaseConfigProvider, appSettingsProvider, featuresProvider, badWordControllerProvider);
    }

    public static ChatController provideInstance(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<Features> featuresProvider, Provider<BadWordController> badWordControllerProvider) {
        // The four providers are resolved left to right, and the bad-word provider is asked last.
        return proxyProvideChatController(module, firebaseConfigProvider.get(), appSettingsProvider.get(), featuresProvider.get(), badWordControllerProvider.get());
    }

    public static HttpApiModule_ProvideChatControllerFactory create(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider, Provider<AppSettings> appSettingsProvider, Provider<Features> featuresProvider, Provider<BadWordController> badWordControllerProvider) {
        // Static creation with the same parameter order as the constructor.
        return new HttpApiModule_ProvideChatControllerFactory(module, firebaseConfigProvider, appSettingsProvider, featuresProvider, badWordControllerProvider);
    }

    public static ChatController proxyProvideChatController(HttpApiModule instance, FirebaseConfig firebaseConfig, AppSettings appSettings, Features features, BadWordController badWordController) {
        // Rejects a null ChatController with the quoted message, since the binding is not marked
        // @Nullable.
        return Preconditions.checkNotNull(instance.provideChatController(firebaseConfig, appSettings, features, badWordController), "Cannot return null from a non-@Nullable @Provides method");
    }
}
