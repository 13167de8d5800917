/*
 * Provides a PlaylistRxController built by FirebaseApiModule.providePlaylistController from a
 * FirebaseConfig and a Gson instance. No Application is involved: get() resolves the two providers
 * and forwards the values, and create() constructs the factory.
 */
package de.brirevio.radioapp.api.firebase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvidePlaylistControllerFactory implements Factory<PlaylistRxController> {
  private final FirebaseApiModule module;

  /**
   * This is a Provider, so the config is read at each get() rather than fixed when the factory is
   * built.
   */
  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<Gson> gsonProvider;

  public FirebaseApiModule_ProvidePlaylistControllerFactory(FirebaseApiModule module,
      Provider<FirebaseConfig> firebaseConfigProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaylistRxController get() {
    // Every call resolves both providers and calls the module anew. No result is stored.
    return provideInstance(module, firebaseConfigProvider, gsonProvider);
  }

  public static PlaylistRxController provideInstance(FirebaseApiModule module,
      Provider<FirebaseConfig> firebaseConfigProvider, Provider<Gson> gsonProvider) {
    // FirebaseConfig is fetched before Gson.
    return proxyProvidePlaylistController(module, firebaseConfigProvider.get(), gsonProvider.get());
  }

  public static FirebaseApiModule_ProvidePlaylistControllerFactory create(FirebaseApiModule module,
      Provider<FirebaseConfig> firebaseConfigProvider, Provider<Gson> gsonProvider) {
    return new FirebaseApiModule_ProvidePlaylistControllerFactory(module, firebaseConfigProvider, gsonProvider);
  }

  public static PlaylistRxController proxyProvidePlaylistController(FirebaseApiModule instance,
      FirebaseConfig firebaseConfig, Gson gson) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaylistController(firebaseConfig, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
