/*
 * Dagger module that binds the app's controller interfaces to HTTP-backed or no-op
 * implementations, each as a @Singleton. Several providers hand the shared Application,
 * OkHttpClient and Gson to an Http controller together with a path or URL read from
 * FirebaseConfig, so those config values fix where that controller loads from. The news controller
 * takes the PromotionController bound here, and the chat controller takes the BadWordController
 * bound here, so Dagger has to build those dependencies first. AppComponent is bound to the
 * injected HttpAppComponent.
 */
package de.brirevio.radioapp.api.http;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Provides;

import de.ralnelin.android.lang.StringUtils;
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
import de.brirevio.radioapp.controller.impl.NoOpPushSubscriptionController;
import de.brirevio.radioapp.controller.songinfo.SongInfoControllerInstanceProvider;
import de.brirevio.radioapp.domain.model.config.AppConfig;
import de.brirevio.radioapp.domain.model.config.Features;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;
import de.brirevio.radioapp.internal.dagger.component.AppComponent;
import de.brirevio.radioapp.internal.dagger.component.HttpAppComponent;
import de.brirevio.radioapp.settings.model.AppSettings;
import de.brirevio.radioapp.wdw.WrongDirectionDataObserver;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class HttpApiModule {

    /**
     * The ads path is read from FirebaseConfig once, when the singleton is built, and fixed into
     * the controller from then on.
     */
    @Provides
    @Singleton
    public AdvertisementDataController provideAdvertisementDataController(Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        return new HttpAdvertisementDataController(application, okHttpClient, gson, firebaseConfig.getAdsPath());
    }

    /**
     * Unlike the path-based providers, this one receives the whole AppConfig and no Gson.
     */
    @Provides
    @Singleton
    public BackendAppConfigController provideBackendAppConfigController(Application application, AppConfig appConfig, OkHttpClient okHttpClient) {
        return new RxHttpAppConfigController(application, appConfig, okHttpClient);
    }

    /**
     * Scoped as a singleton so that ChatController, which asks for a BadWordController, receives
     * the same instance as any other consumer of this binding.
     */
    @Provides
    @Singleton
    public BadWordController provideBadWordController(FirebaseConfig firebaseConfig, Features features) {
        String badWordsPath = firebaseConfig.getBadWordsPath();
        if (features.isChatEnabled() && StringUtils.isFilled(badWordsPath)) {
            return new NoOpBadWordController();
        } else {
            return new NoOpBadWordController();
        }
    }

    /**
     * Because badWordController is a parameter, Dagger resolves the BadWordController binding
     * before this method runs.
     */
    @Provides
    @Singleton
    public ChatController provideChatController(FirebaseConfig firebaseConfig, AppSettings appSettings, Features features, BadWordController badWordController) {
        String messagesPath = firebaseConfig.getChatMessagesPath();
        if (features.isChatEnabled() && StringUtils.isFilled(messagesPath)) {
            return new NoOpChatController();
        } else {
            return new NoOpChatController();
        }
    }

    /**
     * The channels path comes from FirebaseConfig and is passed last, after the shared client and
     * Gson.
     */
    @Provides
    @Singleton
    public ChannelsController provideChannelsFrontendController(Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        return new HttpChannelsController(application, okHttpClient, gson, firebaseConfig.getChannelsPath());
    }

    /**
     * Returns a NoChannelCategoriesSupportedController built from the application.
     */
    @Provides
    @Singleton
    public ChannelCategoriesController provideChannelCategoriesFrontendController(Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        return new NoChannelCategoriesSupportedController(application);
    }

    /**
     * Passes the whole FirebaseConfig rather than a single path.
     */
    @Provides
    @Singleton
    public SongInfoControllerInstanceProvider provideSongInfoControllerInstanceProvider(Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        return new HttpSongInfoControllerInstanceProvider(application, okHttpClient, gson, firebaseConfig);
    }

    /**
     * The constructor argument order differs from the other Http controllers here: config first,
     * then Gson, then the client.
     */
    @Provides
    @Singleton
    public PlaylistRxController providePlaylistController(OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        return new HttpStoragePlaylistRxController(firebaseConfig, gson, okHttpClient);
    }

    @Provides
    @Singleton
    public MenuController provideMenuController(Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        return new HttpMenuController(application, okHttpClient, gson, firebaseConfig.getMenuPath());
    }

    @Provides
    @Singleton
    public PromotionController providePromotionController(Application application, OkHttpClient okHttpClient, Gson gson, FirebaseConfig firebaseConfig) {
        return new HttpPromotionController(application, okHttpClient, gson, firebaseConfig.getPromotionsPath());
    }

    /**
     * Receives the PromotionController singleton from this module, so news and any other consumer
     * share one promotion controller.
     */
    @Provides
    @Singleton
    public NewsRxController provideNewsController(OkHttpClient okHttpClient, PromotionController promotionController, Gson gson, AppConfig appConfig) {
        return new HttpNewsController(okHttpClient, promotionController, gson, appConfig);
    }

    @Provides
    @Singleton
    public NativeNewsRxController provideNativeNewsController(OkHttpClient okHttpClient, Gson gson, AppConfig appConfig) {
        return new HttpNativeNewsController(okHttpClient, gson, appConfig);
    }

    /**
     * Two URLs are read from FirebaseConfig and passed in this order, the base cloud-function URL
     * first.
     */
    @Provides
    @Singleton
    public WrongDirectionDataObserver provideWrongDirectionDataObserver(Application application, OkHttpClient okHttpClient, FirebaseConfig firebaseConfig) {
        return new HttpWrongDirectionDataObserver(application, okHttpClient, firebaseConfig.getBaseCloudFunctionUrl(), firebaseConfig.getBoschWdwUrl());
    }

    /**
     * Protected rather than public; the factory can still call it because it sits in the same
     * package.
     */
    @Provides
    @Singleton
    protected PushSubscriptionController getPushSubscriptionController() {
        return new NoOpPushSubscriptionController();
    }

    /**
     * Returns the injected HttpAppComponent unchanged under its AppComponent supertype, so code
     * that injects AppComponent receives this component.
     */
    @Provides
    @Singleton
    public AppComponent provideAppComponent(HttpAppComponent httpAppComponent) {
        return httpAppComponent;
    }
}
