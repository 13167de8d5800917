/*
 * Supplies the SongInfoControllerInstanceProvider that
 * FirebaseApiModule.provideSongInfoControllerInstanceProvider returns after the factory resolves
 * an Application and a FirebaseConfig from their providers. get() is the entry point.
 * provideInstance and the proxy method are static so the same steps run without a factory, and
 * create() builds one.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class FirebaseApiModule_ProvideSongInfoControllerInstanceProviderFactory implements Factory<SongInfoControllerInstanceProvider> {
  private final FirebaseApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  /**
   * Stores the module and the two providers. Nothing is resolved at construction.
   */
  public FirebaseApiModule_ProvideSongInfoControllerInstanceProviderFactory(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public SongInfoControllerInstanceProvider get() {
    // Resolves fresh inputs and calls the module each time. The factory itself keeps no result.
    return provideInstance(module, applicationProvider, firebaseConfigProvider);
  }

  public static SongInfoControllerInstanceProvider provideInstance(FirebaseApiModule module,
      Provider<Application> applicationProvider, Provider<FirebaseConfig> firebaseConfigProvider) {
    // Application is queried before FirebaseConfig.
    return proxyProvideSongInfoControllerInstanceProvider(module, applicationProvider.get(), firebaseConfigProvider.get());
  }

  public static FirebaseApiModule_ProvideSongInfoControllerInstanceProviderFactory create(
      FirebaseApiModule module, Provider<Application> applicationProvider,
      Provider<FirebaseConfig> firebaseConfigProvider) {
    return new FirebaseApiModule_ProvideSongInfoControllerInstanceProviderFactory(module, applicationProvider, firebaseConfigProvider);
  }

  public static SongInfoControllerInstanceProvider proxyProvideSongInfoControllerInstanceProvider(
      FirebaseApiModule instance, Application application, FirebaseConfig firebaseConfig) {
    // A null result triggers a NullPointerException carrying this message, so callers never get
    // null.
    return Preconditions.checkNotNull(instance.provideSongInfoControllerInstanceProvider(application, firebaseConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
