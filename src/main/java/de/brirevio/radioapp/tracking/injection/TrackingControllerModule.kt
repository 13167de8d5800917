/*
 * Puts every tracking controller into one Dagger map keyed by the integer in
 * TrackingControllerKey: keys 0 to 4, plus Int.MAX_VALUE for the plain logging controller. Three
 * providers check the device or config when the binding is first built. If the check fails, they
 * return a LoggingTrackingController with a fixed name in place of the real one, so that key still
 * has an entry. Each entry is a singleton, so the choice is made once per component. Map keys must
 * stay unique, because Dagger rejects duplicate keys in one map.
 */
package de.brirevio.radioapp.tracking.injection

import android.app.Application
import android.util.Log
import com.adswizz.sdk.AdswizzSDKConfig
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.ralnelin.android.lang.StringUtils
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.domain.model.config.AdvertisingConfig
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.internal.dagger.component.AppComponent
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.AdswizzTrackingController
import de.brirevio.radioapp.tracking.DefaultAudioStreamInterceptor
import de.brirevio.radioapp.tracking.FirebaseTrackingController
import de.brirevio.radioapp.tracking.InfoOnlineTrackingController
import de.brirevio.radioapp.tracking.KruxTrackingController
import de.brirevio.radioapp.tracking.LoggingTrackingController
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.TVUtil
import javax.inject.Singleton

@Module
class TrackingControllerModule {

    // region Adswizz
    @Provides
    @IntoMap
    @TrackingControllerKey(0)
    @Singleton
    fun provideAdswizzTrackingController(
        appComponent: AppComponent,
        config: AdvertisingConfig,
        params: AdswizzSDKConfig
    ) : TrackingController {
        // Only the adswizzConfig part of AdvertisingConfig reaches the controller, together with
        // the injected AdswizzSDKConfig.
        return AdswizzTrackingController(appComponent, config.adswizzConfig, params)
    }
    // endregion

    // region Interceptor
    @Provides
    @IntoMap
    @TrackingControllerKey(1)
    @Singleton
    fun provideDefaultAudioStreamInterceptor(
        appSettings: AppSettings,
        backendAppConfigController: BackendAppConfigController
    ) : TrackingController {
        // The interceptor is added to the same map as the tracking controllers, under key 1,
        // between Adswizz and InfoOnline.
        return DefaultAudioStreamInterceptor( appSettings, backendAppConfigController )
    }
    // endregion

    // region InfoOnline
    @Provides
    @IntoMap
    @TrackingControllerKey(2)
    @Singleton
    fun provideInfoOnlineTrackingController(
        application: Application,
        appConfig: AppConfig,
        appComponent: AppComponent
    ) : TrackingController {

        // The tracking section of AppConfig holds the appIdentifier that decides which controller
        // is built.
        val trackingConfig = appConfig.tracking

        // Either case falls back. An unfilled appIdentifier disables InfoOnline even on a phone,
        // and TV UI mode disables it even when an identifier is set.
        return if ( !StringUtils.isFilled( trackingConfig.appIdentifier ) || TVUtil.isTvUiMode( application ) ){
            // early out: no AppIdentifier given or running in TV UI mode.
            Log.e(
                "TrackingModule",
                "Tracking not enabled or no AppIdentifier = [${trackingConfig.appIdentifier}]."
            )
            // The fallback's name "IOLTrackingFallback" marks its log output apart from the other
            // fallbacks.
            LoggingTrackingController( "IOLTrackingFallback" )
       }else{
            InfoOnlineTrackingController(appComponent)
       }
    }
    // endregion

    // region Firebase
    @Provides
    @IntoMap
    @TrackingControllerKey(3)
    @Singleton
    fun provideFirebaseTrackingController(application: Application, appComponent: AppComponent) : TrackingController {
        // Firebase falls back only when isFireTV is true, not on every TV UI mode. This differs
        // from the InfoOnline and Krux checks.
        return if (!TVUtil.isFireTV(application)) {
            FirebaseTrackingController(appComponent)
        } else {
            LoggingTrackingController("firebaseTrackingFallback")
        }
    }
    // endregion

    // region Krux
    @Provides
    @IntoMap
    @TrackingControllerKey(4)
    @Singleton
    fun provideKruxTrackingController(application: Application, appComponent: AppComponent) : TrackingController {
        // Krux uses the same TV UI mode check as InfoOnline but has no appIdentifier check.
        return if (!TVUtil.isTvUiMode(application)) {
            KruxTrackingController(appComponent )
        } else {
            LoggingTrackingController("kruxTrackingFallback")
        }
    }
    // endregion

    @Provides
    @IntoMap
    @TrackingControllerKey(Int.MAX_VALUE)
    @Singleton
    fun provideLoggingController() : TrackingController { return LoggingTrackingController() }
}
