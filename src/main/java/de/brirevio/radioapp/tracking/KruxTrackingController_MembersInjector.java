/*
 * Fills in the injected fields of a KruxTrackingController. injectMembers reads each of its four
 * providers once: app settings and application go through
 * SettingsAwareTrackingController_MembersInjector, then the advertisement ID observable and
 * appConfig are assigned by this class's own static setters.
 */
package de.brirevio.radioapp.tracking;

import android.app.Application;

import dagger.MembersInjector;

import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.SettingsAwareTrackingController_MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class KruxTrackingController_MembersInjector
    implements MembersInjector<KruxTrackingController> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Provides the observable itself; injecting it only stores the reference and starts no
   * subscription.
   */
  private final Provider<Observable<String>> advertisementIdObservableProvider;

  private final Provider<AppConfig> appConfigProvider;

  public KruxTrackingController_MembersInjector(
      Provider<AppSettings> appSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<Observable<String>> advertisementIdObservableProvider,
      Provider<AppConfig> appConfigProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.applicationProvider = applicationProvider;
    this.advertisementIdObservableProvider = advertisementIdObservableProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Only wraps the four providers, in the order the constructor takes them.
   */
  public static MembersInjector<KruxTrackingController> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<Observable<String>> advertisementIdObservableProvider,
      Provider<AppConfig> appConfigProvider) {
    return new KruxTrackingController_MembersInjector(
        appSettingsProvider, applicationProvider, advertisementIdObservableProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(KruxTrackingController instance) {
    // The settings-aware members are set first, before the two that only this class assigns.
    SettingsAwareTrackingController_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    SettingsAwareTrackingController_MembersInjector.injectApplication(instance, applicationProvider.get());
    injectAdvertisementIdObservable(instance, advertisementIdObservableProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAdvertisementIdObservable(
      KruxTrackingController instance, Observable<String> advertisementIdObservable) {
    // Stored as given; when it emits depends on the observable the provider supplies.
    instance.advertisementIdObservable = advertisementIdObservable;
  }

  public static void injectAppConfig(KruxTrackingController instance, AppConfig appConfig) {
    // Written directly, so appConfig must stay accessible from this package.
    instance.appConfig = appConfig;
  }
}
