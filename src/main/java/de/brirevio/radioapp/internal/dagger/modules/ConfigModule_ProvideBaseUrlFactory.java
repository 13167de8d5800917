/*
 * Supplies the base URL string by passing the AppConfig to ConfigModule.provideBaseUrl. The path
 * runs from get() through provideInstance, which pulls a fresh AppConfig from the provider, to the
 * proxy, which makes the module call. Any null result stops there with an exception.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class ConfigModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideBaseUrlFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appConfigProvider);
  }

  public static String provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideBaseUrl(module, appConfigProvider.get());
  }

  /**
   * Wraps the given module and provider without calling either one. Work starts only when get() is
   * invoked.
   */
  public static ConfigModule_ProvideBaseUrlFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideBaseUrlFactory(module, appConfigProvider);
  }

  public static String proxyProvideBaseUrl(ConfigModule instance, AppConfig appConfig) {
    // A null URL from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideBaseUrl(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
