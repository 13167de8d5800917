/*
 * Supplies a String to Dagger by passing the current AppSettings to the module's
 * getRmsiListenerId. get fetches the settings from the provider, and the proxy calls the module
 * and rejects a null result.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class AdvertisementModule_GetRmsiListenerIdFactory implements Factory<String> {
  private final AdvertisementModule module;

  /**
   * Read on every get, so the string is computed from the settings the provider returns at that
   * moment.
   */
  private final Provider<AppSettings> appSettingsProvider;

  public AdvertisementModule_GetRmsiListenerIdFactory(AdvertisementModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appSettingsProvider);
  }

  /**
   * The settings are fetched here, before the module is called. A provider that throws stops the
   * call before the module runs.
   */
  public static String provideInstance(AdvertisementModule module,
      Provider<AppSettings> appSettingsProvider) {
    return proxyGetRmsiListenerId(module, appSettingsProvider.get());
  }

  public static AdvertisementModule_GetRmsiListenerIdFactory create(AdvertisementModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new AdvertisementModule_GetRmsiListenerIdFactory(module, appSettingsProvider);
  }

  /**
   * A null string from the module becomes a NullPointerException with the given message. An empty
   * string passes through unchanged.
   */
  public static String proxyGetRmsiListenerId(AdvertisementModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNull(instance.getRmsiListenerId(appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
