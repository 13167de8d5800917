/*
 * Builds a WrongDirectionDataObserver from the Application, an OkHttpClient and a FirebaseConfig,
 * obtained from providers and passed to HttpApiModule.provideWrongDirectionDataObserver. It is the
 * only factory here that needs no Gson. get() resolves the providers through the static
 * provideInstance, and the static proxy method checks the result for null. No instance is cached,
 * so each get() produces whatever the module returns on that call.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.wdw.WrongDirectionDataObserver;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvideWrongDirectionDataObserverFactory implements Factory<WrongDirectionDataObserver> {
  private final HttpApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  /**
   * Stores the module and three providers untouched until get() is called.
   */
  public HttpApiModule_ProvideWrongDirectionDataObserverFactory(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public WrongDirectionDataObserver get() {
    // Delegates to the static path with the stored module and providers.
    return provideInstance(module, applicationProvider, okHttpClientProvider, firebaseConfigProvider);
  }

  public static WrongDirectionDataObserver provideInstance(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    // Each call resolves the providers in the order application, client, config.
    return proxyProvideWrongDirectionDataObserver(module, applicationProvider.get(), okHttpClientProvider.get(), firebaseConfigProvider.get());
  }

  public static HttpApiModule_ProvideWrongDirectionDataObserverFactory create(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    // Static factory route; builds a new factory around the same module and providers.
    return new HttpApiModule_ProvideWrongDirectionDataObserverFactory(module, applicationProvider, okHttpClientProvider, firebaseConfigProvider);
  }

  public static WrongDirectionDataObserver proxyProvideWrongDirectionDataObserver(
      HttpApiModule instance, Application application, OkHttpClient okHttpClient,
      FirebaseConfig firebaseConfig) {
    // If provideWrongDirectionDataObserver returns null, a NullPointerException with this message
    // is thrown.
    return Preconditions.checkNotNull(instance.provideWrongDirectionDataObserver(application, okHttpClient, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
