/*
 * Derives AdvertisingConfig from the application's AppConfig. get() goes through provideInstance,
 * which takes an AppConfig from its provider, to proxyProvideAdvertisingConfig, which asks
 * ConfigModule for the advertising part and rejects null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AdvertisingConfig;
import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class ConfigModule_ProvideAdvertisingConfigFactory implements Factory<AdvertisingConfig> {
  private final ConfigModule module;

  /**
   * ConfigModule_ProvideAppConfigFactory builds this AppConfig type from a ConfigRepository, so
   * when these factories are chained the advertising settings sit two steps from the repository.
   */
  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideAdvertisingConfigFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AdvertisingConfig get() {
    return provideInstance(module, appConfigProvider);
  }

  public static AdvertisingConfig provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideAdvertisingConfig(module, appConfigProvider.get());
  }

  public static ConfigModule_ProvideAdvertisingConfigFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideAdvertisingConfigFactory(module, appConfigProvider);
  }

  public static AdvertisingConfig proxyProvideAdvertisingConfig(ConfigModule instance,
      AppConfig appConfig) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAdvertisingConfig(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
