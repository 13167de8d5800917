/*
 * Dagger module that binds the app's controller interfaces to Firebase-backed or HTTP
 * implementations, each as a singleton. Most providers read a path or URL from FirebaseConfig and
 * pass it, with the Application, to the controller's constructor. Chat and bad-word support fall
 * back to no-op controllers when chat is disabled or their path is not filled. News, native news
 * and wrong-direction data go through OkHttp. Channel categories always use the no-categories
 * controller.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.RadioApplication;
import de.brirevio.radioapp.api.http.HttpNativeNewsController;
import de.brirevio.radioapp.api.http.HttpNewsController;
import de.brirevio.radioapp.api.http.HttpWrongDirectionDataObserver;
import de.brirevio.radioapp.controller.AdvertisementDataController;
import de.brirevio.radioapp.controller.BackendAppConfigController;
import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.controller.ChannelsController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.NativeNewsRxController;
import de.brirevio.radioapp.controller.NewsRxController;
import de.brirevio.radioapp.controller.PlaylistRxController;
import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.controller.PushSubscriptionController;
import de.brirevio.radioapp.controller.impl.NoChannelCategoriesSupportedController;
import de.brirevio.radioapp.controller.impl.NoOpBadWordController;
import de.brirevio.radioapp.controller.impl.NoOpChatController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.Features;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.component.GoogleServicesAppComponent;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.tracking.base.TrackingController;
import de.brirevio.radioapp.wdw.WrongDirectionDataObserver;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class FirebaseApiModule {

	@Provides
	@Singleton
	public AdvertisementDataController provideAdvertisementDataController( final Application application, final FirebaseConfig firebaseConfig ) {
		// An ads path that is not filled makes the FirebaseAdvertisementDataController constructor
		// throw IllegalArgumentException, so resolving this binding fails.
		return new FirebaseAdvertisementDataController(application, firebaseConfig.getAdsPath());
	}

	@Provides
	@Singleton
	public BackendAppConfigController provideBackendAppConfigController( Application application, AppConfig appConfig ) {
		return new RxFirebaseAppConfigController(application, appConfig);
	}

	@Provides
	@Singleton
	public BadWordController provideBadWordController( final Application application, final FirebaseConfig firebaseConfig, Features features ) {
		final String badWordPath = firebaseConfig.getBadWordsPath();
    	// Either condition selects NoOpBadWordController: chat is switched off, or
    	// StringUtils.isFilled rejects the bad-words path.
    	if (!features.isChatEnabled() || !StringUtils.isFilled(badWordPath)) {
    	    return new NoOpBadWordController();
	    }
		return new FirebaseBadWordController(application, badWordPath);
	}

	@Provides
	@Singleton
	public ChatController provideChatController( final Application application, final FirebaseConfig firebaseConfig, final AppSettings appSettings, Features features, BadWordController badWordController ) {
		final String chatMessagePath = firebaseConfig.getChatMessagesPath();
    	// Same rule as for bad words, applied to the chat messages path. With chat on and a filled
    	// path, the chat controller gets the injected BadWordController, which is still a no-op if
    	// the bad-words path is not filled.
    	if (!features.isChatEnabled() || !StringUtils.isFilled(chatMessagePath)) {
    	    return new NoOpChatController();
	    }
		return new FirebaseChatMessageController(application, chatMessagePath, appSettings, badWordController);
	}

	@Provides
	@Singleton
	public ChannelsController provideChannelsFrontendController( final Application application, final FirebaseConfig firebaseConfig ) {
		return new FirebaseChannelsController(application, firebaseConfig.getChannelsPath());
	}

	@Provides
	@Singleton
	public ChannelCategoriesController provideChannelCategoriesFrontendController( final Application application, final FirebaseConfig firebaseConfig ) {
		// Returns the no-categories controller whatever the config holds.
		return new NoChannelCategoriesSupportedController(application);
	}

	@Provides
	@Singleton
	public SongInfoControllerInstanceProvider provideSongInfoControllerInstanceProvider( final Application application, final FirebaseConfig firebaseConfig ) {
		// The cast requires the Application to be a RadioApplication at runtime; otherwise it
		// throws ClassCastException.
		return new FirebaseSongInfoControllerInstanceProvider((RadioApplication) application, firebaseConfig);
	}

	@Provides
	@Singleton
	public PlaylistRxController providePlaylistController( FirebaseConfig firebaseConfig, Gson gson ) {
		// Needs no Application; the storage playlist controller works only from FirebaseConfig
		// paths and Gson.
		return new FirebaseStoragePlaylistRxController(firebaseConfig, gson);
	}

	@Provides
	@Singleton
	public MenuController provideMenuController( final Application application, final FirebaseConfig firebaseConfig ) {
		return new FirebaseMenuController(application, firebaseConfig.getMenuPath());
	}

	@Provides
	@Singleton
	public PromotionController providePromotionController( final Application application, final FirebaseConfig firebaseConfig ) {
		return new FirebasePromotionsController(application, firebaseConfig);
	}

	@Provides
	@Singleton
	public NewsRxController provideNewsController( OkHttpClient okHttpClient, PromotionController promotionController, Gson gson, AppConfig appConfig ) {
		// The news controller gets the PromotionController binding from this module, so promotions
		// and news share one singleton instance.
		return new HttpNewsController(okHttpClient, promotionController, gson, appConfig);
	}

	@Provides
	@Singleton
	public NativeNewsRxController provideNativeNewsController( OkHttpClient okHttpClient, Gson gson, AppConfig appConfig ) {
		return new HttpNativeNewsController(okHttpClient, gson, appConfig);
	}

	@Provides
	@Singleton
	protected PushSubscriptionController getPushSubscriptionController( Application application, TrackingController trackingController ) {
		// This method is protected rather than public, and the factory in the same package can
		// still call it.
		return new FirebasePushSubscriptionController(application, trackingController);
	}

	@Provides
	@Singleton
	public WrongDirectionDataObserver provideWrongDirectionDataObserver( Application application, OkHttpClient okHttpClient, FirebaseConfig config ) {
		// Passes the base cloud function URL and a separate wrong-direction URL, both read from
		// FirebaseConfig.
		return new HttpWrongDirectionDataObserver(application, okHttpClient, config.getBaseCloudFunctionUrl(), config.getBoschWdwUrl());
	}

	@Provides
	@Singleton
	public AppComponent provideAppComponent( final GoogleServicesAppComponent googleServicesAppComponent ) {
		// Exposes the GoogleServicesAppComponent under the AppComponent type, so code that asks
		// for AppComponent gets that same instance.
		return googleServicesAppComponent;
	}
}
