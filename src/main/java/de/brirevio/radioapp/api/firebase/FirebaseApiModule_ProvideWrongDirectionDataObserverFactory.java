/*
 * Builds a WrongDirectionDataObserver from an Application, an OkHttpClient and a FirebaseConfig,
 * each taken from its provider when get() runs and handed to
 * FirebaseApiModule.provideWrongDirectionDataObserver. The static provideInstance and proxy
 * methods carry the same steps without a factory instance, and create() constructs the factory
 * from the module and the three providers.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.wdw.WrongDirectionDataObserver;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FirebaseApiModule_ProvideWrongDirectionDataObserverFactory implements Factory<WrongDirectionDataObserver> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The HTTP client provider, queried once per get() between the Application and FirebaseConfig
   * providers.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public FirebaseApiModule_ProvideWrongDirectionDataObserverFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public WrongDirectionDataObserver get() {
    // Forwards the stored references. Each call resolves inputs anew and nothing is cached.
    return provideInstance(module, applicationProvider, okHttpClientProvider, firebaseConfigProvider);
  }

  public static WrongDirectionDataObserver provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    // Left-to-right evaluation means Application, then OkHttpClient, then FirebaseConfig. An
    // exception from one stops the rest and the module call.
    return proxyProvideWrongDirectionDataObserver(module, applicationProvider.get(), okHttpClientProvider.get(), firebaseConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideWrongDirectionDataObserverFactory create(
      FirebaseApiModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    return new FirebaseApiModule_ProvideWrongDirectionDataObserverFactory(module, applicationProvider, okHttpClientProvider, firebaseConfigProvider);
  }

  public static WrongDirectionDataObserver proxyProvideWrongDirectionDataObserver(
      FirebaseApiModule instance, Application application, OkHttpClient okHttpClient,
      FirebaseConfig firebaseConfig) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideWrongDirectionDataObserver(application, okHttpClient, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
