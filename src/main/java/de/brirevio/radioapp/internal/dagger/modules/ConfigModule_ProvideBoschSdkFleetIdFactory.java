/*
 * Supplies the fleet id string that ConfigModule takes from the AppConfig. Calls flow from get()
 * to provideInstance, which fetches AppConfig through the provider. provideInstance then calls the
 * proxy, which runs provideBoschSdkFleetId and rejects null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class ConfigModule_ProvideBoschSdkFleetIdFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideBoschSdkFleetIdFactory(ConfigModule module,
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
    return proxyProvideBoschSdkFleetId(module, appConfigProvider.get());
  }

  /**
   * Keeps the module and provider in final fields; neither is called until get() runs.
   */
  public static ConfigModule_ProvideBoschSdkFleetIdFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideBoschSdkFleetIdFactory(module, appConfigProvider);
  }

  public static String proxyProvideBoschSdkFleetId(ConfigModule instance, AppConfig appConfig) {
    // The module result is checked, and a null fleet id throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideBoschSdkFleetId(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
