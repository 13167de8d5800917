/*
 * Dagger Factory for BackendAppConfigController. get() forwards its three stored providers to
 * provideInstance, which resolves them and passes the application, AppConfig and client through
 * the proxy to the module method. The proxy then null-checks what the module returns. The factory
 * keeps no controller itself, so repeated get() calls go back to the module each time.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideBackendAppConfigControllerFactory implements Factory<BackendAppConfigController> {
    private final HttpApiModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public HttpApiModule_ProvideBackendAppConfigControllerFactory(HttpApiModule module, Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public BackendAppConfigController get() {
        return provideInstance(module, applicationProvider, appConfigProvider, okHttpClientProvider);
    }

    public static BackendAppConfigController provideInstance(HttpApiModule module, Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<OkHttpClient> okHttpClientProvider) {
        // Resolution follows the argument list, application, then AppConfig, then OkHttpClient,
        // and stops at the first provider that throws.
        return proxyProvideBackendAppConfigController(module, applicationProvider.get(), appConfigProvider.get(), okHttpClientProvider.get());
    }

    public static HttpApiModule_ProvideBackendAppConfigControllerFactory create(HttpApiModule module, Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<OkHttpClient> okHttpClientProvider) {
        // Static creation mirrors the constructor so callers need not name the constructor
        // directly.
        return new HttpApiModule_ProvideBackendAppConfigControllerFactory(module, applicationProvider, appConfigProvider, okHttpClientProvider);
    }

    public static BackendAppConfigController proxyProvideBackendAppConfigController(HttpApiModule instance, Application application, AppConfig appConfig, OkHttpClient okHttpClient) {
        // The module returns a new RxHttpAppConfigController here, and checkNotNull turns a null
        // return into an exception carrying the quoted message.
        return Preconditions.checkNotNull(instance.provideBackendAppConfigController(application, appConfig, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
