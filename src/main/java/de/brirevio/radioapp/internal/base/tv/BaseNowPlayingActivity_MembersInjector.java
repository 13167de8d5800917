/*
 * Fills the injectable fields of a BaseNowPlayingActivity from six Dagger providers. The instance
 * keeps one provider per field. injectMembers pulls a value from each provider and hands it to the
 * matching static setter, which writes the field on the activity directly. The static setters can
 * also be called on their own to set a single field without the others.
 */
package de.brirevio.radioapp.internal.base.tv;

import dagger.MembersInjector;

import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter;
import de.brirevio.radioapp.tracking.base.TrackingController;

import javax.inject.Provider;

public final class BaseNowPlayingActivity_MembersInjector implements MembersInjector<BaseNowPlayingActivity> {
  /**
   * One provider per injected field. All six are fixed at construction and read again on every
   * injectMembers call.
   */
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<AdvertisementPresenter> advertisementPresenterProvider;

  private final Provider<PlayerFrontendController> playerFrontendControllerProvider;

  private final Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider;

  private final Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider;

  private final Provider<InterstitialController> interstitialControllerProvider;

  public BaseNowPlayingActivity_MembersInjector(
      Provider<TrackingController> trackingControllerProvider,
      Provider<AdvertisementPresenter> advertisementPresenterProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.advertisementPresenterProvider = advertisementPresenterProvider;
    this.playerFrontendControllerProvider = playerFrontendControllerProvider;
    this.artistSubscriptionControllerProvider = artistSubscriptionControllerProvider;
    this.multiSongInfoDispatcherProvider = multiSongInfoDispatcherProvider;
    this.interstitialControllerProvider = interstitialControllerProvider;
  }

  /**
   * Static entry point that matches the constructor. It does no checks on the providers, so a null
   * provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<BaseNowPlayingActivity> create(
      Provider<TrackingController> trackingControllerProvider,
      Provider<AdvertisementPresenter> advertisementPresenterProvider,
      Provider<PlayerFrontendController> playerFrontendControllerProvider,
      Provider<ArtistSubscriptionController> artistSubscriptionControllerProvider,
      Provider<MultiSongInfoDispatcher> multiSongInfoDispatcherProvider,
      Provider<InterstitialController> interstitialControllerProvider) {
    return new BaseNowPlayingActivity_MembersInjector(trackingControllerProvider, advertisementPresenterProvider, playerFrontendControllerProvider, artistSubscriptionControllerProvider, multiSongInfoDispatcherProvider, interstitialControllerProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same activity twice assigns whatever the
   * providers return at that moment. Fields are set in the order tracking, advertisement, player,
   * artist subscription, song info, interstitial. A provider that throws leaves all later fields
   * unset.
   */
  @Override
  public void injectMembers(BaseNowPlayingActivity instance) {
    injectTrackingController(instance, trackingControllerProvider.get());
    injectAdvertisementPresenter(instance, advertisementPresenterProvider.get());
    injectPlayerFrontendController(instance, playerFrontendControllerProvider.get());
    injectArtistSubscriptionController(instance, artistSubscriptionControllerProvider.get());
    injectMultiSongInfoDispatcher(instance, multiSongInfoDispatcherProvider.get());
    injectInterstitialController(instance, interstitialControllerProvider.get());
  }

  /**
   * Writes the field directly. This compiles only because the field is not private and this class
   * is in the activity's package. The value is not checked for null.
   */
  public static void injectTrackingController(BaseNowPlayingActivity instance,
      TrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectAdvertisementPresenter(BaseNowPlayingActivity instance,
      AdvertisementPresenter advertisementPresenter) {
    instance.advertisementPresenter = advertisementPresenter;
  }

  public static void injectPlayerFrontendController(BaseNowPlayingActivity instance,
      PlayerFrontendController playerFrontendController) {
    instance.playerFrontendController = playerFrontendController;
  }

  public static void injectArtistSubscriptionController(BaseNowPlayingActivity instance,
      ArtistSubscriptionController artistSubscriptionController) {
    instance.artistSubscriptionController = artistSubscriptionController;
  }

  public static void injectMultiSongInfoDispatcher(BaseNowPlayingActivity instance,
      MultiSongInfoDispatcher multiSongInfoDispatcher) {
    instance.multiSongInfoDispatcher = multiSongInfoDispatcher;
  }

  /**
   * Last field set by injectMembers. If an earlier provider throws, this setter is never reached.
   */
  public static void injectInterstitialController(BaseNowPlayingActivity instance,
      InterstitialController interstitialController) {
    instance.interstitialController = interstitialController;
  }
}
