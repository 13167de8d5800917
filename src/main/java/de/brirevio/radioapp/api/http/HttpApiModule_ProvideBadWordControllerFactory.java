/*
 * Dagger Factory for the BadWordController binding. It resolves the FirebaseConfig and Features
 * providers, in that order, and passes both through the proxy to the module's
 * provideBadWordController, then null-checks the result. Because ChatController depends on this
 * binding, resolving the chat factory's bad-word provider leads here.
 */
package de.brirevio.radioapp.api.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.domain.model.config.Features;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class HttpApiModule_ProvideBadWordControllerFactory implements Factory<BadWordController> {
    private final HttpApiModule module;

    private final Provider<FirebaseConfig> firebaseConfigProvider;

    private final Provider<Features> featuresProvider;

    public HttpApiModule_ProvideBadWordControllerFactory(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider, Provider<Features> featuresProvider) {
        this.module = module;
        this.firebaseConfigProvider = firebaseConfigProvider;
        this.featuresProvider = featuresProvider;
    }

    @Override
    public BadWordController get() {
        return provideInstance(module, firebaseConfigProvider, featuresProvider);
    }

    public static BadWordController provideInstance(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider, Provider<Features> featuresProvider) {
        // FirebaseConfig is obtained before Features, matching the module method's parameter
        // order.
        return proxyProvideBadWordController(module, firebaseConfigProvider.get(), featuresProvider.get());
    }

    public static HttpApiModule_ProvideBadWordControllerFactory create(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider, Provider<Features> featuresProvider) {
        return new HttpApiModule_ProvideBadWordControllerFactory(module, firebaseConfigProvider, featuresProvider);
    }

    public static BadWordController proxyProvideBadWordController(HttpApiModule instance, FirebaseConfig firebaseConfig, Features features) {
        // A null controller from the module stops here with the quoted message instead of reaching
        // ChatController.
        return Preconditions.checkNotNull(instance.provideBadWordController(firebaseConfig, features), "Cannot return null from a non-@Nullable @Provides method");
    }
}
