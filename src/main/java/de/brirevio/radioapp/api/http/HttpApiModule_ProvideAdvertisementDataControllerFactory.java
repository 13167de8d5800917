/*
 * Builds an AdvertisementDataController on each get() call from the four providers held in its
 * fields. Control runs from get() to provideInstance, which resolves every Provider, and then to
 * proxyProvideAdvertisementDataController, which calls the module method and null-checks the
 * result. The static create and provideInstance let callers build the factory or get an instance
 * without holding one. No controller is stored here, so keeping a single instance is left to
 * whatever wraps this factory.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies AdvertisementDataController by passing the application, the shared client, Gson and a FirebaseConfig from
 * their providers to the module.
 */
public final class HttpApiModule_ProvideAdvertisementDataControllerFactory implements Factory<AdvertisementDataController> {
    /**
     * Needed because the provider is an instance method of the module, not a static one.
     */
    private final HttpApiModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<FirebaseConfig> firebaseConfigProvider;

    public HttpApiModule_ProvideAdvertisementDataControllerFactory(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.firebaseConfigProvider = firebaseConfigProvider;
    }

    @Override
    public AdvertisementDataController get() {
        // Delegates to the static form so both routes share one construction path.
        return provideInstance(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static AdvertisementDataController provideInstance(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        // Providers are resolved left to right: application, client, Gson, then config. If one
        // throws, the later ones are not asked, and each get() call resolves them again.
        return proxyProvideAdvertisementDataController(module, applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), firebaseConfigProvider.get());
    }

    public static HttpApiModule_ProvideAdvertisementDataControllerFactory create(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        return new HttpApiModule_ProvideAdvertisementDataControllerFactory(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static AdvertisementDataController proxyProvideAdvertisementDataController(HttpApiModule instance, Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        // checkNotNull throws with the quoted message instead of letting a null controller into
        // the graph.
        return Preconditions.checkNotNull(instance.provideAdvertisementDataController(application, okHttpClient, gson, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
