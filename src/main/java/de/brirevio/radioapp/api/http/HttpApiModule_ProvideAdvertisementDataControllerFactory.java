package de.brirevio.radioapp.api.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

/**
 * Supplies AdvertisementDataController by passing a FirebaseConfig from its provider to the
 * module.
 */
public final class HttpApiModule_ProvideAdvertisementDataControllerFactory implements Factory<AdvertisementDataController> {
    private final HttpApiModule module;

    private final Provider<FirebaseConfig> firebaseConfigProvider;

    public HttpApiModule_ProvideAdvertisementDataControllerFactory(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider) {
        this.module = module;
        this.firebaseConfigProvider = firebaseConfigProvider;
    }

    @Override
    public AdvertisementDataController get() {
        // This factory keeps no instance. Each get() queries the provider and calls the module
        // method again.
        return provideInstance(module, firebaseConfigProvider);
    }

    public static AdvertisementDataController provideInstance(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider) {
        return proxyProvideAdvertisementDataController(module, firebaseConfigProvider.get());
    }

    public static HttpApiModule_ProvideAdvertisementDataControllerFactory create(HttpApiModule module, Provider<FirebaseConfig> firebaseConfigProvider) {
        return new HttpApiModule_ProvideAdvertisementDataControllerFactory(module, firebaseConfigProvider);
    }

    /**
     * A null result throws NullPointerException here instead of reaching the caller.
     */
    public static AdvertisementDataController proxyProvideAdvertisementDataController(HttpApiModule instance, FirebaseConfig firebaseConfig) {
        return Preconditions.checkNotNull(instance.provideAdvertisementDataController(firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
