/*
 * Sets the appSettings and backendAppConfigController fields of a TVSettingsFirstStepFragment from
 * two Dagger providers. create wraps the providers. injectMembers takes one object from each and
 * assigns it through the static inject methods, settings first, then the controller. The static
 * methods keep no state and can also set one field alone.
 */
package de.brirevio.radioapp.tv;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

public final class TVSettingsFirstStepFragment_MembersInjector implements MembersInjector<TVSettingsFirstStepFragment> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  public TVSettingsFirstStepFragment_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
  }

  public static MembersInjector<TVSettingsFirstStepFragment> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider) {
    return new TVSettingsFirstStepFragment_MembersInjector(appSettingsProvider, backendAppConfigControllerProvider);
  }

  @Override
  public void injectMembers(TVSettingsFirstStepFragment instance) {
    // If the settings provider throws, the controller field is left unset as well.
    injectAppSettings(instance, appSettingsProvider.get());
    injectBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
  }

  public static void injectAppSettings(
      TVSettingsFirstStepFragment instance, AppSettings appSettings) {
    // Writes the field directly, so it must not be private in the fragment.
    instance.appSettings = appSettings;
  }

  public static void injectBackendAppConfigController(
      TVSettingsFirstStepFragment instance,
      BackendAppConfigController backendAppConfigController) {
    instance.backendAppConfigController = backendAppConfigController;
  }
}
