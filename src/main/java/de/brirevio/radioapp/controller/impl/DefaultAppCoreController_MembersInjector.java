/*
 * Sets eleven collaborators on a DefaultAppCoreController that is already constructed, through its
 * setters. One Provider per collaborator is stored when the injector is made. injectMembers asks
 * each provider for its object in a fixed order and hands it to a static helper that calls the
 * matching setter. The helpers are public, so code that builds the controller can set single
 * members without an injector. No value is checked: whatever a provider returns, null included,
 * reaches the setter.
 */
package de.brirevio.radioapp.controller.impl;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.BannerController;
import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.controller.ChannelHistoryController;
import de.brirevio.radioapp.controller.ChannelsController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.PushSubscriptionController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.settings.model.AppSettings;

import javax.inject.Provider;

/**
 * Follows Dagger's MembersInjector contract: injectMembers fills an existing instance and never
 * creates one.
 */
public final class DefaultAppCoreController_MembersInjector
    implements MembersInjector<DefaultAppCoreController> {
  /**
   * Providers are only stored here. get() is called inside injectMembers, so each injection
   * receives whatever the provider gives at that moment, a shared object or a new one depending on
   * how it is bound.
   */
  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  /**
   * The field name and the setter it feeds say frontend, but the type argument is
   * ChannelsController, and the type is what the compiler checks.
   */
  private final Provider<ChannelsController> channelsFrontendControllerProvider;

  private final Provider<ChannelCategoriesController> channelCategoriesFrontendControllerProvider;

  /**
   * AdvertisementDataController and the AdvertisementController below are distinct types with
   * distinct setters.
   */
  private final Provider<AdvertisementDataController> advertisementDataControllerProvider;

  private final Provider<AdvertisementController> advertisementControllerProvider;

  private final Provider<BannerController> bannerControllerProvider;

  /**
   * DefaultPlayerFrontendController_Factory also takes a ChannelHistoryController, but there it
   * goes into the constructor rather than a setter.
   */
  private final Provider<ChannelHistoryController> channelHistoryControllerProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<PushSubscriptionController> pushSubscriptionControllerProvider;

  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates none of the
   * eleven collaborators.
   */
  public DefaultAppCoreController_MembersInjector(
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ChannelsController> channelsFrontendControllerProvider,
      Provider<ChannelCategoriesController> channelCategoriesFrontendControllerProvider,
      Provider<AdvertisementDataController> advertisementDataControllerProvider,
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<ChannelHistoryController> channelHistoryControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PushSubscriptionController> pushSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<AppSettings> appSettingsProvider) {
    // Every provider has a different type argument, so two arguments passed in swapped order fail
    // to compile instead of wiring the wrong object.
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.channelsFrontendControllerProvider = channelsFrontendControllerProvider;
    this.channelCategoriesFrontendControllerProvider = channelCategoriesFrontendControllerProvider;
    this.advertisementDataControllerProvider = advertisementDataControllerProvider;
    this.advertisementControllerProvider = advertisementControllerProvider;
    this.bannerControllerProvider = bannerControllerProvider;
    this.channelHistoryControllerProvider = channelHistoryControllerProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.pushSubscriptionControllerProvider = pushSubscriptionControllerProvider;
    this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static equivalent of the constructor, with the same eleven parameters in the same order.
   */
  public static MembersInjector<DefaultAppCoreController> create(
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ChannelsController> channelsFrontendControllerProvider,
      Provider<ChannelCategoriesController> channelCategoriesFrontendControllerProvider,
      Provider<AdvertisementDataController> advertisementDataControllerProvider,
      Provider<AdvertisementController> advertisementControllerProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<ChannelHistoryController> channelHistoryControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<PushSubscriptionController> pushSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<AppSettings> appSettingsProvider) {
    // Returned as the MembersInjector interface, so callers depend only on injectMembers.
    return new DefaultAppCoreController_MembersInjector(
        playerFrontendControllerProvider,
        channelsFrontendControllerProvider,
        channelCategoriesFrontendControllerProvider,
        advertisementDataControllerProvider,
        advertisementControllerProvider,
        bannerControllerProvider,
        channelHistoryControllerProvider,
        backendAppConfigControllerProvider,
        pushSubscriptionControllerProvider,
        multiSongInfoDispatcherProvider,
        appSettingsProvider);
  }

  /**
   * Each get() runs just before its setter, not all of them up front. If
   * bannerControllerProvider.get() throws, the first five setters have already run and the
   * remaining six have not, which leaves the instance partly filled.
   */
  @Override
  public void injectMembers(DefaultAppCoreController instance) {
    // Calling injectMembers twice asks every provider again and calls every setter again with the
    // new results.
    injectSetPlayerFrontendController$app_regenbogen2Release(instance, playerFrontendControllerProvider.get());
    injectSetChannelsFrontendController$app_regenbogen2Release(instance, channelsFrontendControllerProvider.get());
    injectSetChannelCategoriesFrontendController$app_regenbogen2Release(instance, channelCategoriesFrontendControllerProvider.get());
    injectSetAdvertisementDataController$app_regenbogen2Release(instance, advertisementDataControllerProvider.get());
    injectSetAdvertisementController$app_regenbogen2Release(instance, advertisementControllerProvider.get());
    injectSetBannerController$app_regenbogen2Release(instance, bannerControllerProvider.get());
    injectSetChannelHistoryController$app_regenbogen2Release(instance, channelHistoryControllerProvider.get());
    injectSetBackendAppConfigController$app_regenbogen2Release(instance, backendAppConfigControllerProvider.get());
    injectSetPushSubscriptionController$app_regenbogen2Release(instance, pushSubscriptionControllerProvider.get());
    injectSetMultiSongInfoDispatcher$app_regenbogen2Release(instance, multiSongInfoDispatcherProvider.get());
    injectSetAppSettings$app_regenbogen2Release(instance, appSettingsProvider.get());
  }

  /**
   * Each static helper is one setter call that passes the value through as is; callers can use
   * them to set a single member without the other ten providers.
   */
  public static void injectSetPlayerFrontendController$app_regenbogen2Release(
      DefaultAppCoreController instance, PlayerFrontendController playerFrontendController) {
    instance.setPlayerFrontendController$app_regenbogen2Release(playerFrontendController);
  }

  public static void injectSetChannelsFrontendController$app_regenbogen2Release(
      DefaultAppCoreController instance, ChannelsController channelsFrontendController) {
    instance.setChannelsFrontendController$app_regenbogen2Release(channelsFrontendController);
  }

  public static void injectSetChannelCategoriesFrontendController$app_regenbogen2Release(
      DefaultAppCoreController instance, ChannelCategoriesController channelCategoriesFrontendController) {
    instance.setChannelCategoriesFrontendController$app_regenbogen2Release(channelCategoriesFrontendController);
  }

  /**
   * Takes an AdvertisementDataController; the helper below takes the separate
   * AdvertisementController type.
   */
  public static void injectSetAdvertisementDataController$app_regenbogen2Release(
      DefaultAppCoreController instance, AdvertisementDataController advertisementDataController) {
    instance.setAdvertisementDataController$app_regenbogen2Release(advertisementDataController);
  }

  public static void injectSetAdvertisementController$app_regenbogen2Release(
      DefaultAppCoreController instance, AdvertisementController advertisementController) {
    instance.setAdvertisementController$app_regenbogen2Release(advertisementController);
  }

  public static void injectSetBannerController$app_regenbogen2Release(
      DefaultAppCoreController instance, BannerController bannerController) {
    instance.setBannerController$app_regenbogen2Release(bannerController);
  }

  public static void injectSetChannelHistoryController$app_regenbogen2Release(
      DefaultAppCoreController instance, ChannelHistoryController channelHistoryController) {
    instance.setChannelHistoryController$app_regenbogen2Release(channelHistoryController);
  }

  /**
   * Receives the BackendAppConfigController, the same type that DefaultPagerFragmentDecorator
   * takes in its constructor for its button text.
   */
  public static void injectSetBackendAppConfigController$app_regenbogen2Release(
      DefaultAppCoreController instance, BackendAppConfigController backendAppConfigController) {
    instance.setBackendAppConfigController$app_regenbogen2Release(backendAppConfigController);
  }

  public static void injectSetPushSubscriptionController$app_regenbogen2Release(
      DefaultAppCoreController instance, PushSubscriptionController pushSubscriptionController) {
    instance.setPushSubscriptionController$app_regenbogen2Release(pushSubscriptionController);
  }

  /**
   * DefaultPlayerFrontendController gets a MultiSongInfoDispatcher of the same type through its
   * own injector.
   */
  public static void injectSetMultiSongInfoDispatcher$app_regenbogen2Release(
      DefaultAppCoreController instance, MultiSongInfoDispatcher multiSongInfoDispatcher) {
    instance.setMultiSongInfoDispatcher$app_regenbogen2Release(multiSongInfoDispatcher);
  }

  /**
   * AppSettings is also set on DefaultPlayerFrontendController, through its own injector's helper.
   */
  public static void injectSetAppSettings$app_regenbogen2Release(
      DefaultAppCoreController instance, AppSettings appSettings) {
    instance.setAppSettings$app_regenbogen2Release(appSettings);
  }
}
