/*
 * Supplies the channels endpoint string from ConfigModule using the AppConfig. get() calls
 * provideInstance, which reads AppConfig from its provider. provideInstance then calls the proxy
 * method.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;

import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class ConfigModule_ProvideChannelsEndpointFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideChannelsEndpointFactory(ConfigModule module,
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
    // A new AppConfig is requested from the provider each time, and nothing is cached.
    return proxyProvideChannelsEndpoint(module, appConfigProvider.get());
  }

  public static ConfigModule_ProvideChannelsEndpointFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideChannelsEndpointFactory(module, appConfigProvider);
  }

  public static String proxyProvideChannelsEndpoint(ConfigModule instance, AppConfig appConfig) {
    // Unlike the other proxies in this package, this one applies no Preconditions check, so
    // whatever the module returns, null included, is passed straight through.
    return instance.provideChannelsEndpoint(appConfig);
  }
}
