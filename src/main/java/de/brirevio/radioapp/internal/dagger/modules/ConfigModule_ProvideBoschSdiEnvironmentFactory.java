/*
 * Supplies the BoschSDK.Environment value that ConfigModule picks from the AppConfig. Each get()
 * call goes through provideInstance, which reads AppConfig from the provider. provideInstance then
 * calls the proxy method, which calls provideBoschSdiEnvironment and checks the result for null.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.BoschSDK;

import javax.inject.Provider;

public final class ConfigModule_ProvideBoschSdiEnvironmentFactory implements Factory<BoschSDK.Environment> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideBoschSdiEnvironmentFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Nothing is memoised, so two calls to get() run the module method twice with whatever AppConfig
   * the provider returns each time.
   */
  @Override
  public BoschSDK.Environment get() {
    return provideInstance(module, appConfigProvider);
  }

  public static BoschSDK.Environment provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideBoschSdiEnvironment(module, appConfigProvider.get());
  }

  public static ConfigModule_ProvideBoschSdiEnvironmentFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideBoschSdiEnvironmentFactory(module, appConfigProvider);
  }

  public static BoschSDK.Environment proxyProvideBoschSdiEnvironment(ConfigModule instance,
      AppConfig appConfig) {
    // Throws NullPointerException if the module returns null, because the provides method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideBoschSdiEnvironment(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
