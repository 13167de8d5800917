/*
 * Dagger Factory for ChannelCategoriesController. get() hands its four providers to
 * provideInstance, which resolves the application, client, Gson and config in that order and
 * passes them through the proxy to the module method. The module decides what the returned
 * controller is built from, so a change there needs no change here as long as the method signature
 * stays the same. The proxy rejects a null result with the shared message.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideChannelCategoriesFrontendControllerFactory implements Factory<ChannelCategoriesController> {
    private final HttpApiModule module;

    /**
     * All four provider fields are set once in the constructor and not replaced afterwards.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<FirebaseConfig> firebaseConfigProvider;

    public HttpApiModule_ProvideChannelCategoriesFrontendControllerFactory(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.firebaseConfigProvider = firebaseConfigProvider;
    }

    @Override
    public ChannelCategoriesController get() {
        // Same route as the static entry point, so injection and direct calls behave alike.
        return provideInstance(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static ChannelCategoriesController provideInstance(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        // Every provider is resolved on each call, before the module method runs.
        return proxyProvideChannelCategoriesFrontendController(module, applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), firebaseConfigProvider.get());
    }

    public static HttpApiModule_ProvideChannelCategoriesFrontendControllerFactory create(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        // Convenience constructor wrapper with the same argument order as the module method.
        return new HttpApiModule_ProvideChannelCategoriesFrontendControllerFactory(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static ChannelCategoriesController proxyProvideChannelCategoriesFrontendController(HttpApiModule instance, Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        // checkNotNull enforces that the non-@Nullable binding never yields null, throwing with
        // the quoted text.
        return Preconditions.checkNotNull(instance.provideChannelCategoriesFrontendController(application, okHttpClient, gson, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
