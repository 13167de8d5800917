/*
 * Supplies the Features value that ConfigModule obtains from the AppConfig. The call chain is
 * get(), then provideInstance, which fetches AppConfig from its provider, then the proxy. The
 * proxy calls provideFeatures and insists the result is non-null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.Features;

import javax.inject.Provider;

public final class ConfigModule_ProvideFeaturesFactory implements Factory<Features> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideFeaturesFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Features get() {
    return provideInstance(module, appConfigProvider);
  }

  public static Features provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideFeatures(module, appConfigProvider.get());
  }

  /**
   * Creates a factory around the given module and provider; no configuration is read until get()
   * is called.
   */
  public static ConfigModule_ProvideFeaturesFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideFeaturesFactory(module, appConfigProvider);
  }

  public static Features proxyProvideFeatures(ConfigModule instance, AppConfig appConfig) {
    // Throws NullPointerException with the message shown when provideFeatures returns null.
    return Preconditions.checkNotNull(instance.provideFeatures(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
