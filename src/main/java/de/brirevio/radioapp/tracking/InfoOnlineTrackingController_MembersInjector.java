/*
 * Fills in the injected fields of an InfoOnlineTrackingController. injectMembers first sets the
 * app settings and application through SettingsAwareTrackingController_MembersInjector's static
 * methods, then assigns appConfig itself, reading each provider once per call.
 */
package de.brirevio.radioapp.tracking;

import android.app.Application;

import dagger.MembersInjector;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.SettingsAwareTrackingController_MembersInjector;

import javax.inject.Provider;

public final class InfoOnlineTrackingController_MembersInjector
    implements MembersInjector<InfoOnlineTrackingController> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppConfig> appConfigProvider;

  public InfoOnlineTrackingController_MembersInjector(
      Provider<AppSettings> appSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<InfoOnlineTrackingController> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<AppConfig> appConfigProvider) {
    return new InfoOnlineTrackingController_MembersInjector(
        appSettingsProvider, applicationProvider, appConfigProvider);
  }

  /**
   * Only appConfig is written by this class; the other two members go through the shared injector
   * methods, so their field rules live there.
   */
  @Override
  public void injectMembers(InfoOnlineTrackingController instance) {
    SettingsAwareTrackingController_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    SettingsAwareTrackingController_MembersInjector.injectApplication(instance, applicationProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAppConfig(InfoOnlineTrackingController instance, AppConfig appConfig) {
    // A direct field write, so appConfig needs to be visible from this package.
    instance.appConfig = appConfig;
  }
}
