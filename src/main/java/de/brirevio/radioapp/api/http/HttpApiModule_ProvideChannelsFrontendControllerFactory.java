/*
 * Dagger Factory for ChannelsController. get() passes the stored providers to provideInstance,
 * which resolves them in the order application, client, Gson, config and calls the module through
 * the proxy. There the module reads the channels path from the config and builds an
 * HttpChannelsController. The proxy null-checks the result. The factory holds no instance between
 * calls.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.ChannelsController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideChannelsFrontendControllerFactory implements Factory<ChannelsController> {
    private final HttpApiModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Source of the FirebaseConfig from which the module takes the channels path.
     */
    private final Provider<FirebaseConfig> firebaseConfigProvider;

    public HttpApiModule_ProvideChannelsFrontendControllerFactory(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.firebaseConfigProvider = firebaseConfigProvider;
    }

    @Override
    public ChannelsController get() {
        // Delegates to the static path so both entry points build the controller the same way.
        return provideInstance(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static ChannelsController provideInstance(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        // Provider values are fetched here, left to right, so a failure in an earlier provider
        // stops the later ones from being asked.
        return proxyProvideChannelsFrontendController(module, applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), firebaseConfigProvider.get());
    }

    public static HttpApiModule_ProvideChannelsFrontendControllerFactory create(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        return new HttpApiModule_ProvideChannelsFrontendControllerFactory(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static ChannelsController proxyProvideChannelsFrontendController(HttpApiModule instance, Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        // A null from the module method fails with the quoted message rather than being injected.
        return Preconditions.checkNotNull(instance.provideChannelsFrontendController(application, okHttpClient, gson, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
