/*
 * Supplies the Config object that ConfigModule builds or extracts from the AppConfig. get()
 * delegates to provideInstance, which fetches AppConfig from the provider. provideInstance hands
 * it to the proxy, which calls provideConfig and requires a non-null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.Config;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigFactory implements Factory<Config> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideConfigFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Each call produces a value by running the module again, because this factory holds no cached
   * Config.
   */
  @Override
  public Config get() {
    return provideInstance(module, appConfigProvider);
  }

  public static Config provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideConfig(module, appConfigProvider.get());
  }

  public static ConfigModule_ProvideConfigFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideConfigFactory(module, appConfigProvider);
  }

  public static Config proxyProvideConfig(ConfigModule instance, AppConfig appConfig) {
    // If provideConfig returns null, NullPointerException is thrown with this message, so injected
    // Config fields never receive null.
    return Preconditions.checkNotNull(instance.provideConfig(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
