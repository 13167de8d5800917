/*
 * Builds a SongInfoControllerInstanceProvider from the Application, an OkHttpClient, a Gson and a
 * FirebaseConfig by calling HttpApiModule.provideSongInfoControllerInstanceProvider. get()
 * forwards to the static provideInstance, which resolves the four providers and passes the values
 * to the static proxy method. That method enforces a non-null result. No result is kept between
 * calls, so repeated get() calls each go back to the module.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The product is itself a provider object for song-info controllers; this factory only builds that
 * object and does not pick a controller.
 */
public final class HttpApiModule_ProvideSongInfoControllerInstanceProviderFactory implements Factory<SongInfoControllerInstanceProvider> {
  private final HttpApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  /**
   * The constructor only stores the references; a provider that cannot be satisfied fails at get()
   * time, not here.
   */
  public HttpApiModule_ProvideSongInfoControllerInstanceProviderFactory(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public SongInfoControllerInstanceProvider get() {
    return provideInstance(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
  }

  public static SongInfoControllerInstanceProvider provideInstance(HttpApiModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    // Dependencies are resolved in argument order each time: application, client, Gson, config.
    return proxyProvideSongInfoControllerInstanceProvider(module, applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), firebaseConfigProvider.get());
  }

  public static HttpApiModule_ProvideSongInfoControllerInstanceProviderFactory create(
      HttpApiModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    // Static creation route that mirrors the constructor exactly.
    return new HttpApiModule_ProvideSongInfoControllerInstanceProviderFactory(module, applicationProvider, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
  }

  public static SongInfoControllerInstanceProvider proxyProvideSongInfoControllerInstanceProvider(
      HttpApiModule instance, Application application, OkHttpClient okHttpClient, Gson gson,
      FirebaseConfig firebaseConfig) {
    // The module method's result is checked against null; a null raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideSongInfoControllerInstanceProvider(application, okHttpClient, gson, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
