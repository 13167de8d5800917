/*
 * Builds the application-wide advertising graph. A capping controller feeds the advertisement
 * controller, which backs the banner, interstitial and prestream-interstitial controllers, and the
 * prestream factory wraps the last of these. Two IDs are created on first use and stored in
 * AppSettings so they persist, and an AdsWizz SDK config is built as well. Every provider here is
 * singleton-scoped, so each object is built once per component.
 */
package de.brirevio.radioapp.internal.dagger.modules

import android.app.Application
import android.util.Log
import com.adswizz.sdk.AdswizzSDKConfig
import dagger.Module
import dagger.Provides
import de.ralnelin.advertisement.capping.CappingController
import de.ralnelin.advertisement.capping.ICappingController
import de.ralnelin.advertisement.prestream.PrestreamFactory
import de.ralnelin.advertisement.prestream.smartclip.SmartclipPrestreamPlaybackFactory
import de.brirevio.radioapp.controller.AdvertisementController
import de.brirevio.radioapp.controller.ApplinkBroadcastController
import de.brirevio.radioapp.controller.BannerController
import de.brirevio.radioapp.controller.InterstitialController
import de.brirevio.radioapp.controller.PrestreamController
import de.brirevio.radioapp.controller.BrirevioPrestreamInterstitialController
import de.brirevio.radioapp.controller.impl.DefaultAdvertisementController
import de.brirevio.radioapp.controller.impl.DefaultBannerController
import de.brirevio.radioapp.controller.impl.DefaultInterstitialController
import de.brirevio.radioapp.controller.impl.DefaultPrestreamController
import de.brirevio.radioapp.controller.impl.DefaultBrirevioPrestreamInterstitialController
import de.brirevio.radioapp.controller.impl.BrirevioInterstitialPrestreamPlaybackFactory
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig
import de.brirevio.radioapp.internal.dagger.component.AppComponent
import de.brirevio.radioapp.settings.model.AppSettings
import java.util.UUID
import javax.inject.Named
import javax.inject.Singleton

@Module
class AdvertisementModule {

    @Provides
    @Singleton
    fun provideCappingController(): ICappingController {
        return CappingController()
    }

    @Provides
    @Singleton
    fun provideBannerController(
        application: Application,
        advertisementController: AdvertisementController,
        advertisingConfig: AdvertisingConfig,
        applinkBroadcastController: ApplinkBroadcastController
    ): BannerController {
        return DefaultBannerController(
            application,
            advertisementController,
            advertisingConfig,
            applinkBroadcastController
        )
    }

    @Provides
    @Singleton
    fun provideAdvertisementController(
        application: Application,
        cappingController: ICappingController
    ): AdvertisementController {
        return DefaultAdvertisementController(
            application, cappingController
        )
    }

    /**
     * Provider for RMSI application Listener ID
     *
     *
     * A listener ID stored in the application settings is reused. Otherwise a new one is
     * generated and stored, so the same listener ID is kept across app restarts.
     *
     * @param appSettings The current application settings
     * @return A persistent application listener ID
     */
    @Provides
    @Named("rms-listener-id")
    @Singleton
    fun getRmsiListenerId(appSettings: AppSettings): String? {
        // A new ID is generated only when the stored value is an empty string; any other stored
        // value is returned as the ID, whatever its format.
        var listenerId = appSettings.rmsListenerId

        if (listenerId.isEmpty()) {
            // A random UUID string has 36 characters, and dropping its four hyphens leaves 32
            // hexadecimal characters, which is the length the log line reports.
            listenerId = UUID.randomUUID().toString().replace("-", "")
            Log.i(
                TAG,
                "Initializing RMSI Listner ID: listenerId = $listenerId / len = ${listenerId.length}"
            )
            // Writing the ID back means later calls, and later app starts, take the else branch
            // and return the same value.
            appSettings.rmsListenerId = listenerId
        } else {
            Log.i(
                TAG,
                "RMSI Listner ID found: listenerId = $listenerId / len = ${listenerId.length}"
            )
        }

        return listenerId
    }


    /**
     * Provider for VideoPlaza application User ID
     *
     *
     * A Client UID stored in the application settings is reused. Otherwise a new one is
     * generated and stored, so the same UID is kept across app restarts.
     *
     * @param appSettings The current application settings
     * @return A persistent application Client UID
     */
    @Provides
    @Named("videoplaza-listener-id")
    @Singleton
    fun getVideoplazaClientUid(appSettings: AppSettings): String? {
        var listenerId = appSettings.videoplazaClientUid

        if (listenerId.isEmpty()) {
            // Unlike the RMSI ID, the hyphens are kept, so the stored UID is the 36-character
            // standard UUID form.
            listenerId = UUID.randomUUID().toString()
            Log.i(
                TAG,
                "Initializing Videoplaza Client UID: listenerId = $listenerId"
            )
            appSettings.videoplazaClientUid = listenerId
        } else {
            Log.i(
                TAG,
                "Videoplaza Client UID found: listenerId = $listenerId / len = ${listenerId.length}"
            )
        }

        return listenerId
    }

    @Singleton
    @Provides
    fun providePrestreamFactory(
        brirevioPrestreamInterstitialController: BrirevioPrestreamInterstitialController
    ): PrestreamFactory {
        // The wrapper is built around the singleton interstitial controller, so the playback it
        // creates goes through the same controller the rest of the app receives.
        val inst = BrirevioInterstitialPrestreamPlaybackFactory(
            brirevioPrestreamInterstitialController
        )
        // Factories are registered Smartclip first, then the interstitial wrapper; keep this order
        // unless the builder's matching rules have been checked. The string "instream" is handed
        // to the builder as a type to force as instream.
        val factory = PrestreamFactory.Builder()
            .addFactory(SmartclipPrestreamPlaybackFactory())
            .addFactory(inst)
            .addForceInstreamType("instream")
            .build()
        return factory
    }

    @Provides
    @Singleton
    fun provideInterstitialController(
        application: Application,
        advertisementController: AdvertisementController
    ): InterstitialController {
        return DefaultInterstitialController(application, advertisementController)
    }

    @Provides
    @Singleton
    fun providePrestreamInterstitialController(
        application: Application,
        advertisementController: AdvertisementController
    ): BrirevioPrestreamInterstitialController {
        return DefaultBrirevioPrestreamInterstitialController(
            application,
            advertisementController
        )
    }

    @Provides
    @Singleton
    fun providePrestreamController(appComponent: AppComponent): PrestreamController {
        // The controller is built with no arguments and gets its dependencies by member injection
        // from AppComponent. Its injected fields are filled when inject returns, which happens
        // before it is handed out.
        val defaultController = DefaultPrestreamController()
        appComponent.inject(defaultController)
        return defaultController
    }

    @Singleton
    @Provides
    fun provideAdswizzSDKConfig() : AdswizzSDKConfig {
        val config =  AdswizzSDKConfig()
        // Consent is set to GRANTED every time the config is built; this provider consults no user
        // choice.
        config.gdprConsentValue = AdswizzSDKConfig.GDPRConsent.GRANTED
        return config
    }

    companion object {
        /**
         * Log tag shared by both ID providers.
         */
        private const val TAG = "AdvertisementModule"
    }
}
