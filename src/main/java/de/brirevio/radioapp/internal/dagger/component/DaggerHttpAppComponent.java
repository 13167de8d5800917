/*
 * Builds and holds the app's dependency graph and hands its objects to the framework-created
 * objects that need them. A Builder collects the Application and modules; build() fills in default
 * modules and rejects a missing AppModule or Application. initialize() then creates one Provider
 * per dependency, most wrapped in DoubleCheck so each hands out a single shared instance for the
 * component's lifetime. The inject methods pull values from these providers and pass them to the
 * members-injector helpers, which set fields on the application, services, controllers,
 * activities, fragments and presenters. Activity, settings and worker subcomponents are inner
 * classes, so they read the outer providers directly alongside their own per-component ones.
 */
package de.brirevio.radioapp.internal.dagger.component;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.adswizz.sdk.AdswizzSDKConfig;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import de.ralnelin.advertisement.capping.ICappingController;
import de.ralnelin.advertisement.prestream.PrestreamFactory;
import de.ralnelin.applinks.LinkController;
import de.ralnelin.audio.AudioComponent;
import de.ralnelin.audio.MediaSessionController;
import de.brirevio.radioapp.DefaultPagerFragmentDecorator_Factory;
import de.brirevio.radioapp.RadioApplication;
import de.brirevio.radioapp.RadioApplication_MembersInjector;
import de.brirevio.radioapp.advertisement.NoAdvertisementIdProvider;
import de.brirevio.radioapp.advertisement.NoAdvertisementIdProvider_GetIdFactory;
import de.brirevio.radioapp.api.http.HttpApiModule;
import de.brirevio.radioapp.api.http.HttpApiModule_GetPushSubscriptionControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideAdvertisementDataControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideAppComponentFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideBackendAppConfigControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideBadWordControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideChannelCategoriesFrontendControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideChannelsFrontendControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideChatControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideMenuControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideNativeNewsControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideNewsControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvidePlaylistControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvidePromotionControllerFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideSongInfoControllerInstanceProviderFactory;
import de.brirevio.radioapp.api.http.HttpApiModule_ProvideWrongDirectionDataObserverFactory;
import de.brirevio.radioapp.background.DefaultBackgroundWorkDispatcher_Factory;
import de.brirevio.radioapp.background.injection.WorkSubcomponent;
import de.brirevio.radioapp.background.injection.factory.DaggerWorkerFactory;
import de.brirevio.radioapp.background.interfaces.BackgroundWorkDispatcher;
import de.brirevio.radioapp.background.interfaces.MessageUploadService;
import de.brirevio.radioapp.background.model.WorkerSettings;
import de.brirevio.radioapp.background.services.DefaultMessageUploadService_Factory;
import de.brirevio.radioapp.background.worker.DeleteCachedFileWorker;
import de.brirevio.radioapp.background.worker.DeleteCachedFileWorker_Factory;
import de.brirevio.radioapp.background.worker.DownscaleImageWorker;
import de.brirevio.radioapp.background.worker.DownscaleImageWorker_Factory;
import de.brirevio.radioapp.background.worker.MessageUploadWorker;
import de.brirevio.radioapp.background.worker.MessageUploadWorker_Factory;
import de.brirevio.radioapp.connectivity.DefaultRestrictedConnectivityController_Factory;
import de.brirevio.radioapp.connectivity.interfaces.RestrictedConnectivityController;
import de.brirevio.radioapp.controller.AdvertisementController;
import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.controller.AppCoreController;
import de.brirevio.radioapp.controller.ApplinkBroadcastController;
import de.brirevio.radioapp.controller.ArtistSubscriptionController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.BannerController;
import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.controller.ChannelHistoryController;
import de.brirevio.radioapp.controller.ChannelsController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.controller.InterstitialController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.controller.NewsRxController;
import de.brirevio.radioapp.controller.PlayerFrontendController;
import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.controller.PrestreamController;
import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.controller.PushSubscriptionController;
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController;
import de.brirevio.radioapp.controller.ToolbarController;
import de.brirevio.radioapp.controller.impl.DefaultAppCoreController;
import de.brirevio.radioapp.controller.impl.DefaultAppCoreController_MembersInjector;
import de.brirevio.radioapp.controller.impl.DefaultPlayerFrontendController_Factory;
import de.brirevio.radioapp.controller.impl.DefaultPrestreamController;
import de.brirevio.radioapp.controller.impl.DefaultPrestreamController_MembersInjector;
import de.brirevio.radioapp.controller.impl.DefaultToolbarController;
import de.brirevio.radioapp.controller.songinfo.MultiSongInfoDispatcher;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig;
import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.BoschSDK;
import de.brirevio.radioapp.domain.model.config.Config;
import de.brirevio.radioapp.domain.model.config.Features;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.domain.repository.ConfigRepository;
import de.brirevio.radioapp.internal.base.BaseActivity;
import de.brirevio.radioapp.internal.base.BaseFragment;
import de.brirevio.radioapp.internal.base.BaseFragment_MembersInjector;
import de.brirevio.radioapp.internal.base.tv.BaseNowPlayingActivity;
import de.brirevio.radioapp.internal.base.tv.BaseNowPlayingActivity_MembersInjector;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule_ProvideActivityFactory;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule_ProvideActivityReferenceFactory;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule_ProvideAppCompatActivityFactory;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule_ProvidePrestreamPresenterImpl$app_regenbogen2ReleaseFactory;
import de.brirevio.radioapp.internal.dagger.modules.ActivityModule_ProvideSnackbarPresenter$app_regenbogen2ReleaseFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvideAdswizzSDKConfigFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvideAdvertisementControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvideBannerControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvideCappingControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvideInterstitialControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvidePrestreamControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvidePrestreamFactoryFactory;
import de.brirevio.radioapp.internal.dagger.modules.AdvertisementModule_ProvidePrestreamInterstitialControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.AppModule;
import de.brirevio.radioapp.internal.dagger.modules.AppModule_ProvideAppCoreControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.AppModule_ProvideRadioApplicationFactory;
import de.brirevio.radioapp.internal.dagger.modules.ApplinkModule;
import de.brirevio.radioapp.internal.dagger.modules.ApplinkModule_ProvideApplinkBroadcastControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.ChannelsModule;
import de.brirevio.radioapp.internal.dagger.modules.ChannelsModule_ProvideMultiChannelSongInfoDispatcherFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideAdvertisingConfigFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideAppConfigFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideAppSettingsFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideBaseCloudFunctionUrlFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideBoschSdiEnvironmentFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideBoschSdkDataPrivacyUrlFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideBoschSdkFleetIdFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideConfigFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideConfigRepositoryFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideFeaturesFactory;
import de.brirevio.radioapp.internal.dagger.modules.ConfigModule_ProvideFirebaseConfigFactory;
import de.brirevio.radioapp.internal.dagger.modules.LinkControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.LinkControllerFactory_MembersInjector;
import de.brirevio.radioapp.internal.dagger.modules.NetworkModule;
import de.brirevio.radioapp.internal.dagger.modules.NetworkModule_ProvideClientFactory;
import de.brirevio.radioapp.internal.dagger.modules.NetworkModule_ProvideGsonFactory;
import de.brirevio.radioapp.internal.dagger.modules.PersistenceModule;
import de.brirevio.radioapp.internal.dagger.modules.PersistenceModule_ProvideArtistSubscriptionControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.PersistenceModule_ProvidePlayerFrontendControllerFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideAudioMessengerPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideChannelPagerPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideChatPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideImagePickerPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideMessengerPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideNewsAndPromotionsListPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvidePagerPlayerControlsPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvidePlaylistDetailPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvidePlaylistSelectionPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideRadioListPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.PresentationModule_ProvideToolbarRadioListPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.TargetModule;
import de.brirevio.radioapp.internal.dagger.modules.TargetModule_ProvideSplashPresenterFactory;
import de.brirevio.radioapp.internal.dagger.modules.ToolbarModule;
import de.brirevio.radioapp.internal.dagger.modules.ToolbarModule_ProvideToolbarControllerFactory;
import de.brirevio.radioapp.media.picker.DefaultMediaPicker;
import de.brirevio.radioapp.media.picker.DefaultMediaPicker_Factory;
import de.brirevio.radioapp.media.picker.DefaultMediaPicker_MembersInjector;
import de.brirevio.radioapp.media.player.DefaultAudioServicePlaybackStateProvider_Factory;
import de.brirevio.radioapp.media.player.injection.PlayerModule;
import de.brirevio.radioapp.media.player.injection.PlayerModule_ProvideAudioComponentFactory;
import de.brirevio.radioapp.media.player.injection.PlayerModule_ProvideFileAudioComponentFactory;
import de.brirevio.radioapp.media.player.injection.PlayerModule_ProvideMediaSessionControllerFactory;
import de.brirevio.radioapp.media.player.interfaces.AudioPlaybackStateProvider;
import de.brirevio.radioapp.media.recorder.DefaultVoiceRecorder;
import de.brirevio.radioapp.messaging.MessagingService;
import de.brirevio.radioapp.messaging.MessagingService_MembersInjector;
import de.brirevio.radioapp.messenger.AudioMessengerPresenter;
import de.brirevio.radioapp.messenger.DefaultAudioMessengerPresenter;
import de.brirevio.radioapp.messenger.DefaultAudioMessengerPresenter_MembersInjector;
import de.brirevio.radioapp.messenger.DefaultImagePickerMessengerPresenter;
import de.brirevio.radioapp.messenger.DefaultImagePickerMessengerPresenter_MembersInjector;
import de.brirevio.radioapp.messenger.DefaultMessengerPresenter;
import de.brirevio.radioapp.messenger.DefaultMessengerPresenter_MembersInjector;
import de.brirevio.radioapp.messenger.ImagePickerMessengerPresenter;
import de.brirevio.radioapp.messenger.MessengerFragment;
import de.brirevio.radioapp.messenger.MessengerFragment_MembersInjector;
import de.brirevio.radioapp.messenger.MessengerPresenter;
import de.brirevio.radioapp.presentation.modules.LinkModule;
import de.brirevio.radioapp.presentation.modules.LinkModule_ProvideLinkControllerFactory;
import de.brirevio.radioapp.presentation.presenter.AdvertisementPresenter;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter;
import de.brirevio.radioapp.presentation.presenter.BaseActivityPresenter_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.ChannelPagerPresenter;
import de.brirevio.radioapp.presentation.presenter.ChatPresenter;
import de.brirevio.radioapp.presentation.presenter.NewsAndPromotionsListPresenter;
import de.brirevio.radioapp.presentation.presenter.PagerFragmentDecorator;
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter;
import de.brirevio.radioapp.presentation.presenter.PlaylistSelectionPresenter;
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter;
import de.brirevio.radioapp.presentation.presenter.SnackbarPresenter;
import de.brirevio.radioapp.presentation.presenter.ToolbarRadioListPresenter;
import de.brirevio.radioapp.presentation.presenter.impl.AdvertisementPresenterImpl;
import de.brirevio.radioapp.presentation.presenter.impl.AdvertisementPresenterImpl_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.impl.BaseRadioListPresenterImpl_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.impl.BaseToolbarRadioListPresenterImpl_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.impl.BottomPlayerControlsPresenterImpl;
import de.brirevio.radioapp.presentation.presenter.impl.BottomPlayerControlsPresenterImpl_Factory;
import de.brirevio.radioapp.presentation.presenter.impl.PlayerControlsPresenterImpl;
import de.brirevio.radioapp.presentation.presenter.impl.PlayerControlsPresenterImpl_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.impl.PlaylistDetailPresenterImpl;
import de.brirevio.radioapp.presentation.presenter.impl.PlaylistDetailPresenterImpl_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.impl.RadioListPresenterImpl;
import de.brirevio.radioapp.presentation.presenter.impl.SnackbarPresenterImpl;
import de.brirevio.radioapp.presentation.presenter.impl.SnackbarPresenterImpl_MembersInjector;
import de.brirevio.radioapp.presentation.presenter.impl.ToolbarRadioListPresenterImpl;
import de.brirevio.radioapp.presentation.view.activity.MainActivity;
import de.brirevio.radioapp.presentation.view.activity.MainActivity_MembersInjector;
import de.brirevio.radioapp.presentation.view.controller.ActivityReference;
import de.brirevio.radioapp.presentation.view.fragment.ChatFragment;
import de.brirevio.radioapp.presentation.view.fragment.ChatFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.NavigationFragment;
import de.brirevio.radioapp.presentation.view.fragment.NavigationFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.NewsAndPromotionsListFragment;
import de.brirevio.radioapp.presentation.view.fragment.NewsAndPromotionsListFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistDetailFragment;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistDetailFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistSelectionFragment;
import de.brirevio.radioapp.presentation.view.fragment.PlaylistSelectionFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.RadioListFragment;
import de.brirevio.radioapp.presentation.view.fragment.RadioListFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.RadioPagerFragment;
import de.brirevio.radioapp.presentation.view.fragment.RadioPagerFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.ToolbarFragment;
import de.brirevio.radioapp.presentation.view.fragment.ToolbarFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.fragment.WebFragment;
import de.brirevio.radioapp.presentation.view.fragment.WebFragment_MembersInjector;
import de.brirevio.radioapp.presentation.view.ongoing.DefaultOnGoingPresenter;
import de.brirevio.radioapp.settings.SettingsFragment;
import de.brirevio.radioapp.settings.SettingsFragment_MembersInjector;
import de.brirevio.radioapp.settings.UserSettingsFragment;
import de.brirevio.radioapp.settings.UserSettingsFragment_MembersInjector;
import de.brirevio.radioapp.settings.factory.ArtistSubscriptionItemFactory;
import de.brirevio.radioapp.settings.factory.DefaultSettingsItemFactory;
import de.brirevio.radioapp.settings.injection.SettingsPresenterModule;
import de.brirevio.radioapp.settings.injection.SettingsPresenterModule_ProvidePresenterFactory;
import de.brirevio.radioapp.settings.injection.SettingsSubComponent;
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.settings.model.SettingsParameter;
import de.brirevio.radioapp.settings.presenter.ArtistSubscriptionSettingsPresenter;
import de.brirevio.radioapp.settings.presenter.ArtistSubscriptionSettingsPresenter_MembersInjector;
import de.brirevio.radioapp.settings.presenter.DefaultSettingsPresenter;
import de.brirevio.radioapp.settings.presenter.DefaultSettingsPresenter_MembersInjector;
import de.brirevio.radioapp.settings.presenter.DefaultUserSettingsPresenter;
import de.brirevio.radioapp.settings.presenter.DefaultUserSettingsPresenter_MembersInjector;
import de.brirevio.radioapp.settings.presenter.ModifyUserSettingsPresenter;
import de.brirevio.radioapp.settings.presenter.ModifyUserSettingsPresenter_MembersInjector;
import de.brirevio.radioapp.sleeptimer.DefaultSleepTimerController_Factory;
import de.brirevio.radioapp.sleeptimer.DefaultSleepTimerViewPresenter_Factory;
import de.brirevio.radioapp.sleeptimer.SleepTimerSettingsFragment;
import de.brirevio.radioapp.sleeptimer.SleepTimerSettingsFragment_MembersInjector;
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerController;
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerViewPresenter;
import de.brirevio.radioapp.tracking.AdswizzTrackingController;
import de.brirevio.radioapp.tracking.FirebaseTrackingController;
import de.brirevio.radioapp.tracking.InfoOnlineTrackingController;
import de.brirevio.radioapp.tracking.InfoOnlineTrackingController_MembersInjector;
import de.brirevio.radioapp.tracking.KruxTrackingController;
import de.brirevio.radioapp.tracking.KruxTrackingController_MembersInjector;
import de.brirevio.radioapp.tracking.MultiTrackingController;
import de.brirevio.radioapp.tracking.MultiTrackingController_Factory;
import de.brirevio.radioapp.tracking.base.SettingsAwareTrackingController_MembersInjector;
import de.brirevio.radioapp.tracking.base.TrackingController;
import de.brirevio.radioapp.tracking.injection.TrackingControllerModule;
import de.brirevio.radioapp.tracking.injection.TrackingControllerModule_ProvideAdswizzTrackingControllerFactory;
import de.brirevio.radioapp.tracking.injection.TrackingControllerModule_ProvideDefaultAudioStreamInterceptorFactory;
import de.brirevio.radioapp.tracking.injection.TrackingControllerModule_ProvideFirebaseTrackingControllerFactory;
import de.brirevio.radioapp.tracking.injection.TrackingControllerModule_ProvideInfoOnlineTrackingControllerFactory;
import de.brirevio.radioapp.tracking.injection.TrackingControllerModule_ProvideKruxTrackingControllerFactory;
import de.brirevio.radioapp.tracking.injection.TrackingControllerModule_ProvideLoggingControllerFactory;
import de.brirevio.radioapp.tv.TVActivity;
import de.brirevio.radioapp.tv.TVActivity_MembersInjector;
import de.brirevio.radioapp.tv.TVFragment;
import de.brirevio.radioapp.tv.TVFragment_MembersInjector;
import de.brirevio.radioapp.tv.TVPlaylistFragment;
import de.brirevio.radioapp.tv.TVPlaylistFragment_MembersInjector;
import de.brirevio.radioapp.tv.TVSettingsFirstStepFragment;
import de.brirevio.radioapp.tv.TVSettingsFirstStepFragment_MembersInjector;
import de.brirevio.radioapp.tv.TVTextDetailActivity;
import de.brirevio.radioapp.tv.TVTextDetailActivity_MembersInjector;
import de.brirevio.radioapp.tv.TvNewsActivity;
import de.brirevio.radioapp.tv.TvNewsDetailFragment;
import de.brirevio.radioapp.tv.TvNewsFragment;
import de.brirevio.radioapp.tv.TvNewsFragment_MembersInjector;
import de.brirevio.radioapp.tv.presenter.MainRowPresenter;
import de.brirevio.radioapp.tv.presenter.MainRowPresenter_MembersInjector;
import de.brirevio.radioapp.view.AdaptiveViewController;
import de.brirevio.radioapp.wdw.DefaultWrongDirectionController_Factory;
import de.brirevio.radioapp.wdw.WrongDirectionController;
import de.brirevio.radioapp.wdw.WrongDirectionDataObserver;
import de.brirevio.radioapp.wdw.WrongDirectionService;
import de.brirevio.radioapp.wdw.WrongDirectionService_MembersInjector;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The raw and unchecked warnings come from the (Provider) casts further down. Java generics are
 * invariant, so a factory of one concrete type cannot be passed as a Provider of another type
 * argument without a raw cast; these suppressions silence the warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHttpAppComponent implements HttpAppComponent {
  // Hands this component out as a Provider so module factories that need the component can take it
  // like any other dependency; it must exist before provideAppComponentProvider is built from it.
  private Provider<HttpAppComponent> httpAppComponentProvider;

  // Single AppComponent obtained from HttpApiModule using this component; the prestream controller
  // and several tracking controllers are built from it.
  private Provider<AppComponent> provideAppComponentProvider;

  // Constant Provider around the Application given to the Builder; most app-level factories take
  // it as their first input.
  private Provider<Application> applicationProvider;

  // Scoped prestream controller shared by the player frontend controller, the audio component and
  // MainActivity.
  private Provider<PrestreamController> providePrestreamControllerProvider;

  // Scoped config repository; the head of the chain that yields AppConfig and, from that, the
  // advertising, features, config and SDK values.
  private Provider<ConfigRepository> provideConfigRepositoryProvider;

  private Provider<AppConfig> provideAppConfigProvider;

  private Provider<AdvertisingConfig> provideAdvertisingConfigProvider;

  // Scoped RadioApplication from AppModule; passed only to the player frontend controller factory.
  private Provider<RadioApplication> provideRadioApplicationProvider;

  private Provider<AppSettings> provideAppSettingsProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<FirebaseConfig> provideFirebaseConfigProvider;

  // Scoped provider of song info controllers, built from the shared HTTP client, Gson and
  // FirebaseConfig and consumed by the multi-channel song info dispatcher.
  private Provider<SongInfoControllerInstanceProvider>
      provideSongInfoControllerInstanceProvider;

  private Provider<Features> provideFeaturesProvider;

  private Provider<PushSubscriptionController> getPushSubscriptionControllerProvider;

  private Provider<ArtistSubscriptionController> provideArtistSubscriptionControllerProvider;

  // Despite its name, this provider yields a ChannelHistoryController from PersistenceModule; it
  // is separate from bindPlayerFrontendControllerProvider, which yields the
  // PlayerFrontendController.
  private Provider<ChannelHistoryController> providePlayerFrontendControllerProvider;

  private Provider<MultiSongInfoDispatcher> provideMultiChannelSongInfoDispatcherProvider;

  private Provider<AdswizzSDKConfig> provideAdswizzSDKConfigProvider;

  // The tracking controller stored under key 0 of the tracking map.
  private Provider<TrackingController> provideAdswizzTrackingControllerProvider;

  private Provider<BackendAppConfigController> provideBackendAppConfigControllerProvider;

  private Provider<TrackingController> provideDefaultAudioStreamInterceptorProvider;

  private Provider<TrackingController> provideInfoOnlineTrackingControllerProvider;

  private Provider<TrackingController> provideFirebaseTrackingControllerProvider;

  private Provider<TrackingController> provideKruxTrackingControllerProvider;

  private Provider<TrackingController> provideLoggingControllerProvider;

  // Provider whose get() builds a fresh map of the six tracking controllers; the map is new per
  // call, but its values come from scoped providers and so stay the same objects.
  private Provider<Map<Integer, TrackingController>> mapOfIntegerAndTrackingControllerProvider;

  // Unscoped factory: each get() constructs a new MultiTrackingController around a newly built map
  // of the same six controllers.
  private MultiTrackingController_Factory multiTrackingControllerProvider;

  // Scoped wrapper over defaultAudioServicePlaybackStateProvider, so the application and the
  // connectivity controller share one playback-state provider.
  private Provider<AudioPlaybackStateProvider>
      bindAudioPlaybackStateBroadcastObserverProvider;

  private Provider<RestrictedConnectivityController>
      bindDefaultRestrictedConnectivityControllerProvider;

  // Unscoped factory kept only so it can be wrapped in the scoped
  // bindDefaultRestrictedConnectivityControllerProvider.
  private DefaultRestrictedConnectivityController_Factory
      defaultRestrictedConnectivityControllerProvider;

  // Unscoped factory for the playback-state provider; read only through the scoped
  // bindAudioPlaybackStateBroadcastObserverProvider.
  private DefaultAudioServicePlaybackStateProvider_Factory
      defaultAudioServicePlaybackStateProvider;

  // Scoped PlayerFrontendController; the one instance is shared by the media session, the
  // activities, fragments, presenters and the public playerFrontendController() accessor.
  private Provider<PlayerFrontendController> bindPlayerFrontendControllerProvider;

  // Unscoped factory behind bindPlayerFrontendControllerProvider; calling its get() directly would
  // build a second, unshared controller.
  private DefaultPlayerFrontendController_Factory defaultPlayerFrontendControllerProvider;

  private Provider<MediaSessionController<?>> provideMediaSessionControllerProvider;

  private Provider<AudioComponent> provideAudioComponentProvider;

  private Provider<AudioComponent> provideFileAudioComponentProvider;

  // Scoped AppCoreController from AppModule, given to the application, MainActivity and
  // TVActivity.
  private Provider<AppCoreController> provideAppCoreControllerProvider;

  private Provider<String> provideBoschSdkFleetIdProvider;

  private Provider<String> provideBoschSdkDataPrivacyUrlProvider;

  private Provider<BoschSDK.Environment> provideBoschSdiEnvironmentProvider;

  private Provider<WrongDirectionDataObserver> provideWrongDirectionDataObserverProvider;

  // Scoped WrongDirectionController, shared by the application, the service, MainActivity, the
  // toolbar fragment and the settings screens.
  private Provider<WrongDirectionController> bindControllerProvider;

  // Unscoped factory feeding bindControllerProvider.
  private DefaultWrongDirectionController_Factory defaultWrongDirectionControllerProvider;

  private Provider<ToolbarController> provideToolbarControllerProvider;

  private Provider<ICappingController> provideCappingControllerProvider;

  private Provider<AdvertisementController> provideAdvertisementControllerProvider;

  private Provider<BrirevioPrestreamInterstitialController>
      providePrestreamInterstitialControllerProvider;

  private Provider<PrestreamFactory> providePrestreamFactoryProvider;

  private Provider<ChannelsController> provideChannelsFrontendControllerProvider;

  private Provider<ChannelCategoriesController>
      provideChannelCategoriesFrontendControllerProvider;

  private Provider<AdvertisementDataController> provideAdvertisementDataControllerProvider;

  private Provider<ApplinkBroadcastController> provideApplinkBroadcastControllerProvider;

  private Provider<BannerController> provideBannerControllerProvider;

  // The Application itself, kept unwrapped for code that takes the instance rather than a
  // Provider, such as the tracking controllers, settings item factories and voice recorder.
  private Application application;

  // Scoped Observable of advertisement ids from NoAdvertisementIdProvider, given only to the
  // tracking controller injected with an advertisement id observable.
  private Provider<Observable<String>> getIdProvider;

  private Provider<NativeNewsRxController> provideNativeNewsControllerProvider;

  private Provider<MenuController> provideMenuControllerProvider;

  private Provider<PlaylistRxController> providePlaylistControllerProvider;

  private Provider<InterstitialController> provideInterstitialControllerProvider;

  private Provider<Config> provideConfigProvider;

  private Provider<BadWordController> provideBadWordControllerProvider;

  // Kept because MainActivity's splash presenter is fetched by calling this module directly on
  // every injection, not through a Provider.
  private TargetModule targetModule;

  // Unscoped sleep timer controller factory, wrapped by bindControllerProvider2.
  private DefaultSleepTimerController_Factory defaultSleepTimerControllerProvider;

  // Scoped SleepTimerController; one instance serves the sleep timer fragment and every activity's
  // sleep timer view presenter.
  private Provider<SleepTimerController> bindControllerProvider2;

  private Provider<PromotionController> providePromotionControllerProvider;

  private Provider<NewsRxController> provideNewsControllerProvider;

  private Provider<ChatController> provideChatControllerProvider;

  // Unscoped factory behind the scoped bindBackgroundWorkDispatcherProvider.
  private DefaultBackgroundWorkDispatcher_Factory defaultBackgroundWorkDispatcherProvider;

  private Provider<BackgroundWorkDispatcher> bindBackgroundWorkDispatcherProvider;

  private Provider<MessageUploadService> bindMessageUploadServiceProvider;

  // Unscoped factory behind the scoped bindMessageUploadServiceProvider.
  private DefaultMessageUploadService_Factory defaultMessageUploadServiceProvider;

  // Scoped URL value from AppConfig; read only by the message upload worker factory in the worker
  // subcomponent.
  private Provider<String> provideBaseCloudFunctionUrlProvider;

  // Reached only from Builder.build(), which has already checked that the AppModule and
  // Application are set and filled in every other module.
  private DaggerHttpAppComponent(Builder builder) {
    initialize(builder);
  }

  // Entry point for building the component; each call returns a new Builder with no state shared
  // with earlier ones.
  public static HttpAppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new immutable map on every call, calling get() on each scoped tracking provider, so
  // every map holds the same six controller instances. Keys are 0 through 4 plus
  // Integer.MAX_VALUE; a repeated key would make build() throw IllegalArgumentException. These
  // keys must stay in line with mapOfIntegerAndTrackingControllerProvider in initialize().
  @SuppressWarnings("unchecked")
  private Map<Integer, TrackingController> getMapOfIntegerAndTrackingController() {
    return ImmutableMap.<Integer, TrackingController>builderWithExpectedSize(6)
        .put(0, provideAdswizzTrackingControllerProvider.get())
        .put(1, provideDefaultAudioStreamInterceptorProvider.get())
        .put(2, provideInfoOnlineTrackingControllerProvider.get())
        .put(3, provideFirebaseTrackingControllerProvider.get())
        .put(4, provideKruxTrackingControllerProvider.get())
        .put(Integer.MAX_VALUE, provideLoggingControllerProvider.get())
        .build();
  }

  // Returns a new MultiTrackingController per call, so each injected target gets its own wrapper
  // while all wrappers share the same underlying tracking controllers.
  private MultiTrackingController getMultiTrackingController() {
    return new MultiTrackingController(getMapOfIntegerAndTrackingController());
  }

  // Makes a new item factory per call; every dependency except the Application comes from a scoped
  // provider, so all factories share those controllers. bindControllerProvider here supplies the
  // WrongDirectionController.
  private DefaultSettingsItemFactory getDefaultSettingsItemFactory() {
    return new DefaultSettingsItemFactory(
         application,
         provideAppConfigProvider.get(),
         provideAppSettingsProvider.get(),
         provideBackendAppConfigControllerProvider.get(),
         bindControllerProvider.get(),
         provideChatControllerProvider.get(),
         provideArtistSubscriptionControllerProvider.get());
  }

  // Same construction as getDefaultSettingsItemFactory, except it takes no AppConfig; a new
  // factory is made on each call.
  private ArtistSubscriptionItemFactory getArtistSubscriptionItemFactory() {
    return new ArtistSubscriptionItemFactory(
         application,
         provideAppSettingsProvider.get(),
         provideBackendAppConfigControllerProvider.get(),
         bindControllerProvider.get(),
         provideChatControllerProvider.get(),
         provideArtistSubscriptionControllerProvider.get());
  }

  // Assigns the app-level providers in dependency order: each provider field must be assigned
  // before it is passed to a later factory, because a factory keeps the value it receives, and a
  // field read before assignment would hand it null. No line here calls get(), so no object is
  // built during construction; everything is created lazily on first request.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // appModule is never null here because build() throws before construction when it is missing.
    this.provideRadioApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideRadioApplicationFactory.create(builder.appModule));
    // Handing out this before initialize() finishes is possible only because the factories store
    // the Provider and call get() later, after construction has returned.
    this.httpAppComponentProvider = InstanceFactory.create(this);
    this.provideAppComponentProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideAppComponentFactory.create(
                builder.httpApiModule, httpAppComponentProvider));
    // Depends on provideAppComponentProvider, so it must come after the two lines above.
    this.providePrestreamControllerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvidePrestreamControllerFactory.create(
                builder.advertisementModule, provideAppComponentProvider));
    // builder.application has been checked in build(), so this constant Provider always holds a
    // non-null Application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Configuration chain: the repository is built from the Application, AppConfig from the
    // repository, and the advertising config from AppConfig; reordering these lines would pass a
    // null Provider down the chain.
    this.provideConfigRepositoryProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideConfigRepositoryFactory.create(
                builder.configModule, applicationProvider));
    this.provideAppConfigProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideAppConfigFactory.create(
                builder.configModule, provideConfigRepositoryProvider));
    this.provideAdvertisingConfigProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideAdvertisingConfigFactory.create(
                builder.configModule, provideAppConfigProvider));
    // Persistence-backed ChannelHistoryController; DefaultPlayerFrontendController and
    // DefaultAppCoreController both receive this one instance.
    this.providePlayerFrontendControllerProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvidePlayerFrontendControllerFactory.create(
                builder.persistenceModule, applicationProvider));
    // The unscoped factory is created first and then wrapped, so all later requests go through the
    // scoped wrapper on the next line.
    this.defaultAudioServicePlaybackStateProvider =
        DefaultAudioServicePlaybackStateProvider_Factory.create(applicationProvider);
    // The raw cast lets a factory of the concrete class be stored as a Provider of the interface
    // it is bound to.
    this.bindAudioPlaybackStateBroadcastObserverProvider =
        DoubleCheck.provider((Provider) defaultAudioServicePlaybackStateProvider);
    // Built from the scoped playback-state provider, so the connectivity controller observes the
    // same playback-state object the application receives.
    this.defaultRestrictedConnectivityControllerProvider =
        DefaultRestrictedConnectivityController_Factory.create(
            applicationProvider, bindAudioPlaybackStateBroadcastObserverProvider);
    this.bindDefaultRestrictedConnectivityControllerProvider =
        DoubleCheck.provider((Provider) defaultRestrictedConnectivityControllerProvider);
    // Scoped AppSettings from the Application; the most widely injected value in this component.
    this.provideAppSettingsProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideAppSettingsFactory.create(
                builder.configModule, applicationProvider));
    // One OkHttpClient for the whole app, shared by every HTTP-backed controller and the message
    // upload worker.
    this.provideClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideClientFactory.create(builder.networkModule, applicationProvider));
    // One Gson instance, shared by the HTTP controllers that parse responses.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    // Derived from AppConfig, so it must follow provideAppConfigProvider.
    this.provideFirebaseConfigProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideFirebaseConfigFactory.create(
                builder.configModule, provideAppConfigProvider));
    // Combines the Application, HTTP client, Gson and FirebaseConfig; all four must already be
    // assigned above.
    this.provideSongInfoControllerInstanceProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideSongInfoControllerInstanceProviderFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideClientProvider,
                provideGsonProvider,
                provideFirebaseConfigProvider));
    this.provideFeaturesProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideFeaturesFactory.create(
                builder.configModule, provideAppConfigProvider));
    this.getPushSubscriptionControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_GetPushSubscriptionControllerFactory.create(builder.httpApiModule));
    // Needs both the features and the push subscription providers, so those two are assigned just
    // before it.
    this.provideArtistSubscriptionControllerProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideArtistSubscriptionControllerFactory.create(
                builder.persistenceModule,
                provideFeaturesProvider,
                getPushSubscriptionControllerProvider));
    // Built from the song info provider and the artist subscription controller; the resulting
    // dispatcher is shared by the player frontend controller, the app core controller and
    // player-related presenters.
    this.provideMultiChannelSongInfoDispatcherProvider =
        DoubleCheck.provider(
            ChannelsModule_ProvideMultiChannelSongInfoDispatcherFactory.create(
                builder.channelsModule,
                provideSongInfoControllerInstanceProvider,
                provideArtistSubscriptionControllerProvider));
    this.provideAdswizzSDKConfigProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideAdswizzSDKConfigFactory.create(builder.advertisementModule));
    // Tracking controller at key 0; it takes the AppComponent, advertising config and SDK config,
    // all assigned earlier.
    this.provideAdswizzTrackingControllerProvider =
        DoubleCheck.provider(
            TrackingControllerModule_ProvideAdswizzTrackingControllerFactory.create(
                builder.trackingControllerModule,
                provideAppComponentProvider,
                provideAdvertisingConfigProvider,
                provideAdswizzSDKConfigProvider));
    // Scoped backend config controller from the Application, AppConfig and HTTP client; many
    // screens and the sleep timer and wrong-direction controllers read it.
    this.provideBackendAppConfigControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideBackendAppConfigControllerFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideAppConfigProvider,
                provideClientProvider));
    // Tracking controller at key 1, built from AppSettings and the backend config controller.
    this.provideDefaultAudioStreamInterceptorProvider =
        DoubleCheck.provider(
            TrackingControllerModule_ProvideDefaultAudioStreamInterceptorFactory.create(
                builder.trackingControllerModule,
                provideAppSettingsProvider,
                provideBackendAppConfigControllerProvider));
    // Tracking controller at key 2.
    this.provideInfoOnlineTrackingControllerProvider =
        DoubleCheck.provider(
            TrackingControllerModule_ProvideInfoOnlineTrackingControllerFactory.create(
                builder.trackingControllerModule,
                applicationProvider,
                provideAppConfigProvider,
                provideAppComponentProvider));
    // Tracking controller at key 3.
    this.provideFirebaseTrackingControllerProvider =
        DoubleCheck.provider(
            TrackingControllerModule_ProvideFirebaseTrackingControllerFactory.create(
                builder.trackingControllerModule,
                applicationProvider,
                provideAppComponentProvider));
    // Tracking controller at key 4.
    this.provideKruxTrackingControllerProvider =
        DoubleCheck.provider(
            TrackingControllerModule_ProvideKruxTrackingControllerFactory.create(
                builder.trackingControllerModule,
                applicationProvider,
                provideAppComponentProvider));
    // Tracking controller stored under Integer.MAX_VALUE, the highest key in the map; it takes no
    // inputs other than its module.
    this.provideLoggingControllerProvider =
        DoubleCheck.provider(
            TrackingControllerModule_ProvideLoggingControllerFactory.create(
                builder.trackingControllerModule));
    // Provider-based twin of getMapOfIntegerAndTrackingController with the same six keys;
    // MapFactory calls each value provider on every get(), so the map is rebuilt per request while
    // its values stay the scoped instances.
    this.mapOfIntegerAndTrackingControllerProvider =
        MapFactory.<Integer, TrackingController>builder(6)
            .put(0, provideAdswizzTrackingControllerProvider)
            .put(1, provideDefaultAudioStreamInterceptorProvider)
            .put(2, provideInfoOnlineTrackingControllerProvider)
            .put(3, provideFirebaseTrackingControllerProvider)
            .put(4, provideKruxTrackingControllerProvider)
            .put(Integer.MAX_VALUE, provideLoggingControllerProvider)
            .build();
    // Left unscoped: the player frontend controller and the audio component each receive their own
    // MultiTrackingController through this factory.
    this.multiTrackingControllerProvider =
        MultiTrackingController_Factory.create(mapOfIntegerAndTrackingControllerProvider);
    // Gathers eight earlier providers; every one must be assigned above this line, which is why
    // the tracking, connectivity and song info setup precedes it.
    this.defaultPlayerFrontendControllerProvider =
        DefaultPlayerFrontendController_Factory.create(
            provideRadioApplicationProvider,
            providePrestreamControllerProvider,
            provideAdvertisingConfigProvider,
            providePlayerFrontendControllerProvider,
            bindDefaultRestrictedConnectivityControllerProvider,
            provideAppSettingsProvider,
            provideMultiChannelSongInfoDispatcherProvider,
            (Provider) multiTrackingControllerProvider);
    // Wraps the factory so that only one DefaultPlayerFrontendController is ever created by this
    // component.
    this.bindPlayerFrontendControllerProvider =
        DoubleCheck.provider((Provider) defaultPlayerFrontendControllerProvider);
    // Depends on the scoped player frontend controller, so the media session and the rest of the
    // app drive the same player controller.
    this.provideMediaSessionControllerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideMediaSessionControllerFactory.create(
                builder.playerModule, bindPlayerFrontendControllerProvider));
    // The streaming audio component combines the media session, prestream controller and a
    // MultiTrackingController.
    this.provideAudioComponentProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideAudioComponentFactory.create(
                builder.playerModule,
                applicationProvider,
                provideMediaSessionControllerProvider,
                providePrestreamControllerProvider,
                (Provider) multiTrackingControllerProvider));
    // A second AudioComponent that depends only on the Application; the application receives both
    // components separately.
    this.provideFileAudioComponentProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideFileAudioComponentFactory.create(
                builder.playerModule, applicationProvider));
    this.provideAppCoreControllerProvider =
        DoubleCheck.provider(AppModule_ProvideAppCoreControllerFactory.create(builder.appModule));
    // Three SDK settings derived from AppConfig, each scoped; all three are consumed by the
    // wrong-direction controller factory below.
    this.provideBoschSdkFleetIdProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideBoschSdkFleetIdFactory.create(
                builder.configModule, provideAppConfigProvider));
    this.provideBoschSdkDataPrivacyUrlProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideBoschSdkDataPrivacyUrlFactory.create(
                builder.configModule, provideAppConfigProvider));
    this.provideBoschSdiEnvironmentProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideBoschSdiEnvironmentFactory.create(
                builder.configModule, provideAppConfigProvider));
    // Scoped data observer built from the Application, HTTP client and FirebaseConfig.
    this.provideWrongDirectionDataObserverProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideWrongDirectionDataObserverFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideClientProvider,
                provideFirebaseConfigProvider));
    // Needs the three SDK values, the data observer and the backend config controller, so it is
    // placed after all of them.
    this.defaultWrongDirectionControllerProvider =
        DefaultWrongDirectionController_Factory.create(
            applicationProvider,
            provideAppSettingsProvider,
            provideBoschSdkFleetIdProvider,
            provideBoschSdkDataPrivacyUrlProvider,
            provideBoschSdiEnvironmentProvider,
            provideWrongDirectionDataObserverProvider,
            provideBackendAppConfigControllerProvider);
    // Wrapping makes the wrong-direction controller a single instance even though it is injected
    // from several places.
    this.bindControllerProvider = DoubleCheck.provider((Provider) defaultWrongDirectionControllerProvider);
    this.provideToolbarControllerProvider =
        DoubleCheck.provider(
            ToolbarModule_ProvideToolbarControllerFactory.create(
                builder.toolbarModule, applicationProvider));
    // Scoped capping controller, built before the advertisement controller that takes it.
    this.provideCappingControllerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideCappingControllerFactory.create(builder.advertisementModule));
    // The advertisement controller is the base of the interstitial, prestream interstitial and
    // banner controllers that follow.
    this.provideAdvertisementControllerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideAdvertisementControllerFactory.create(
                builder.advertisementModule, applicationProvider, provideCappingControllerProvider));
    // Depends on the advertisement controller, and the prestream factory on the next assignment
    // depends on it in turn.
    this.providePrestreamInterstitialControllerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvidePrestreamInterstitialControllerFactory.create(
                builder.advertisementModule,
                applicationProvider,
                provideAdvertisementControllerProvider));
    this.providePrestreamFactoryProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvidePrestreamFactoryFactory.create(
                builder.advertisementModule, providePrestreamInterstitialControllerProvider));
    // The channels, channel categories, advertisement data, menu and promotion controllers all
    // take the same four inputs: Application, HTTP client, Gson and FirebaseConfig.
    this.provideChannelsFrontendControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideChannelsFrontendControllerFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideClientProvider,
                provideGsonProvider,
                provideFirebaseConfigProvider));
    this.provideChannelCategoriesFrontendControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideChannelCategoriesFrontendControllerFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideClientProvider,
                provideGsonProvider,
                provideFirebaseConfigProvider));
    this.provideAdvertisementDataControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideAdvertisementDataControllerFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideClientProvider,
                provideGsonProvider,
                provideFirebaseConfigProvider));
    this.provideApplinkBroadcastControllerProvider =
        DoubleCheck.provider(
            ApplinkModule_ProvideApplinkBroadcastControllerFactory.create(
                builder.applinkModule, applicationProvider));
    // The banner controller needs the advertisement controller, advertising config and applink
    // controller, which is why the applink provider is assigned just before it.
    this.provideBannerControllerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideBannerControllerFactory.create(
                builder.advertisementModule,
                applicationProvider,
                provideAdvertisementControllerProvider,
                provideAdvertisingConfigProvider,
                provideApplinkBroadcastControllerProvider));
    // Stored separately from applicationProvider for injection points that take the Application
    // directly.
    this.application = builder.application;
    this.getIdProvider =
        DoubleCheck.provider(NoAdvertisementIdProvider_GetIdFactory.create(builder.noAdvertisementIdProvider));
    // Unlike the HTTP controllers above, this one takes AppConfig rather than the Application and
    // FirebaseConfig.
    this.provideNativeNewsControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideNativeNewsControllerFactory.create(
                builder.httpApiModule,
                provideClientProvider,
                provideGsonProvider,
                provideAppConfigProvider));
    this.provideMenuControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideMenuControllerFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideClientProvider,
                provideGsonProvider,
                provideFirebaseConfigProvider));
    // Playlist controller built from the HTTP client, Gson and FirebaseConfig; it takes no
    // Application.
    this.providePlaylistControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvidePlaylistControllerFactory.create(
                builder.httpApiModule, provideClientProvider, provideGsonProvider, provideFirebaseConfigProvider));
    this.provideInterstitialControllerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideInterstitialControllerFactory.create(
                builder.advertisementModule, applicationProvider, provideAdvertisementControllerProvider));
    // Scoped Config derived from AppConfig, read by the link controller factory, MainActivity, the
    // toolbar fragment and the toolbar radio list presenter.
    this.provideConfigProvider =
        DoubleCheck.provider(
            ConfigModule_ProvideConfigFactory.create(
                builder.configModule, provideAppConfigProvider));
    // Built from FirebaseConfig and Features; the chat controller below depends on it, so it must
    // come first.
    this.provideBadWordControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideBadWordControllerFactory.create(
                builder.httpApiModule, provideFirebaseConfigProvider, provideFeaturesProvider));
    this.targetModule = builder.targetModule;
    // Sleep timer controller factory from the Application, AppSettings and backend config
    // controller.
    this.defaultSleepTimerControllerProvider =
        DefaultSleepTimerController_Factory.create(
            applicationProvider,
            provideAppSettingsProvider,
            provideBackendAppConfigControllerProvider);
    this.bindControllerProvider2 = DoubleCheck.provider((Provider) defaultSleepTimerControllerProvider);
    // The promotion controller must be assigned before the news controller, which takes it as an
    // input.
    this.providePromotionControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvidePromotionControllerFactory.create(
                builder.httpApiModule,
                applicationProvider,
                provideClientProvider,
                provideGsonProvider,
                provideFirebaseConfigProvider));
    this.provideNewsControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideNewsControllerFactory.create(
                builder.httpApiModule,
                provideClientProvider,
                providePromotionControllerProvider,
                provideGsonProvider,
                provideAppConfigProvider));
    // Uses the bad word controller assigned above, plus FirebaseConfig, AppSettings and Features.
    this.provideChatControllerProvider =
        DoubleCheck.provider(
            HttpApiModule_ProvideChatControllerFactory.create(
                builder.httpApiModule,
                provideFirebaseConfigProvider,
                provideAppSettingsProvider,
                provideFeaturesProvider,
                provideBadWordControllerProvider));
    // Background work dispatcher and message upload service are each bound through a scoped
    // wrapper, so the messenger presenter in every activity shares one of each.
    this.defaultBackgroundWorkDispatcherProvider =
        DefaultBackgroundWorkDispatcher_Factory.create(applicationProvider);
    this.bindBackgroundWorkDispatcherProvider =
        DoubleCheck.provider((Provider) defaultBackgroundWorkDispatcherProvider);
    this.defaultMessageUploadServiceProvider = DefaultMessageUploadService_Factory.create(applicationProvider);
    this.bindMessageUploadServiceProvider = DoubleCheck.provider((Provider) defaultMessageUploadServiceProvider);
    this.provideBaseCloudFunctionUrlProvider =
        DoubleCheck.provider(ConfigModule_ProvideBaseCloudFunctionUrlFactory
                .create(builder.configModule, provideAppConfigProvider));
  }

  // Each call creates a new worker factory with its own WorkSubcomponentBuilder; the builder still
  // needs worker parameters and settings before its build() succeeds.
  @Override
  public DaggerWorkerFactory daggerWorkerFactory() {
    return new DaggerWorkerFactory(new WorkSubcomponentBuilder());
  }

  // Returns a fresh builder each time, so settings given to one builder never leak into another.
  @Override
  public WorkSubcomponent.Builder workerSubcomponentBuilder() {
    return new WorkSubcomponentBuilder();
  }

  // Fills the RadioApplication fields from the app-level scoped providers.
  @Override
  public void inject(RadioApplication application) {
    injectRadioApplication(application);
  }

  @Override
  public void inject(WebFragment webFragment) {
    injectWebFragment(webFragment);
  }

  @Override
  public void inject(MessagingService messagingService) {
    injectMessagingService(messagingService);
  }

  @Override
  public void inject(DefaultPrestreamController defaultPrestreamController) {
    injectDefaultPrestreamController(defaultPrestreamController);
  }

  @Override
  public void inject(AdswizzTrackingController adswizzTrackingController) {
    injectAdswizzTrackingController(adswizzTrackingController);
  }

  @Override
  public void inject(FirebaseTrackingController firebaseTrackingController) {
    injectFirebaseTrackingController(firebaseTrackingController);
  }

  @Override
  public void inject(InfoOnlineTrackingController infoOnlineTrackingController) {
    injectInfoOnlineTrackingController(infoOnlineTrackingController);
  }

  @Override
  public void inject(KruxTrackingController kruxTrackingController) {
    injectKruxTrackingController(kruxTrackingController);
  }

  @Override
  public void inject(DefaultAppCoreController defaultAppCoreController) {
    injectDefaultAppCoreController(defaultAppCoreController);
  }

  @Override
  public void inject(WrongDirectionService wrongDirectionService) {
    injectWrongDirectionService(wrongDirectionService);
  }

  // Returns the scoped instance, the same object injected everywhere else as the
  // PlayerFrontendController.
  @Override
  public PlayerFrontendController playerFrontendController() {
    return bindPlayerFrontendControllerProvider.get();
  }

  // Sets no members; the passed controller is returned to the caller unchanged.
  @Override
  public void inject(DefaultToolbarController defaultToolbarController) {
  }

  // Each call creates a new activity component with its own activity-scoped providers, so link
  // controllers, presenters and activity references are not shared between components, while
  // app-level singletons still are.
  @Override
  public ActivityComponent add(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  // Seven fields, all from scoped providers; the connectivity controller is handed to the setter
  // for the sonar playback controller, and the playback-state provider to the audio stream
  // observer setter.
  private RadioApplication injectRadioApplication(RadioApplication instance) {
    RadioApplication_MembersInjector.injectAudioComponent(instance, provideAudioComponentProvider.get());
    RadioApplication_MembersInjector.injectFileAudioComponent(instance, provideFileAudioComponentProvider.get());
    RadioApplication_MembersInjector.injectAppCoreController(instance, provideAppCoreControllerProvider.get());
    RadioApplication_MembersInjector.injectWrongDirectionController(instance, bindControllerProvider.get());
    RadioApplication_MembersInjector.injectAudioStreamObserver(instance, bindAudioPlaybackStateBroadcastObserverProvider.get());
    RadioApplication_MembersInjector.injectSonarPlaybackController(instance, bindDefaultRestrictedConnectivityControllerProvider.get());
    RadioApplication_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    return instance;
  }

  // The tracking controller is a new MultiTrackingController for this fragment, built over the
  // shared tracking controllers.
  private WebFragment injectWebFragment(WebFragment instance) {
    WebFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
    WebFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
    return instance;
  }

  private MessagingService injectMessagingService(MessagingService instance) {
    MessagingService_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    return instance;
  }

  // Fills the prestream controller's advertisement controller, settings, advertising config and
  // prestream factory from the scoped providers.
  private DefaultPrestreamController injectDefaultPrestreamController(DefaultPrestreamController instance) {
    DefaultPrestreamController_MembersInjector.injectAdvertisementController(instance, provideAdvertisementControllerProvider.get());
    DefaultPrestreamController_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    DefaultPrestreamController_MembersInjector.injectAdvertisingConfig(instance, provideAdvertisingConfigProvider.get());
    DefaultPrestreamController_MembersInjector.injectPrestreamFactory(instance, providePrestreamFactoryProvider.get());
    return instance;
  }

  // The first two tracking controllers only receive the members shared through
  // SettingsAwareTrackingController: AppSettings and the Application.
  private AdswizzTrackingController injectAdswizzTrackingController(AdswizzTrackingController instance) {
    SettingsAwareTrackingController_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    SettingsAwareTrackingController_MembersInjector.injectApplication(instance, application);
    return instance;
  }

  private FirebaseTrackingController injectFirebaseTrackingController(FirebaseTrackingController instance) {
    SettingsAwareTrackingController_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    SettingsAwareTrackingController_MembersInjector.injectApplication(instance, application);
    return instance;
  }

  // Adds AppConfig after the shared settings-aware members.
  private InfoOnlineTrackingController injectInfoOnlineTrackingController(InfoOnlineTrackingController instance) {
    SettingsAwareTrackingController_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    SettingsAwareTrackingController_MembersInjector.injectApplication(instance, application);
    InfoOnlineTrackingController_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
    return instance;
  }

  // Adds AppConfig and the advertisement id observable from NoAdvertisementIdProvider after the
  // shared settings-aware members.
  private KruxTrackingController injectKruxTrackingController(KruxTrackingController instance) {
    SettingsAwareTrackingController_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
    SettingsAwareTrackingController_MembersInjector.injectApplication(instance, application);
    KruxTrackingController_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
    KruxTrackingController_MembersInjector.injectAdvertisementIdObservable(instance, getIdProvider.get());
    return instance;
  }

  // Sets eleven collaborators on the core controller; the channel history controller comes from
  // providePlayerFrontendControllerProvider, which yields the persistence-backed
  // ChannelHistoryController, not the PlayerFrontendController.
  private DefaultAppCoreController injectDefaultAppCoreController(DefaultAppCoreController instance) {
    DefaultAppCoreController_MembersInjector.injectSetPlayerFrontendController$app_regenbogen2Release(instance, bindPlayerFrontendControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetChannelsFrontendController$app_regenbogen2Release(instance, provideChannelsFrontendControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetChannelCategoriesFrontendController$app_regenbogen2Release(instance, provideChannelCategoriesFrontendControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetAdvertisementDataController$app_regenbogen2Release(instance, provideAdvertisementDataControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetAdvertisementController$app_regenbogen2Release(instance, provideAdvertisementControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetBannerController$app_regenbogen2Release(instance, provideBannerControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetChannelHistoryController$app_regenbogen2Release(instance, providePlayerFrontendControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetBackendAppConfigController$app_regenbogen2Release(instance, provideBackendAppConfigControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetPushSubscriptionController$app_regenbogen2Release(instance, getPushSubscriptionControllerProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetMultiSongInfoDispatcher$app_regenbogen2Release(instance, provideMultiChannelSongInfoDispatcherProvider.get());
    DefaultAppCoreController_MembersInjector.injectSetAppSettings$app_regenbogen2Release(instance, provideAppSettingsProvider.get());
    return instance;
  }

  // The controller and the wrong-direction controller setters both receive the same scoped
  // WrongDirectionController.
  private WrongDirectionService injectWrongDirectionService(WrongDirectionService instance) {
    WrongDirectionService_MembersInjector.injectController(instance, bindControllerProvider.get());
    WrongDirectionService_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
    WrongDirectionService_MembersInjector.injectWrongDirectionController(instance, bindControllerProvider.get());
    return instance;
  }

  // Non-static inner class so the worker subcomponent it builds can read this component's
  // providers; it holds the per-work inputs until build().
  private final class WorkSubcomponentBuilder implements WorkSubcomponent.Builder {
    private WorkSubcomponentBuilder() {
    }

    /**
     * Both inputs are required; if either is missing, build() throws IllegalStateException naming
     * the missing class, with worker parameters checked first.
     */
    @Override
    public WorkSubcomponent build() {
      if (workerParameters == null) {
        throw new IllegalStateException(WorkerParameters.class.getCanonicalName() + " must be set");
      }
      if (workerSettings == null) {
        throw new IllegalStateException(WorkerSettings.class.getCanonicalName() + " must be set");
      }
      return new WorkSubcomponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException at the setter, so build() only ever sees null when
     * the setter was never called.
     */
    @Override
    public WorkSubcomponentBuilder workerParameters(WorkerParameters workerParameters) {
      this.workerParameters = Preconditions.checkNotNull(workerParameters);
      return this;
    }

    /**
     * Same null rejection as workerParameters; returns this so calls can be chained.
     */
    @Override
    public WorkSubcomponentBuilder workerSettings(WorkerSettings workerSettings) {
      this.workerSettings = Preconditions.checkNotNull(workerSettings);
      return this;
    }

    private WorkerParameters workerParameters;

    private WorkerSettings workerSettings;
  }

  // Per-work graph: wraps one WorkerParameters and one WorkerSettings and combines them with the
  // app-level providers to build worker instances.
  private final class WorkSubcomponentImpl implements WorkSubcomponent {
    private WorkSubcomponentImpl(WorkSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a new immutable map per call, keyed by worker class; the values are unscoped
     * factories, so each get() constructs a new worker. The raw casts let factories of concrete
     * worker types sit in a map of Provider of ListenableWorker.
     */
    @Override
    public Map<Class<? extends ListenableWorker>, Provider<ListenableWorker>> workers() {
      return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ListenableWorker>>of(
          DeleteCachedFileWorker.class, (Provider) deleteCachedFileWorkerProvider,
          DownscaleImageWorker.class, (Provider) downscaleImageWorkerProvider,
          MessageUploadWorker.class, (Provider) messageUploadWorkerProvider);
    }

    /**
     * Order matters: the parameters provider is assigned before the two workers that need it, and
     * the settings provider before the upload worker.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WorkSubcomponentBuilder builder) {
      // The builder has already checked these inputs, so the constant Providers wrap non-null
      // values.
      this.workerParametersProvider = InstanceFactory.create(builder.workerParameters);
      // The cached-file and image downscale workers need only the Application and the worker
      // parameters.
      this.deleteCachedFileWorkerProvider =
          DeleteCachedFileWorker_Factory.create(applicationProvider, workerParametersProvider);
      this.downscaleImageWorkerProvider =
          DownscaleImageWorker_Factory.create(applicationProvider, workerParametersProvider);
      this.workerSettingsProvider = InstanceFactory.create(builder.workerSettings);
      // Mixes per-work inputs with app-wide singletons: settings, config, the shared HTTP client
      // and the base URL.
      this.messageUploadWorkerProvider =
          MessageUploadWorker_Factory.create(
              applicationProvider,
              workerParametersProvider,
              workerSettingsProvider,
              provideAppSettingsProvider,
              provideAppConfigProvider,
              provideClientProvider,
              provideBaseCloudFunctionUrlProvider);
    }

    private Provider<WorkerParameters> workerParametersProvider;

    private DeleteCachedFileWorker_Factory deleteCachedFileWorkerProvider;

    private DownscaleImageWorker_Factory downscaleImageWorkerProvider;

    private Provider<WorkerSettings> workerSettingsProvider;

    private MessageUploadWorker_Factory messageUploadWorkerProvider;
  }

  // Activity-level graph created by add(ActivityModule); its DoubleCheck providers give one
  // instance per activity component, and as an inner class it reads every app-level provider of
  // the enclosing component.
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Offers this activity component as a Provider so the link controller module can receive it.
     */
    private Provider<ActivityComponent> activityComponentProvider;

    /**
     * Created inside initialize() rather than supplied by a builder.
     */
    private LinkModule linkModule;

    private Provider<LinkController> provideLinkControllerProvider;

    /**
     * Created inside initialize(); the presenter lookups below call it directly on every request.
     */
    private PresentationModule presentationModule;

    private ActivityModule activityModule;

    private Provider<Activity> provideActivityProvider;

    private Provider<ActivityReference> provideActivityReferenceProvider;

    /**
     * Unscoped factory, read only through providePlayerControlsPresenterProvider.
     */
    private BottomPlayerControlsPresenterImpl_Factory bottomPlayerControlsPresenterImplProvider;

    private Provider<PlayerControlsPresenter> providePlayerControlsPresenterProvider;

    private Provider<AppCompatActivity> provideAppCompatActivityProvider;

    private Provider<SnackbarPresenter> provideSnackbarPresenter$app_regenbogen2ReleaseProvider;

    private Provider<AdvertisementPresenter>
        providePrestreamPresenterImpl$app_regenbogen2ReleaseProvider;

    private DefaultSleepTimerViewPresenter_Factory defaultSleepTimerViewPresenterProvider;

    private Provider<SleepTimerViewPresenter> bindPresenterProvider;

    private DefaultPagerFragmentDecorator_Factory defaultPagerFragmentDecoratorProvider;

    private Provider<PagerFragmentDecorator> bindDefaultPagerFragmentDecoratorProvider;

    /**
     * Only add() on the enclosing component calls this.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    /**
     * Assigns activity-level providers in dependency order; the link controller and activity
     * reference are set up before the presenters that need them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {
      // A new LinkModule per activity component; there is no way to supply a different one here.
      this.linkModule = new LinkModule();
      // Wraps this component before it is fully initialised; this works because the link
      // controller is built lazily on its first get().
      this.activityComponentProvider = InstanceFactory.<ActivityComponent>create(this);
      // One LinkController per activity component, shared by its presenters and fragments.
      this.provideLinkControllerProvider =
          DoubleCheck
              .provider(LinkModule_ProvideLinkControllerFactory.create(linkModule, activityComponentProvider));
      this.presentationModule = new PresentationModule();
      // Throws NullPointerException during add() when the module is null; the activity factories
      // below read the parameter, and this check runs before any of them.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      this.provideActivityProvider =
          DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      // Built from the scoped Activity provider, so the reference wraps the same Activity object
      // this component hands out.
      this.provideActivityReferenceProvider =
          DoubleCheck
              .provider(
                  ActivityModule_ProvideActivityReferenceFactory.create(
                      activityModuleParam, provideActivityProvider));
      // Combines the activity-scoped link controller and activity reference with app-level
      // controllers.
      this.bottomPlayerControlsPresenterImplProvider =
          BottomPlayerControlsPresenterImpl_Factory.create(
              provideLinkControllerProvider,
              provideActivityReferenceProvider,
              provideBackendAppConfigControllerProvider,
              bindPlayerFrontendControllerProvider,
              provideArtistSubscriptionControllerProvider,
              provideMultiChannelSongInfoDispatcherProvider,
              provideInterstitialControllerProvider);
      // Wrapped so each activity component keeps one player controls presenter, which MainActivity
      // receives.
      this.providePlayerControlsPresenterProvider =
          DoubleCheck.provider((Provider) bottomPlayerControlsPresenterImplProvider);
      // A separate module method from provideActivityProvider; AppCompatActivity consumers such as
      // the messenger presenters and the media picker go through this one.
      this.provideAppCompatActivityProvider =
          DoubleCheck
              .provider(ActivityModule_ProvideAppCompatActivityFactory.create(activityModuleParam));
      this.provideSnackbarPresenter$app_regenbogen2ReleaseProvider =
          DoubleCheck
              .provider(
                  ActivityModule_ProvideSnackbarPresenter$app_regenbogen2ReleaseFactory.create(
                      activityModuleParam));
      // Supplies the AdvertisementPresenter given to MainActivity and BaseNowPlayingActivity.
      this.providePrestreamPresenterImpl$app_regenbogen2ReleaseProvider =
          DoubleCheck
              .provider(
                  ActivityModule_ProvidePrestreamPresenterImpl$app_regenbogen2ReleaseFactory.create(
                      activityModuleParam));
      // The view presenter is per activity component, while bindControllerProvider2 is app-scoped,
      // so every activity's view presenter talks to the one sleep timer controller.
      this.defaultSleepTimerViewPresenterProvider =
          DefaultSleepTimerViewPresenter_Factory.create(
              provideAppCompatActivityProvider,
              provideBackendAppConfigControllerProvider,
              provideLinkControllerProvider,
              bindControllerProvider2);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) defaultSleepTimerViewPresenterProvider);
      // Pager decorator built from the Activity, backend config, link controller and AppConfig; it
      // is wrapped on the next line so each activity component keeps one.
      this.defaultPagerFragmentDecoratorProvider =
          DefaultPagerFragmentDecorator_Factory.create(
              provideActivityProvider,
              provideBackendAppConfigControllerProvider,
              provideLinkControllerProvider,
              provideAppConfigProvider);
      this.bindDefaultPagerFragmentDecoratorProvider =
          DoubleCheck.provider((Provider) defaultPagerFragmentDecoratorProvider);
    }

    @Override
    public void inject(LinkControllerFactory linkControllerFactory) {
      injectLinkControllerFactory(linkControllerFactory);
    }

    /**
     * Returns the activity-scoped instance, the same LinkController injected into this component's
     * fragments and presenters.
     */
    @Override
    public LinkController linkController() {
      return provideLinkControllerProvider.get();
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets no members on the activity.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
    }

    @Override
    public void inject(BaseNowPlayingActivity baseNowPlayingActivity) {
      injectBaseNowPlayingActivity(baseNowPlayingActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(NavigationFragment navigationFragment) {
      injectNavigationFragment(navigationFragment);
    }

    @Override
    public void inject(RadioPagerFragment radioPagerFragment) {
      injectRadioPagerFragment(radioPagerFragment);
    }

    @Override
    public void inject(RadioListFragment radioListFragment) {
      injectRadioListFragment(radioListFragment);
    }

    @Override
    public void inject(ToolbarFragment toolbarFragment) {
      injectToolbarFragment(toolbarFragment);
    }

    @Override
    public void inject(PlaylistDetailFragment playlistDetailFragment) {
      injectPlaylistDetailFragment(playlistDetailFragment);
    }

    @Override
    public void inject(NewsAndPromotionsListFragment newsAndPromotionsListFragment) {
      injectNewsAndPromotionsListFragment(newsAndPromotionsListFragment);
    }

    @Override
    public void inject(PlaylistSelectionFragment playlistSelectionFragment) {
      injectPlaylistSelectionFragment(playlistSelectionFragment);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(MainRowPresenter mainRowPresenter) {
      injectMainRowPresenter(mainRowPresenter);
    }

    /**
     * Sets no members on the activity.
     */
    @Override
    public void inject(TvNewsActivity tvNewsActivity) {
    }

    @Override
    public void inject(TVPlaylistFragment tVPlaylistFragment) {
      injectTVPlaylistFragment(tVPlaylistFragment);
    }

    @Override
    public void inject(RadioListPresenterImpl radioListPresenterImpl) {
      injectRadioListPresenterImpl(radioListPresenterImpl);
    }

    @Override
    public void inject(ToolbarRadioListPresenterImpl toolbarRadioListPresenterImpl) {
      injectToolbarRadioListPresenterImpl(toolbarRadioListPresenterImpl);
    }

    @Override
    public void inject(BaseActivityPresenter baseActivityPresenter) {
      injectBaseActivityPresenter(baseActivityPresenter);
    }

    @Override
    public void inject(SnackbarPresenterImpl snackbarPresenterImpl) {
      injectSnackbarPresenterImpl(snackbarPresenterImpl);
    }

    @Override
    public void inject(PlayerControlsPresenterImpl playerControlsPresenterImpl) {
      injectPlayerControlsPresenterImpl(playerControlsPresenterImpl);
    }

    @Override
    public void inject(BottomPlayerControlsPresenterImpl bottomPlayerControlsPresenterImpl) {
      injectBottomPlayerControlsPresenterImpl(bottomPlayerControlsPresenterImpl);
    }

    /**
     * Sets no members on the presenter.
     */
    @Override
    public void inject(RadioListPresenter radioListPresenter) {
    }

    @Override
    public void inject(TVTextDetailActivity tVTextDetailActivity) {
      injectTVTextDetailActivity(tVTextDetailActivity);
    }

    @Override
    public void inject(TVActivity tVActivity) {
      injectTVActivity(tVActivity);
    }

    /**
     * Sets no members on the fragment.
     */
    @Override
    public void inject(TvNewsDetailFragment tvNewsDetailFragment) {
    }

    @Override
    public void inject(AdvertisementPresenterImpl advertisementPresenterImpl) {
      injectAdvertisementPresenterImpl(advertisementPresenterImpl);
    }

    @Override
    public void inject(PlaylistDetailPresenterImpl playlistDetailPresenterImpl) {
      injectPlaylistDetailPresenterImpl(playlistDetailPresenterImpl);
    }

    @Override
    public void inject(SleepTimerSettingsFragment sleepTimerSettingsFragment) {
      injectSleepTimerSettingsFragment(sleepTimerSettingsFragment);
    }

    @Override
    public void inject(MessengerFragment messengerFragment) {
      injectMessengerFragment(messengerFragment);
    }

    @Override
    public void inject(DefaultAudioMessengerPresenter defaultAudioMessengerPresenter) {
      injectDefaultAudioMessengerPresenter(defaultAudioMessengerPresenter);
    }

    @Override
    public void inject(DefaultImagePickerMessengerPresenter defaultImagePickerMessengerPresenter) {
      injectDefaultImagePickerMessengerPresenter(defaultImagePickerMessengerPresenter);
    }

    @Override
    public void inject(DefaultMessengerPresenter defaultMessengerPresenter) {
      injectDefaultMessengerPresenter(defaultMessengerPresenter);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(DefaultSettingsPresenter defaultSettingsPresenter) {
      injectDefaultSettingsPresenter(defaultSettingsPresenter);
    }

    @Override
    public void inject(
        ArtistSubscriptionSettingsPresenter artistSubscriptionSettingsPresenter) {
      injectArtistSubscriptionSettingsPresenter(artistSubscriptionSettingsPresenter);
    }

    @Override
    public void inject(UserSettingsFragment userSettingsFragment) {
      injectUserSettingsFragment(userSettingsFragment);
    }

    @Override
    public void inject(DefaultUserSettingsPresenter defaultUserSettingsPresenter) {
      injectDefaultUserSettingsPresenter(defaultUserSettingsPresenter);
    }

    @Override
    public void inject(ModifyUserSettingsPresenter modifyUserSettingsPresenter) {
      injectModifyUserSettingsPresenter(modifyUserSettingsPresenter);
    }

    /**
     * Returns a new builder per call; the caller must pass a SettingsParameter before build().
     */
    @Override
    public SettingsSubComponent.Builder settingsSubComponentBuilder() {
      return new SettingsSubComponentBuilder();
    }

    @Override
    public void inject(TVFragment tVFragment) {
      injectTVFragment(tVFragment);
    }

    @Override
    public void inject(TVSettingsFirstStepFragment tVSettingsFirstStepFragment) {
      injectTVSettingsFirstStepFragment(tVSettingsFirstStepFragment);
    }

    @Override
    public void inject(TvNewsFragment tvNewsFragment) {
      injectTvNewsFragment(tvNewsFragment);
    }

    /**
     * Fills the link controller factory; its tracking controller is a new MultiTrackingController
     * made for this call.
     */
    private LinkControllerFactory injectLinkControllerFactory(LinkControllerFactory instance) {
      LinkControllerFactory_MembersInjector.injectSetActivity(instance, provideActivityProvider.get());
      LinkControllerFactory_MembersInjector.injectSetPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      LinkControllerFactory_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      LinkControllerFactory_MembersInjector.injectSetConfig(instance, provideConfigProvider.get());
      LinkControllerFactory_MembersInjector.injectSetTrackingController(instance, getMultiTrackingController());
      LinkControllerFactory_MembersInjector.injectSetInterstitialController(instance, provideInterstitialControllerProvider.get());
      return instance;
    }

    /**
     * Sets twenty members in one pass. Most come from scoped providers, but the on-going
     * presenter, adaptive view controller and splash presenter are created anew on each call.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPlayerControlsPresenter(instance, providePlayerControlsPresenterProvider.get());
      MainActivity_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      MainActivity_MembersInjector.injectMenuController(instance, provideMenuControllerProvider.get());
      MainActivity_MembersInjector.injectPrestreamController(instance, providePrestreamControllerProvider.get());
      MainActivity_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      MainActivity_MembersInjector.injectAppCoreController(instance, provideAppCoreControllerProvider.get());
      MainActivity_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      MainActivity_MembersInjector.injectAdvertisementController(instance, provideAdvertisementControllerProvider.get());
      MainActivity_MembersInjector.injectConfig(instance, provideConfigProvider.get());
      MainActivity_MembersInjector.injectInterstitialController(instance, provideInterstitialControllerProvider.get());
      MainActivity_MembersInjector.injectBrirevioPrestreamInterstitialController(instance, providePrestreamInterstitialControllerProvider.get());
      MainActivity_MembersInjector.injectWrongDirectionController(instance, bindControllerProvider.get());
      // Built fresh per injection from the activity-scoped AppCompatActivity and the shared
      // AppSettings.
      MainActivity_MembersInjector.injectOnGoingPresenter(instance, getDefaultOnGoingPresenter());
      MainActivity_MembersInjector.injectViewController(instance, getAdaptiveViewController());
      MainActivity_MembersInjector.injectSnackbarPresenter(instance, provideSnackbarPresenter$app_regenbogen2ReleaseProvider.get());
      MainActivity_MembersInjector.injectAdvertisementPresenter(instance, providePrestreamPresenterImpl$app_regenbogen2ReleaseProvider.get());
      MainActivity_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      MainActivity_MembersInjector.injectBadWordController(instance, provideBadWordControllerProvider.get());
      // Calls the target module directly, so no provider caches the splash presenter.
      MainActivity_MembersInjector.injectSplashPresenter(instance, TargetModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(targetModule));
      MainActivity_MembersInjector.injectSleepTimerViewPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    /**
     * Shares the advertisement presenter and player-related singletons with MainActivity; only the
     * MultiTrackingController is new for this call.
     */
    private BaseNowPlayingActivity injectBaseNowPlayingActivity(BaseNowPlayingActivity instance) {
      BaseNowPlayingActivity_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseNowPlayingActivity_MembersInjector.injectAdvertisementPresenter(instance, providePrestreamPresenterImpl$app_regenbogen2ReleaseProvider.get());
      BaseNowPlayingActivity_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      BaseNowPlayingActivity_MembersInjector.injectArtistSubscriptionController(instance, provideArtistSubscriptionControllerProvider.get());
      BaseNowPlayingActivity_MembersInjector.injectMultiSongInfoDispatcher(instance, provideMultiChannelSongInfoDispatcherProvider.get());
      BaseNowPlayingActivity_MembersInjector.injectInterstitialController(instance, provideInterstitialControllerProvider.get());
      return instance;
    }

    /**
     * Base fragment members; each fragment injector below sets these same two first and then its
     * own members.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      return instance;
    }

    /**
     * Returns a new presenter per call; MainActivity and DefaultSettingsPresenter therefore
     * receive different instances.
     */
    private DefaultOnGoingPresenter getDefaultOnGoingPresenter() {
      return new DefaultOnGoingPresenter(
           provideAppCompatActivityProvider.get(),
           provideAppSettingsProvider.get());
    }

    /**
     * A new view controller per call, built around the activity-scoped AppCompatActivity.
     */
    private AdaptiveViewController getAdaptiveViewController() {
      return new AdaptiveViewController(
           provideAppCompatActivityProvider.get());
    }

    /**
     * Adds the activity-scoped link controller and the app-level menu controller after the base
     * members.
     */
    private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      NavigationFragment_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      NavigationFragment_MembersInjector.injectMenuController(instance, provideMenuControllerProvider.get());
      return instance;
    }

    /**
     * The player controls and channel pager presenters come from PresentationModule per call; the
     * decorator is the activity-scoped one wrapped in a present Optional, since the scoped
     * provider does not hand out null here.
     */
    private RadioPagerFragment injectRadioPagerFragment(RadioPagerFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      RadioPagerFragment_MembersInjector.injectSleepTimerViewPresenter(instance, bindPresenterProvider.get());
      RadioPagerFragment_MembersInjector.injectPlayerControlsPresenter(instance, getNamedPlayerControlsPresenter());
      RadioPagerFragment_MembersInjector.injectChannelPagerPresenter(instance, getNamedChannelPagerPresenter());
      RadioPagerFragment_MembersInjector.injectPagerDecorator(instance, Optional.of(bindDefaultPagerFragmentDecoratorProvider.get()));
      return instance;
    }

    /**
     * The radio list presenter is obtained from PresentationModule with this component, anew on
     * each injection.
     */
    private RadioListFragment injectRadioListFragment(RadioListFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      RadioListFragment_MembersInjector.injectRadioListPresenter(instance, getNamedRadioListPresenter());
      return instance;
    }

    /**
     * The toolbar controller is set twice, once by the base fragment injector and once by the
     * toolbar fragment injector, and both get the same scoped instance.
     */
    private ToolbarFragment injectToolbarFragment(ToolbarFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      ToolbarFragment_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      ToolbarFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      ToolbarFragment_MembersInjector.injectToolbarRadioListPresenter(instance, getNamedToolbarRadioListPresenter());
      ToolbarFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
      ToolbarFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      ToolbarFragment_MembersInjector.injectWrongDirectionController(instance, bindControllerProvider.get());
      return instance;
    }

    /**
     * The playlist presenter is a module call, not a scoped provider, so each injection gets
     * whatever that call returns.
     */
    private PlaylistDetailFragment injectPlaylistDetailFragment(PlaylistDetailFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      PlaylistDetailFragment_MembersInjector.injectPlaylistPresenter(instance, PresentationModule_ProvidePlaylistDetailPresenterFactory.proxyProvidePlaylistDetailPresenter(presentationModule));
      return instance;
    }

    /**
     * The news and promotions presenter is built from the news controller and the link controller
     * for this injection.
     */
    private NewsAndPromotionsListFragment injectNewsAndPromotionsListFragment(NewsAndPromotionsListFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      NewsAndPromotionsListFragment_MembersInjector.injectNewsAndPromotionsListPresenter(instance, getNamedNewsAndPromotionsListPresenter());
      return instance;
    }

    /**
     * The playlist selection presenter is built from the player frontend controller and link
     * controller for this injection.
     */
    private PlaylistSelectionFragment injectPlaylistSelectionFragment(
        PlaylistSelectionFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      PlaylistSelectionFragment_MembersInjector.injectPlaylistSelectionPresenter(instance, getNamedPlaylistSelectionPresenter());
      return instance;
    }

    /**
     * The chat presenter is built from the AppCompatActivity and the shared chat controller for
     * this injection.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      ChatFragment_MembersInjector.injectChatPresenter(instance, getChatPresenter());
      return instance;
    }

    /**
     * Needs no activity-level values; both members come from app-level scoped providers.
     */
    private MainRowPresenter injectMainRowPresenter(MainRowPresenter instance) {
      MainRowPresenter_MembersInjector.injectMultiSongInfoDispatcher(instance, provideMultiChannelSongInfoDispatcherProvider.get());
      MainRowPresenter_MembersInjector.injectPlaylistRxController(instance, providePlaylistControllerProvider.get());
      return instance;
    }

    /**
     * Uses the same PresentationModule call as PlaylistDetailFragment, without the base fragment
     * members.
     */
    private TVPlaylistFragment injectTVPlaylistFragment(TVPlaylistFragment instance) {
      TVPlaylistFragment_MembersInjector.injectPlaylistPresenter(instance, PresentationModule_ProvidePlaylistDetailPresenterFactory.proxyProvidePlaylistDetailPresenter(presentationModule));
      return instance;
    }

    /**
     * The backend config controller is set twice, by the base presenter injector and by the radio
     * list injector, with the same scoped instance.
     */
    private RadioListPresenterImpl injectRadioListPresenterImpl(RadioListPresenterImpl instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      BaseRadioListPresenterImpl_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      BaseRadioListPresenterImpl_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      BaseRadioListPresenterImpl_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      BaseRadioListPresenterImpl_MembersInjector.injectInterstitialController(instance, provideInterstitialControllerProvider.get());
      return instance;
    }

    /**
     * Base presenter members, then the player frontend controller and link controller.
     */
    private ToolbarRadioListPresenterImpl injectToolbarRadioListPresenterImpl(
        ToolbarRadioListPresenterImpl instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      BaseToolbarRadioListPresenterImpl_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      BaseToolbarRadioListPresenterImpl_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      return instance;
    }

    /**
     * Only the two base presenter members: activity reference and backend config controller.
     */
    private BaseActivityPresenter injectBaseActivityPresenter(BaseActivityPresenter instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * Base presenter members plus the link controller and the Application instance.
     */
    private SnackbarPresenterImpl injectSnackbarPresenterImpl(SnackbarPresenterImpl instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      SnackbarPresenterImpl_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      SnackbarPresenterImpl_MembersInjector.injectApplication(instance, application);
      return instance;
    }

    /**
     * Base presenter members, then four player-related controllers.
     */
    private PlayerControlsPresenterImpl injectPlayerControlsPresenterImpl(
        PlayerControlsPresenterImpl instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectArtistSubscriptionController(instance, provideArtistSubscriptionControllerProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectMultiSongInfoDispatcher(instance, provideMultiChannelSongInfoDispatcherProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectInterstitialController(instance, provideInterstitialControllerProvider.get());
      return instance;
    }

    /**
     * Receives the same member set as PlayerControlsPresenterImpl through that class's injector.
     */
    private BottomPlayerControlsPresenterImpl injectBottomPlayerControlsPresenterImpl(
        BottomPlayerControlsPresenterImpl instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectArtistSubscriptionController(instance, provideArtistSubscriptionControllerProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectMultiSongInfoDispatcher(instance, provideMultiChannelSongInfoDispatcherProvider.get());
      PlayerControlsPresenterImpl_MembersInjector.injectInterstitialController(instance, provideInterstitialControllerProvider.get());
      return instance;
    }

    /**
     * Only the tracking controller, a new MultiTrackingController for this call.
     */
    private TVTextDetailActivity injectTVTextDetailActivity(TVTextDetailActivity instance) {
      TVTextDetailActivity_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      return instance;
    }

    /**
     * Four app-level members; nothing activity-scoped is used.
     */
    private TVActivity injectTVActivity(TVActivity instance) {
      TVActivity_MembersInjector.injectAppCoreController(instance, provideAppCoreControllerProvider.get());
      TVActivity_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      TVActivity_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      TVActivity_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * Base presenter members plus the shared advertisement controller.
     */
    private AdvertisementPresenterImpl injectAdvertisementPresenterImpl(
        AdvertisementPresenterImpl instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      AdvertisementPresenterImpl_MembersInjector.injectAdvertisementController(instance, provideAdvertisementControllerProvider.get());
      return instance;
    }

    /**
     * The snackbar presenter is the activity-scoped one, and the tracking controller is a new
     * wrapper per injection.
     */
    private PlaylistDetailPresenterImpl injectPlaylistDetailPresenterImpl(
        PlaylistDetailPresenterImpl instance) {
      BaseActivityPresenter_MembersInjector.injectSetActivityReference(instance, provideActivityReferenceProvider.get());
      BaseActivityPresenter_MembersInjector.injectSetBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      PlaylistDetailPresenterImpl_MembersInjector.injectSetTrackingController$app_regenbogen2Release(instance, getMultiTrackingController());
      PlaylistDetailPresenterImpl_MembersInjector.injectSetArtistSubscriptionController$app_regenbogen2Release(instance, provideArtistSubscriptionControllerProvider.get());
      PlaylistDetailPresenterImpl_MembersInjector.injectSetSnackbarPresenter$app_regenbogen2Release(instance, provideSnackbarPresenter$app_regenbogen2ReleaseProvider.get());
      PlaylistDetailPresenterImpl_MembersInjector.injectSetPlaylistRxController$app_regenbogen2Release(instance, providePlaylistControllerProvider.get());
      return instance;
    }

    /**
     * The sleep timer controller is the app-scoped one from bindControllerProvider2.
     */
    private SleepTimerSettingsFragment injectSleepTimerSettingsFragment(
        SleepTimerSettingsFragment instance) {
      SleepTimerSettingsFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      SleepTimerSettingsFragment_MembersInjector.injectController(instance, bindControllerProvider2.get());
      return instance;
    }

    /**
     * The three messenger presenters are resolved through PresentationModule with this component
     * on each injection.
     */
    private MessengerFragment injectMessengerFragment(MessengerFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      MessengerFragment_MembersInjector.injectMessengerPresenter(instance, getMessengerPresenter());
      MessengerFragment_MembersInjector.injectAudioPresenter(instance, getAudioMessengerPresenter());
      MessengerFragment_MembersInjector.injectImagePickerPresenter(instance, getImagePickerMessengerPresenter());
      return instance;
    }

    /**
     * The voice recorder is a new DefaultVoiceRecorder per injection, built on the Application.
     */
    private DefaultAudioMessengerPresenter injectDefaultAudioMessengerPresenter(
        DefaultAudioMessengerPresenter instance) {
      DefaultAudioMessengerPresenter_MembersInjector.injectVoiceRecorder(instance, getDefaultVoiceRecorder());
      DefaultAudioMessengerPresenter_MembersInjector.injectApplication(instance, application);
      DefaultAudioMessengerPresenter_MembersInjector.injectActivity(instance, provideAppCompatActivityProvider.get());
      DefaultAudioMessengerPresenter_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * Each injection gives the fragment its own new settings subcomponent builder.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      SettingsFragment_MembersInjector.injectSettingSubComponentBuilder(instance, new SettingsSubComponentBuilder());
      SettingsFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      return instance;
    }

    /**
     * The item factory and on-going presenter are created anew for this injection; the rest are
     * shared instances.
     */
    private DefaultSettingsPresenter injectDefaultSettingsPresenter(
        DefaultSettingsPresenter instance) {
      DefaultSettingsPresenter_MembersInjector.injectItemFactory(instance, getDefaultSettingsItemFactory());
      DefaultSettingsPresenter_MembersInjector.injectWrongDirectionController(instance, bindControllerProvider.get());
      DefaultSettingsPresenter_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      DefaultSettingsPresenter_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      DefaultSettingsPresenter_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      DefaultSettingsPresenter_MembersInjector.injectChatController(instance, provideChatControllerProvider.get());
      DefaultSettingsPresenter_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      DefaultSettingsPresenter_MembersInjector.injectOnGoingPresenter(instance, getDefaultOnGoingPresenter());
      return instance;
    }

    /**
     * The item factory is new per injection; the settings and artist subscription controller are
     * shared.
     */
    private ArtistSubscriptionSettingsPresenter injectArtistSubscriptionSettingsPresenter(
        ArtistSubscriptionSettingsPresenter instance) {
      ArtistSubscriptionSettingsPresenter_MembersInjector.injectItemFactory(instance, getArtistSubscriptionItemFactory());
      ArtistSubscriptionSettingsPresenter_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      ArtistSubscriptionSettingsPresenter_MembersInjector.injectArtistSubscriptionController(instance, provideArtistSubscriptionControllerProvider.get());
      return instance;
    }

    /**
     * Creates the picker through its factory's constructor call, then sets its activity field
     * before returning it.
     */
    private DefaultMediaPicker getDefaultMediaPicker() {
      return injectDefaultMediaPicker(DefaultMediaPicker_Factory.newDefaultMediaPicker());
    }

    /**
     * The media picker is built anew for this presenter and carries the same activity-scoped
     * AppCompatActivity.
     */
    private DefaultImagePickerMessengerPresenter injectDefaultImagePickerMessengerPresenter(
        DefaultImagePickerMessengerPresenter instance) {
      DefaultImagePickerMessengerPresenter_MembersInjector.injectActivity(instance, provideAppCompatActivityProvider.get());
      DefaultImagePickerMessengerPresenter_MembersInjector.injectConfigController(instance, provideBackendAppConfigControllerProvider.get());
      DefaultImagePickerMessengerPresenter_MembersInjector.injectMediaPicker(instance, getDefaultMediaPicker());
      return instance;
    }

    /**
     * The background work dispatcher and upload service are app-scoped, so presenters in different
     * activities share them.
     */
    private DefaultMessengerPresenter injectDefaultMessengerPresenter(
        DefaultMessengerPresenter instance) {
      DefaultMessengerPresenter_MembersInjector.injectActivity(instance, provideAppCompatActivityProvider.get());
      DefaultMessengerPresenter_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      DefaultMessengerPresenter_MembersInjector.injectBackgroundWorkDispatcher(instance, bindBackgroundWorkDispatcherProvider.get());
      DefaultMessengerPresenter_MembersInjector.injectService(instance, bindMessageUploadServiceProvider.get());
      DefaultMessengerPresenter_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      DefaultMessengerPresenter_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      return instance;
    }

    /**
     * Like SettingsFragment, each injection receives a fresh settings subcomponent builder.
     */
    private UserSettingsFragment injectUserSettingsFragment(UserSettingsFragment instance) {
      BaseFragment_MembersInjector.injectTrackingController(instance, getMultiTrackingController());
      BaseFragment_MembersInjector.injectToolbarController(instance, provideToolbarControllerProvider.get());
      UserSettingsFragment_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      UserSettingsFragment_MembersInjector.injectSettingSubComponentBuilder(instance, new SettingsSubComponentBuilder());
      return instance;
    }

    private DefaultUserSettingsPresenter injectDefaultUserSettingsPresenter(
        DefaultUserSettingsPresenter instance) {
      DefaultUserSettingsPresenter_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      DefaultUserSettingsPresenter_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * New recorder per call, bound to the Application rather than the activity.
     */
    private DefaultVoiceRecorder getDefaultVoiceRecorder() {
      return new DefaultVoiceRecorder(
           application);
    }

    private TVSettingsFirstStepFragment injectTVSettingsFirstStepFragment(
        TVSettingsFirstStepFragment instance) {
      TVSettingsFirstStepFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      TVSettingsFirstStepFragment_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * Five members; the news and menu controllers come from app-level providers.
     */
    private TVFragment injectTVFragment(TVFragment instance) {
      TVFragment_MembersInjector.injectPlayerFrontendController(instance, bindPlayerFrontendControllerProvider.get());
      TVFragment_MembersInjector.injectNativeNewsController(instance, provideNativeNewsControllerProvider.get());
      TVFragment_MembersInjector.injectMenuController(instance, provideMenuControllerProvider.get());
      TVFragment_MembersInjector.injectLinkController(instance, provideLinkControllerProvider.get());
      TVFragment_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * Only the activity is set on the picker.
     */
    private DefaultMediaPicker injectDefaultMediaPicker(DefaultMediaPicker instance) {
      DefaultMediaPicker_MembersInjector.injectActivity(instance, provideAppCompatActivityProvider.get());
      return instance;
    }

    private ModifyUserSettingsPresenter injectModifyUserSettingsPresenter(
        ModifyUserSettingsPresenter instance) {
      ModifyUserSettingsPresenter_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      ModifyUserSettingsPresenter_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * Reads the same native news controller that TVFragment receives.
     */
    private TvNewsFragment injectTvNewsFragment(TvNewsFragment instance) {
      TvNewsFragment_MembersInjector.injectNewsController(instance, provideNativeNewsControllerProvider.get());
      TvNewsFragment_MembersInjector.injectBackendAppConfigController(instance, provideBackendAppConfigControllerProvider.get());
      return instance;
    }

    /**
     * Resolved through PresentationModule with this component, not through the scoped
     * providePlayerControlsPresenterProvider that MainActivity uses.
     */
    private PlayerControlsPresenter getNamedPlayerControlsPresenter() {
      return PresentationModule_ProvidePagerPlayerControlsPresenterFactory.proxyProvidePagerPlayerControlsPresenter(presentationModule, this);
    }

    /**
     * Passes the current scoped player frontend controller and song info dispatcher into the
     * module on each call.
     */
    private ChannelPagerPresenter getNamedChannelPagerPresenter() {
      return PresentationModule_ProvideChannelPagerPresenterFactory.proxyProvideChannelPagerPresenter(presentationModule, bindPlayerFrontendControllerProvider.get(), provideMultiChannelSongInfoDispatcherProvider.get());
    }

    private RadioListPresenter getNamedRadioListPresenter() {
      return PresentationModule_ProvideRadioListPresenterFactory.proxyProvideRadioListPresenter(presentationModule, this);
    }

    /**
     * Passes this component and the scoped Config into the module.
     */
    private ToolbarRadioListPresenter getNamedToolbarRadioListPresenter() {
      return PresentationModule_ProvideToolbarRadioListPresenterFactory.proxyProvideToolbarRadioListPresenter(presentationModule, this, provideConfigProvider.get());
    }

    /**
     * Passes the shared news controller and this component's link controller into the module.
     */
    private NewsAndPromotionsListPresenter getNamedNewsAndPromotionsListPresenter() {
      return PresentationModule_ProvideNewsAndPromotionsListPresenterFactory.proxyProvideNewsAndPromotionsListPresenter(presentationModule, provideNewsControllerProvider.get(), provideLinkControllerProvider.get());
    }

    private PlaylistSelectionPresenter getNamedPlaylistSelectionPresenter() {
      return PresentationModule_ProvidePlaylistSelectionPresenterFactory.proxyProvidePlaylistSelectionPresenter(presentationModule, bindPlayerFrontendControllerProvider.get(), provideLinkControllerProvider.get());
    }

    private ChatPresenter getChatPresenter() {
      return PresentationModule_ProvideChatPresenterFactory.proxyProvideChatPresenter(presentationModule, provideAppCompatActivityProvider.get(), provideChatControllerProvider.get());
    }

    /**
     * The three messenger presenter lookups hand this component to the module, which builds the
     * presenter from it.
     */
    private MessengerPresenter getMessengerPresenter() {
      return PresentationModule_ProvideMessengerPresenterFactory.proxyProvideMessengerPresenter(presentationModule, this);
    }

    private AudioMessengerPresenter getAudioMessengerPresenter() {
      return PresentationModule_ProvideAudioMessengerPresenterFactory.proxyProvideAudioMessengerPresenter(presentationModule, this);
    }

    private ImagePickerMessengerPresenter getImagePickerMessengerPresenter() {
      return PresentationModule_ProvideImagePickerPresenterFactory.proxyProvideImagePickerPresenter(presentationModule, this);
    }

    /**
     * Inner class of the activity component, so the settings subcomponent it builds can reach this
     * activity's graph.
     */
    private final class SettingsSubComponentBuilder implements SettingsSubComponent.Builder {
      private SettingsPresenterModule settingsPresenterModule;

      private SettingsParameter parameter;

      private SettingsSubComponentBuilder() {
      }

      /**
       * Rejects null with NullPointerException at the setter.
       */
      @Override
      public SettingsSubComponentBuilder parameter(SettingsParameter parameter) {
        this.parameter = Preconditions.checkNotNull(parameter);
        return this;
      }

      /**
       * A missing settings module is created on demand, but a missing parameter is an error:
       * build() then throws IllegalStateException naming SettingsParameter.
       */
      @Override
      public SettingsSubComponent build() {
        if (settingsPresenterModule == null) {
          this.settingsPresenterModule = new SettingsPresenterModule();
        }
        if (parameter == null) {
          throw new IllegalStateException(SettingsParameter.class.getCanonicalName() + " must be set");
        }
        return new SettingsSubComponentImpl(this);
      }
    }

    /**
     * Holds the module and parameter taken from its builder and resolves the settings presenter
     * from them on request.
     */
    private final class SettingsSubComponentImpl implements SettingsSubComponent {
      private SettingsPresenterModule settingsPresenterModule;

      private SettingsParameter parameter;

      private SettingsSubComponentImpl(SettingsSubComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Copies both values from the builder; build() has already ensured neither is null.
       */
      private void initialize(final SettingsSubComponentBuilder builder) {
        this.settingsPresenterModule = builder.settingsPresenterModule;
        this.parameter = builder.parameter;
      }

      /**
       * Stores nothing; the presenter passed in is not kept.
       */
      @Override
      public void setPresenter(SettingsPresenter presenter) {
      }

      /**
       * Each call asks the module for a presenter again, passing the enclosing activity component
       * and the stored parameter, so no presenter is cached here.
       */
      @Override
      public SettingsPresenter getPresenter() {
        return SettingsPresenterModule_ProvidePresenterFactory.proxyProvidePresenter(settingsPresenterModule, ActivityComponentImpl.this, parameter);
      }
    }
  }

  // Collects the inputs for the app component; only the AppModule, Application and TargetModule
  // have setters, and every other module field is filled with a new module in build().
  private static final class Builder implements HttpAppComponent.Builder {
    private AppModule appModule;

    private AdvertisementModule advertisementModule;

    private HttpApiModule httpApiModule;

    private ConfigModule configModule;

    private PersistenceModule persistenceModule;

    private ChannelsModule channelsModule;

    private NetworkModule networkModule;

    private TrackingControllerModule trackingControllerModule;

    private PlayerModule playerModule;

    private ToolbarModule toolbarModule;

    private ApplinkModule applinkModule;

    private NoAdvertisementIdProvider noAdvertisementIdProvider;

    private TargetModule targetModule;

    private Application application;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException; an unset AppModule is caught later in build().
     */
    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null immediately; build() throws if this was never called.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Optional: build() creates a default TargetModule when this setter is not used.
     */
    @Override
    public Builder targetModule(TargetModule targetModule) {
      this.targetModule = Preconditions.checkNotNull(targetModule);
      return this;
    }

    /**
     * Checks and defaults run in a fixed order: the AppModule check comes first and the
     * Application check last, so when both are missing the AppModule error is the one reported.
     */
    @Override
    public HttpAppComponent build() {
      // The AppModule has no default and must be supplied.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The modules below have no setter in this builder, so each build() fills them with a new
      // default instance.
      if (advertisementModule == null) {
        this.advertisementModule = new AdvertisementModule();
      }
      if (httpApiModule == null) {
        this.httpApiModule = new HttpApiModule();
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (channelsModule == null) {
        this.channelsModule = new ChannelsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (trackingControllerModule == null) {
        this.trackingControllerModule = new TrackingControllerModule();
      }
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (toolbarModule == null) {
        this.toolbarModule = new ToolbarModule();
      }
      if (applinkModule == null) {
        this.applinkModule = new ApplinkModule();
      }
      if (noAdvertisementIdProvider == null) {
        this.noAdvertisementIdProvider = new NoAdvertisementIdProvider();
      }
      // Replaced with a default only when targetModule(...) was not called.
      if (targetModule == null) {
        this.targetModule = new TargetModule();
      }
      // The Application has no default; without it the graph's application providers could not be
      // created.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Every module field is non-null at this point, so initialize() can pass them to the
      // factories without further checks.
      return new DaggerHttpAppComponent(this);
    }
  }
}
