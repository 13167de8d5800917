/*
 * Dagger members injector that fills the four injected fields of DefaultPrestreamController from
 * providers. injectMembers pulls one instance from each provider per call and assigns it through
 * the static inject methods, which can also be used alone to set a single field. Fields are
 * assigned directly, so they must stay visible to this package.
 */
package de.brirevio.radioapp.controller.impl;

import dagger.MembersInjector;

import de.ralnelin.advertisement.prestream.PrestreamFactory;
import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class DefaultPrestreamController_MembersInjector implements MembersInjector<DefaultPrestreamController> {
  private final Provider<AdvertisementController> advertisementControllerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<AdvertisingConfig> advertisingConfigProvider;

  private final Provider<PrestreamFactory> prestreamFactoryProvider;

  /**
   * Providers are stored, not resolved; each injectMembers call asks them again, so their scoping
   * decides whether instances are shared.
   */
  public DefaultPrestreamController_MembersInjector(
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<PrestreamFactory> prestreamFactoryProvider) {
    this.advertisementControllerProvider = advertisementControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.advertisingConfigProvider = advertisingConfigProvider;
    this.prestreamFactoryProvider = prestreamFactoryProvider;
  }

  /**
   * Static factory equal to the constructor, taking providers in the same order.
   */
  public static MembersInjector<DefaultPrestreamController> create(
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<PrestreamFactory> prestreamFactoryProvider) {
    return new DefaultPrestreamController_MembersInjector(
        advertisementControllerProvider,
        appSettingsProvider,
        advertisingConfigProvider,
        prestreamFactoryProvider);
  }

  @Override
  public void injectMembers(DefaultPrestreamController instance) {
    // Fields are set in a fixed order, advertisementController first and prestreamFactory last,
    // and no value is checked for null.
    injectAdvertisementController(instance, advertisementControllerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectAdvertisingConfig(instance, advertisingConfigProvider.get());
    injectPrestreamFactory(instance, prestreamFactoryProvider.get());
  }

  public static void injectAdvertisementController(
      DefaultPrestreamController instance, AdvertisementController advertisementController) {
    // Writes the field directly rather than through any setter; the other inject methods work the
    // same way.
    instance.advertisementController = advertisementController;
  }

  public static void injectAppSettings(
      DefaultPrestreamController instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectAdvertisingConfig(
      DefaultPrestreamController instance, AdvertisingConfig advertisingConfig) {
    instance.advertisingConfig = advertisingConfig;
  }

  public static void injectPrestreamFactory(
      DefaultPrestreamController instance, PrestreamFactory prestreamFactory) {
    instance.prestreamFactory = prestreamFactory;
  }
}
