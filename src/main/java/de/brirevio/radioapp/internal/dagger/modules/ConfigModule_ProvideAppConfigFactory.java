/*
 * Supplies AppConfig by resolving a ConfigRepository and passing it to
 * ConfigModule.provideAppConfig. get() delegates to provideInstance, which performs the lookup,
 * and proxyProvideAppConfig calls the module and throws NullPointerException on a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.repository.ConfigRepository;

import javax.inject.Provider;

public final class ConfigModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final ConfigModule module;

  /**
   * Whatever the repository does to produce the configuration happens inside provideAppConfig,
   * which runs on every get() because this class keeps no result.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigModule_ProvideAppConfigFactory(ConfigModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public AppConfig get() {
    return provideInstance(module, configRepositoryProvider);
  }

  public static AppConfig provideInstance(ConfigModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    return proxyProvideAppConfig(module, configRepositoryProvider.get());
  }

  public static ConfigModule_ProvideAppConfigFactory create(ConfigModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigModule_ProvideAppConfigFactory(module, configRepositoryProvider);
  }

  public static AppConfig proxyProvideAppConfig(ConfigModule instance,
      ConfigRepository configRepository) {
    // A null AppConfig never leaves this method; checkNotNull throws with this message instead.
    return Preconditions.checkNotNull(instance.provideAppConfig(configRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
