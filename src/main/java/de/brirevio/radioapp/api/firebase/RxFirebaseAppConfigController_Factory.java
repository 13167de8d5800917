/*
 * Dagger factory that builds RxFirebaseAppConfigController from an Application and an AppConfig,
 * read from providers or passed in directly.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import dagger.internal.Factory;

import de.brirevio.radioapp.domain.model.config.AppConfig;

import javax.inject.Provider;

public final class RxFirebaseAppConfigController_Factory implements Factory<RxFirebaseAppConfigController> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppConfig> appConfigProvider;

  public RxFirebaseAppConfigController_Factory(Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RxFirebaseAppConfigController get() {
    // Each call reads both providers and constructs a new controller; the factory itself caches
    // nothing.
    return provideInstance(applicationProvider, appConfigProvider);
  }

  public static RxFirebaseAppConfigController provideInstance(
      Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
    return new RxFirebaseAppConfigController(applicationProvider.get(), appConfigProvider.get());
  }

  /**
   * Static entry that wires a factory from the two providers without reading them yet.
   */
  public static RxFirebaseAppConfigController_Factory create(
      Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
    return new RxFirebaseAppConfigController_Factory(applicationProvider, appConfigProvider);
  }

  /**
   * Builds a controller from values already in hand, bypassing the providers.
   */
  public static RxFirebaseAppConfigController newRxFirebaseAppConfigController(
      Application application, AppConfig appConfig) {
    return new RxFirebaseAppConfigController(application, appConfig);
  }
}
