/*
 * Dagger Factory for MenuController. get() forwards its four providers to provideInstance, which
 * resolves them and calls the module through the proxy. The module reads the menu path from
 * FirebaseConfig and builds an HttpMenuController with the shared client and Gson. The proxy
 * rejects a null result, and no controller is kept in the factory between calls.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideMenuControllerFactory implements Factory<MenuController> {
    private final HttpApiModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Supplies the FirebaseConfig whose menu path fixes where the controller loads from.
     */
    private final Provider<FirebaseConfig> firebaseConfigProvider;

    public HttpApiModule_ProvideMenuControllerFactory(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.firebaseConfigProvider = firebaseConfigProvider;
    }

    @Override
    public MenuController get() {
        // Routes through the static form so both entry points share one construction path.
        return provideInstance(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static MenuController provideInstance(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        // Resolution order is application, client, Gson, config, and it repeats on every call.
        return proxyProvideMenuController(module, applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), firebaseConfigProvider.get());
    }

    public static HttpApiModule_ProvideMenuControllerFactory create(HttpApiModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
        return new HttpApiModule_ProvideMenuControllerFactory(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
    }

    public static MenuController proxyProvideMenuController(HttpApiModule instance, Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        // checkNotNull throws with the quoted message if the module returns null, keeping null out
        // of the MenuController binding.
        return Preconditions.checkNotNull(instance.provideMenuController(application, okHttpClient, gson, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
