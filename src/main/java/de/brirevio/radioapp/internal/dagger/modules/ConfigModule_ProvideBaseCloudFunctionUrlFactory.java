/*
 * Supplies the base cloud function URL string to Dagger by having ConfigModule derive it from the
 * AppConfig. get() calls provideInstance, which fetches AppConfig from its Provider and passes it
 * to the proxy method. The proxy calls the module and refuses a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class ConfigModule_ProvideBaseCloudFunctionUrlFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideBaseCloudFunctionUrlFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appConfigProvider);
  }

  /**
   * Static, so it can be called without a factory instance. The AppConfig provider is asked again
   * on every call, and this factory caches nothing.
   */
  public static String provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideBaseCloudFunctionUrl(module, appConfigProvider.get());
  }

  public static ConfigModule_ProvideBaseCloudFunctionUrlFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideBaseCloudFunctionUrlFactory(module, appConfigProvider);
  }

  public static String proxyProvideBaseCloudFunctionUrl(ConfigModule instance,
      AppConfig appConfig) {
    // If provideBaseCloudFunctionUrl returns null, this throws NullPointerException with the given
    // message, so get() never yields null.
    return Preconditions.checkNotNull(instance.provideBaseCloudFunctionUrl(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
