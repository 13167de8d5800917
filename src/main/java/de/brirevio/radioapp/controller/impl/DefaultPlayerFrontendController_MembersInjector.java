/*
 * Sets the three members of DefaultPlayerFrontendController that its constructor does not take:
 * the app settings, the song info dispatcher and the tracking controller. injectMembers asks each
 * provider in turn and passes the result to a static helper.
 * DefaultPlayerFrontendController_Factory calls the same helpers in the same order right after
 * construction, so both paths end in the same state.
 */
package de.brirevio.radioapp.controller.impl;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class DefaultPlayerFrontendController_MembersInjector
    implements MembersInjector<DefaultPlayerFrontendController> {
  /**
   * Asked only inside injectMembers, not when the injector is built.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  public DefaultPlayerFrontendController_MembersInjector(
      Provider<AppSettings> appSettingsProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<TrackingController> trackingControllerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  public static MembersInjector<DefaultPlayerFrontendController> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<TrackingController> trackingControllerProvider) {
    return new DefaultPlayerFrontendController_MembersInjector(
        appSettingsProvider, multiSongInfoDispatcherProvider, trackingControllerProvider);
  }

  /**
   * Works on an instance constructed elsewhere and leaves the five constructor collaborators
   * untouched.
   */
  @Override
  public void injectMembers(DefaultPlayerFrontendController instance) {
    injectSetAppSettings$app_regenbogen2Release(instance, appSettingsProvider.get());
    injectSetMultiSongInfoDispatcher$app_regenbogen2Release(
        instance, multiSongInfoDispatcherProvider.get());
    injectSetTrackingController$app_regenbogen2Release(instance, trackingControllerProvider.get());
  }

  /**
   * Each helper is a single setter call that passes the value as is, null included; the factory
   * calls these directly instead of using an injector instance.
   */
  public static void injectSetAppSettings$app_regenbogen2Release(
      DefaultPlayerFrontendController instance, AppSettings appSettings) {
    instance.setAppSettings$app_regenbogen2Release(appSettings);
  }

  public static void injectSetMultiSongInfoDispatcher$app_regenbogen2Release(
      DefaultPlayerFrontendController instance, MultiSongInfoDispatcher multiSongInfoDispatcher) {
    instance.setMultiSongInfoDispatcher$app_regenbogen2Release(multiSongInfoDispatcher);
  }

  /**
   * Last in order, both here and in the factory.
   */
  public static void injectSetTrackingController$app_regenbogen2Release(
      DefaultPlayerFrontendController instance, TrackingController trackingController) {
    instance.setTrackingController$app_regenbogen2Release(trackingController);
  }
}
