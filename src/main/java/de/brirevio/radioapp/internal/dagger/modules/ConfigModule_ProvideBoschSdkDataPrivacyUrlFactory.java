/*
 * Supplies the data-privacy URL string by asking ConfigModule to read it from the AppConfig. get()
 * goes through provideInstance, which takes AppConfig from its provider. provideInstance then
 * calls the static proxy, which invokes the module and enforces a non-null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class ConfigModule_ProvideBoschSdkDataPrivacyUrlFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<AppConfig> appConfigProvider;

  public ConfigModule_ProvideBoschSdkDataPrivacyUrlFactory(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appConfigProvider);
  }

  /**
   * The AppConfig is obtained here on every call, not once when the factory is constructed.
   */
  public static String provideInstance(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return proxyProvideBoschSdkDataPrivacyUrl(module, appConfigProvider.get());
  }

  public static ConfigModule_ProvideBoschSdkDataPrivacyUrlFactory create(ConfigModule module,
      Provider<AppConfig> appConfigProvider) {
    return new ConfigModule_ProvideBoschSdkDataPrivacyUrlFactory(module, appConfigProvider);
  }

  public static String proxyProvideBoschSdkDataPrivacyUrl(ConfigModule instance,
      AppConfig appConfig) {
    // A null from provideBoschSdkDataPrivacyUrl fails fast with NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.provideBoschSdkDataPrivacyUrl(appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
