/*
 * Dagger factory that builds a DefaultWrongDirectionController from seven providers: the
 * application, the app settings, two strings for the fleet id and the data privacy URL, an SDK
 * environment, a data observer and the backend config controller. The constructor only stores the
 * providers. Nothing is resolved until get forwards them to provideInstance, which asks each
 * provider once per call, in the order of the controller's constructor arguments. create is the
 * static way to get a factory, and newDefaultWrongDirectionController skips the providers entirely
 * for callers that already hold the values.
 */
package de.brirevio.radioapp.wdw;

import android.app.Application;

import dagger.internal.Factory;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.domain.model.config.BoschSDK;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class DefaultWrongDirectionController_Factory
    implements Factory<DefaultWrongDirectionController> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Two providers share the String type, so only their position tells them apart: the fleet id is
   * the third argument and the privacy URL the fourth. Swapping them still compiles but passes the
   * wrong values.
   */
  private final Provider<String> fleetIdProvider;

  private final Provider<String> dataPrivacyUrlProvider;

  private final Provider<BoschSDK.Environment> boschSDKEnvironmentProvider;

  private final Provider<WrongDirectionDataObserver> wrongDirectionDataObserverProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public DefaultWrongDirectionController_Factory(
      Provider<Application> applicationProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<String> fleetIdProvider,
      Provider<String> dataPrivacyUrlProvider,
      Provider<BoschSDK.Environment> boschSDKEnvironmentProvider,
      Provider<WrongDirectionDataObserver> wrongDirectionDataObserverProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.fleetIdProvider = fleetIdProvider;
    this.dataPrivacyUrlProvider = dataPrivacyUrlProvider;
    this.boschSDKEnvironmentProvider = boschSDKEnvironmentProvider;
    this.wrongDirectionDataObserverProvider = wrongDirectionDataObserverProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  /**
   * Nothing is cached, so every call to get builds a separate controller.
   */
  @Override
  public DefaultWrongDirectionController get() {
    return provideInstance(
        applicationProvider,
        appSettingsProvider,
        fleetIdProvider,
        dataPrivacyUrlProvider,
        boschSDKEnvironmentProvider,
        wrongDirectionDataObserverProvider,
        backendAppConfigControllerProvider);
  }

  /**
   * Whether the arguments are also new on each call depends on how each provider is scoped.
   */
  public static DefaultWrongDirectionController provideInstance(
      Provider<Application> applicationProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<String> fleetIdProvider,
      Provider<String> dataPrivacyUrlProvider,
      Provider<BoschSDK.Environment> boschSDKEnvironmentProvider,
      Provider<WrongDirectionDataObserver> wrongDirectionDataObserverProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new DefaultWrongDirectionController(
        applicationProvider.get(),
        appSettingsProvider.get(),
        fleetIdProvider.get(),
        dataPrivacyUrlProvider.get(),
        boschSDKEnvironmentProvider.get(),
        wrongDirectionDataObserverProvider.get(),
        backendAppConfigControllerProvider.get());
  }

  public static DefaultWrongDirectionController_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<String> fleetIdProvider,
      Provider<String> dataPrivacyUrlProvider,
      Provider<BoschSDK.Environment> boschSDKEnvironmentProvider,
      Provider<WrongDirectionDataObserver> wrongDirectionDataObserverProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new DefaultWrongDirectionController_Factory(
        applicationProvider,
        appSettingsProvider,
        fleetIdProvider,
        dataPrivacyUrlProvider,
        boschSDKEnvironmentProvider,
        wrongDirectionDataObserverProvider,
        backendAppConfigControllerProvider);
  }

  /**
   * Calls the constructor with ready values, bypassing the providers.
   */
  public static DefaultWrongDirectionController newDefaultWrongDirectionController(
      Application application,
      AppSettings appSettings,
      String fleetId,
      String dataPrivacyUrl,
      BoschSDK.Environment boschSDKEnvironment,
      WrongDirectionDataObserver wrongDirectionDataObserver,
      BackendAppConfigController backendAppConfigController) {
    return new DefaultWrongDirectionController(
        application,
        appSettings,
        fleetId,
        dataPrivacyUrl,
        boschSDKEnvironment,
        wrongDirectionDataObserver,
        backendAppConfigController);
  }
}
