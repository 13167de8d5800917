/*
 * Builds DefaultSleepTimerController for Dagger from providers of the Application, AppSettings and
 * BackendAppConfigController. get() forwards to provideInstance, which reads each provider once
 * and calls the constructor, so every get() yields a new controller; any sharing of the
 * dependencies comes from how the providers themselves are scoped. create only wraps the
 * providers, and newDefaultSleepTimerController builds from values already in hand.
 */
package de.brirevio.radioapp.sleeptimer;

import android.app.Application;

import dagger.internal.Factory;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class DefaultSleepTimerController_Factory
    implements Factory<DefaultSleepTimerController> {
  private final Provider<Application> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  public DefaultSleepTimerController_Factory(
      Provider<Application> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  @Override
  public DefaultSleepTimerController get() {
    // No caching here: each call reaches the constructor again.
    return provideInstance(contextProvider, appSettingsProvider, backendAppConfigControllerProvider);
  }

  public static DefaultSleepTimerController provideInstance(
      Provider<Application> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    // The providers are read in constructor order, so the Application goes in as the context
    // argument.
    return new DefaultSleepTimerController(
        contextProvider.get(), appSettingsProvider.get(), backendAppConfigControllerProvider.get());
  }

  public static DefaultSleepTimerController_Factory create(
      Provider<Application> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new DefaultSleepTimerController_Factory(
        contextProvider, appSettingsProvider, backendAppConfigControllerProvider);
  }

  /**
   * Skips the providers for callers that already hold the three dependencies.
   */
  public static DefaultSleepTimerController newDefaultSleepTimerController(
      Application context,
      AppSettings appSettings,
      BackendAppConfigController backendAppConfigController) {
    return new DefaultSleepTimerController(context, appSettings, backendAppConfigController);
  }
}
