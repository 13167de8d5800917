/*
 * Supplies the FirebaseConfig object that ConfigModule takes from the AppConfig. get() forwards to
 * provideInstance, which requests AppConfig from the provider. provideInstance passes it to the
 * proxy method, which calls provideFirebaseConfig and checks the result for null before returning
 * it.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import javax.inject.Provider;

public final class ConfigModule_ProvideFirebaseConfigFactory implements Factory<FirebaseConfig> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideFirebaseConfigFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FirebaseConfig get() {
    return provideInstance(module, appConfigProvider);
  }

  /**
   * Static entry point that needs no factory instance. It still queries the AppConfig provider on
   * each call, because the factory does no caching.
   */
  public static FirebaseConfig provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideFirebaseConfig(module, appConfigProvider.get());
  }

  public static ConfigModule_ProvideFirebaseConfigFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideFirebaseConfigFactory(module, appConfigProvider);
  }

  public static FirebaseConfig proxyProvideFirebaseConfig(ConfigModule instance,
      AppConfig appConfig) {
    // A null FirebaseConfig from the module leads to NullPointerException, because the provides
    // method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideFirebaseConfig(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
