/*
 * Builds DefaultPlayerFrontendController in two stages: five collaborators go into its
 * constructor, then three more are set through the static helpers of
 * DefaultPlayerFrontendController_MembersInjector. The factory keeps one Provider for each of the
 * eight. get() hands them all to provideInstance, so every get() asks each provider again and
 * returns a new controller. newDefaultPlayerFrontendController performs only the constructor
 * stage.
 */
package de.brirevio.radioapp.controller.impl;

import dagger.internal.Factory;

import de.brirevio.radioapp.RadioApplication;
import de.brirevio.radioapp.connectivity.interfaces.RestrictedConnectivityController;
import de.brirevio.radioapp.controller.ChannelHistoryController;
import de.brirevio.radioapp.controller.PrestreamController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is itself a Provider, so it can be passed wherever a
 * Provider<DefaultPlayerFrontendController> is expected.
 */
public final class DefaultPlayerFrontendController_Factory
    implements Factory<DefaultPlayerFrontendController> {
  /**
   * The first five providers feed the constructor, in this order; the last three feed setters.
   */
  private final Provider<RadioApplication> radioApplicationProvider;

  private final Provider<PrestreamController> prestreamControllerProvider;

  private final Provider<AdvertisingConfig> advertisingConfigProvider;

  private final Provider<ChannelHistoryController> channelHistoryControllerProvider;

  private final Provider<RestrictedConnectivityController> restrictedConnectivityControllerProvider;

  /**
   * From here on the providers serve the setter stage, which runs after the constructor returns.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  /**
   * Only stores the providers; nothing is created until get().
   */
  public DefaultPlayerFrontendController_Factory(
      Provider<RadioApplication> radioApplicationProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<ChannelHistoryController> channelHistoryControllerProvider,
      Provider<RestrictedConnectivityController> restrictedConnectivityControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<TrackingController> trackingControllerProvider) {
    this.radioApplicationProvider = radioApplicationProvider;
    this.prestreamControllerProvider = prestreamControllerProvider;
    this.advertisingConfigProvider = advertisingConfigProvider;
    this.channelHistoryControllerProvider = channelHistoryControllerProvider;
    this.restrictedConnectivityControllerProvider = restrictedConnectivityControllerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public DefaultPlayerFrontendController get() {
    return provideInstance(
        radioApplicationProvider,
        prestreamControllerProvider,
        advertisingConfigProvider,
        channelHistoryControllerProvider,
        restrictedConnectivityControllerProvider,
        appSettingsProvider,
        multiSongInfoDispatcherProvider,
        trackingControllerProvider);
  }

  /**
   * Static, so it can build an instance from providers without a factory object.
   */
  public static DefaultPlayerFrontendController provideInstance(
      Provider<RadioApplication> radioApplicationProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<ChannelHistoryController> channelHistoryControllerProvider,
      Provider<RestrictedConnectivityController> restrictedConnectivityControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<TrackingController> trackingControllerProvider) {
    // Java evaluates the arguments left to right, so the five constructor providers are asked in
    // order, radioApplicationProvider first, before the constructor runs.
    DefaultPlayerFrontendController instance =
        new DefaultPlayerFrontendController(
            radioApplicationProvider.get(),
            prestreamControllerProvider.get(),
            advertisingConfigProvider.get(),
            channelHistoryControllerProvider.get(),
            restrictedConnectivityControllerProvider.get());
    // The setters run only after the constructor has returned, so code in the constructor cannot
    // see the app settings, the song info dispatcher or the tracking controller.
    DefaultPlayerFrontendController_MembersInjector.injectSetAppSettings$app_regenbogen2Release(
        instance, appSettingsProvider.get());
    // Each setter provider is asked only right before its setter. If
    // trackingControllerProvider.get() throws, the instance already has its settings and
    // dispatcher but is never returned.
    DefaultPlayerFrontendController_MembersInjector
        .injectSetMultiSongInfoDispatcher$app_regenbogen2Release(
            instance, multiSongInfoDispatcherProvider.get());
    DefaultPlayerFrontendController_MembersInjector
        .injectSetTrackingController$app_regenbogen2Release(
            instance, trackingControllerProvider.get());
    return instance;
  }

  /**
   * Takes the same eight providers in the same order as the constructor; each has a different type
   * argument, so a swap fails to compile.
   */
  public static DefaultPlayerFrontendController_Factory create(
      Provider<RadioApplication> radioApplicationProvider,
      Provider<PrestreamController> prestreamControllerProvider,
      Provider<AdvertisingConfig> advertisingConfigProvider,
      Provider<ChannelHistoryController> channelHistoryControllerProvider,
      Provider<RestrictedConnectivityController> restrictedConnectivityControllerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<TrackingController> trackingControllerProvider) {
    return new DefaultPlayerFrontendController_Factory(
        radioApplicationProvider,
        prestreamControllerProvider,
        advertisingConfigProvider,
        channelHistoryControllerProvider,
        restrictedConnectivityControllerProvider,
        appSettingsProvider,
        multiSongInfoDispatcherProvider,
        trackingControllerProvider);
  }

  /**
   * Constructs from plain values and skips the setter stage, so the result has none of the three
   * setter-injected members. A caller must set them itself, for example through the static helpers
   * of DefaultPlayerFrontendController_MembersInjector.
   */
  public static DefaultPlayerFrontendController newDefaultPlayerFrontendController(
      RadioApplication radioApplication,
      PrestreamController prestreamController,
      AdvertisingConfig advertisingConfig,
      ChannelHistoryController channelHistoryController,
      RestrictedConnectivityController restrictedConnectivityController) {
    return new DefaultPlayerFrontendController(
        radioApplication,
        prestreamController,
        advertisingConfig,
        channelHistoryController,
        restrictedConnectivityController);
  }
}
