/*
 * Builds a PlaylistRxController by pulling an OkHttpClient, a Gson and a FirebaseConfig from
 * providers and handing them to HttpApiModule.providePlaylistController. Unlike the news
 * factories, it depends on FirebaseConfig rather than AppConfig. get() resolves the providers
 * through the static provideInstance and passes the values to the static proxy method, which
 * rejects null. The factory keeps no instance between calls.
 */
package de.brirevio.radioapp.api.http;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpApiModule_ProvidePlaylistControllerFactory implements Factory<PlaylistRxController> {
  private final HttpApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  /**
   * Holds the module and unresolved providers; resolution is deferred to each get() call.
   */
  public HttpApiModule_ProvidePlaylistControllerFactory(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public PlaylistRxController get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
  }

  public static PlaylistRxController provideInstance(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    // Each get() resolves all three providers afresh, in the order client, Gson, config.
    return proxyProvidePlaylistController(module, okHttpClientProvider.get(), gsonProvider.get(), firebaseConfigProvider.get());
  }

  public static HttpApiModule_ProvidePlaylistControllerFactory create(HttpApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    // Static construction route; equivalent to calling the constructor with the same arguments.
    return new HttpApiModule_ProvidePlaylistControllerFactory(module, okHttpClientProvider, gsonProvider, firebaseConfigProvider);
  }

  public static PlaylistRxController proxyProvidePlaylistController(HttpApiModule instance,
      OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePlaylistController(okHttpClient, gson, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
