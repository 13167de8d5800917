/*
 * Sets six dependencies on an existing LinkControllerFactory by calling its setters, taking each
 * value from a javax.inject Provider held in a field. The constructor or create binds the six
 * providers once. injectMembers then pulls a value from each provider and hands it to the matching
 * static inject method, which is a plain setter call. The static inject methods can also be called
 * on their own to set one dependency without any provider. Nothing is cached here, so whether
 * repeated injections share the same objects depends only on the providers given.
 */
package de.brirevio.radioapp.internal.dagger.modules;

import android.app.Activity;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class LinkControllerFactory_MembersInjector implements MembersInjector<LinkControllerFactory> {
  /**
   * The six provider fields are fixed at construction and read only by injectMembers, so each
   * get() happens at the moment of injection, not when this injector is built.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<BackendAppConfigController> backendAppConfigControllerProvider;

  private final Provider<Config> configProvider;

  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<InterstitialController> interstitialControllerProvider;

  public LinkControllerFactory_MembersInjector(Provider<Activity> activityProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<Config> configProvider, Provider<TrackingController> trackingControllerProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    this.activityProvider = activityProvider;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.backendAppConfigControllerProvider = backendAppConfigControllerProvider;
    this.configProvider = configProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks, so a null provider is
   * only noticed when injectMembers calls get() on it.
   */
  public static MembersInjector<LinkControllerFactory> create(
      Provider<Activity> activityProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<BackendAppConfigController> backendAppConfigControllerProvider,
      Provider<Config> configProvider, Provider<TrackingController> trackingControllerProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    return new LinkControllerFactory_MembersInjector(activityProvider, playerFrontendControllerProvider, backendAppConfigControllerProvider, configProvider, trackingControllerProvider, interstitialControllerProvider);
  }

  @Override
  public void injectMembers(LinkControllerFactory instance) {
    // Each line fetches one value and sets it before the next provider is asked, in the order
    // activity, player frontend controller, backend config controller, config, tracking,
    // interstitial; if a later provider throws, the setters already called stay applied and the
    // instance is left partly injected.
    injectSetActivity(instance, activityProvider.get());
    injectSetPlayerFrontendController(instance, playerFrontendControllerProvider.get());
    injectSetBackendAppConfigController(instance, backendAppConfigControllerProvider.get());
    injectSetConfig(instance, configProvider.get());
    injectSetTrackingController(instance, trackingControllerProvider.get());
    injectSetInterstitialController(instance, interstitialControllerProvider.get());
  }

  /**
   * Passes the value straight to the setter with no null check, so whatever the caller supplies,
   * null included, reaches the instance.
   */
  public static void injectSetActivity(LinkControllerFactory instance, Activity activity) {
    instance.setActivity(activity);
  }

  public static void injectSetPlayerFrontendController(LinkControllerFactory instance,
      PlayerFrontendController playerFrontendController) {
    instance.setPlayerFrontendController(playerFrontendController);
  }

  public static void injectSetBackendAppConfigController(LinkControllerFactory instance,
      BackendAppConfigController backendAppConfigController) {
    instance.setBackendAppConfigController(backendAppConfigController);
  }

  public static void injectSetConfig(LinkControllerFactory instance, Config config) {
    instance.setConfig(config);
  }

  public static void injectSetTrackingController(LinkControllerFactory instance,
      TrackingController trackingController) {
    instance.setTrackingController(trackingController);
  }

  public static void injectSetInterstitialController(LinkControllerFactory instance,
      InterstitialController interstitialController) {
    instance.setInterstitialController(interstitialController);
  }
}
