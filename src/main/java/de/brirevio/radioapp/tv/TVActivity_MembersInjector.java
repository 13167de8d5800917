/*
 * Fills a TVActivity's four injected fields from providers. injectMembers fetches one instance
 * from each provider and writes it straight into the activity through the static setters. Those
 * setters assign the fields directly, which is why the fields are non-private and in the same
 * package.
 */
package de.brirevio.radioapp.tv;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.AppCoreController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class TVActivity_MembersInjector implements MembersInjector<TVActivity> {
  private final Provider<AppCoreController> appCoreControllerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  /**
   * The providers are only stored here; values are fetched when injectMembers runs.
   */
  public TVActivity_MembersInjector(
      Provider<AppCoreController> appCoreControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.appCoreControllerProvider = appCoreControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TVActivity> create(
      Provider<AppCoreController> appCoreControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new TVActivity_MembersInjector(appCoreControllerProvider, appSettingsProvider, playerFrontendControllerProvider, backendAppConfigControllerProvider);
  }

  /**
   * Each call draws new values from the providers and overwrites the fields, in declaration order.
   */
  @Override
  public void injectMembers(TVActivity instance) {
    injectAppCoreController(instance, appCoreControllerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no null check, so passing null leaves that
   * field null.
   */
  public static void injectAppCoreController(TVActivity instance,
      AppCoreController appCoreController) {
    instance.appCoreController = appCoreController;
  }

  public static void injectAppSettings(TVActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectPlayerFrontendController(TVActivity instance,
      PlayerFrontendController playerFrontendController) {
    instance.playerFrontendController = playerFrontendController;
  }

  public static void injectBackendAppConfigController(TVActivity instance,
      BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }
}
