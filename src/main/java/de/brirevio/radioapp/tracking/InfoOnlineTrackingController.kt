/*
 * Reports screen views and audio play/stop events to the INFOnline library's SZM session.
 * Construction injects AppConfig, initialises the SZM session with the configured app identifier
 * and the LIN privacy setting, then applies the opt-out setting and registers lifecycle callbacks.
 * enabled() and disabled() start and terminate that session, and both track methods also check
 * isTrackingEnabled before logging. Screen names and channel values pass through
 * InfoOnline.parseValidCode before they reach the library.
 */
package de.brirevio.radioapp.tracking

import de.ralnelin.android.lang.StringUtils
import de.infonline.lib.IOLAudioEvent
import de.infonline.lib.IOLSession
import de.infonline.lib.IOLSessionPrivacySetting
import de.infonline.lib.IOLSessionType
import de.infonline.lib.IOLViewEvent
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.InfoOnline
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.domain.model.config.AppConfig
import de.brirevio.radioapp.internal.dagger.component.AppComponent
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.base.SettingsAwareTrackingController
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.Logger
import javax.inject.Inject

class InfoOnlineTrackingController(appComponent: AppComponent) :
    SettingsAwareTrackingController(AppSettings.KEY_SZM_TRACKING), Logger, TrackingController {

    override val loggerTag: String = "infoOnlineTracking"
    private val infoOnline = InfoOnline()
    /**
     * Resolved on first use; initIOLSession is called in init before applyOptOutSettings, so the
     * session is set up before any call here.
     */
    private val szmSession: IOLSession by lazy {
        IOLSession.getSessionForType(IOLSessionType.SZM)
    }

    companion object {
        /**
         * Prepended to the channel name to form the audio event value, e.g. channel "rock" gives
         * "stream-rock".
         */
        const val CATEGORY_CHANNEL_PREFIX = "stream-"
    }

    @Inject
    lateinit var appConfig: AppConfig

    init {
        appComponent.inject(this)
        // Reads appConfig, so injection on the previous line must already have run.
        if (StringUtils.isFilled(appConfig.tracking.appIdentifier).not()) {
            error("IOLTracking: tracking is null")
        }
        info("IOLTracking APP Starts: ${appConfig.tracking.appIdentifier}")
        IOLSession.getSessionForType(IOLSessionType.SZM).initIOLSession(
            application,
            appConfig.tracking.appIdentifier,
            false,
            IOLSessionPrivacySetting.LIN
        )

        applyOptOutSettings()
        registerActivityLifecycle()
    }

    override fun enabled() {
        szmSession.startSession()
    }

    override fun disabled() {
        szmSession.terminateSession()
    }

    /**
     * isTrackingEnabled is supplied by the superclass and is separate from the session start and
     * stop in enabled() and disabled().
     */
    override fun trackScreen(screenTracking: ScreenTracking) {
        if (isTrackingEnabled.not()) {
            info("szm screen tracking is disabled")
            return
        }

        try {
            if (screenTracking.screenName == null) {
                info("trackScreen: trackScreen null, no tracking")
                return
            }
            info("trackScreen: ${screenTracking.screenName} szm key:${screenTracking.szmScreenName}")
            // A filled szmScreenName takes precedence: screenName "Home" with szmScreenName
            // "start" logs "start" after parseValidCode.
            val screenName = if (StringUtils.isFilled(screenTracking.szmScreenName)) {
                interceptScreenName(screenTracking.szmScreenName!!)
            } else {
                interceptScreenName(screenTracking.screenName)
            }

            szmSession.logEvent(
                IOLViewEvent(
                    IOLViewEvent.IOLViewEventType.Appeared,
                    screenName,
                    null
                )
            )
        } catch (exception: Exception) {
            // Exceptions from parsing or logging are logged rather than rethrown.
            error("trackScreen: ${screenTracking.screenName}", exception)
        }
    }

    override fun trackAction(action: ActionTracking) {
        if (isTrackingEnabled.not()) {
            info("szm action tracking is disabled")
            return
        }

        val eventType: IOLAudioEvent.IOLAudioEventType
        val actionValue: String

        // Only play and stop produce audio events; any other action name is logged and ignored.
        when (action.name) {
            ActionTracking.ACTION_AUDIO_PLAY -> {
                eventType = IOLAudioEvent.IOLAudioEventType.Play
                // Play and stop actions must carry a channel parameter; without one, the !!
                // throws, and this method has no catch.
                actionValue = action.params.getString(ActionTracking.PARAM_CHANNEL)!!.let {
                    "$CATEGORY_CHANNEL_PREFIX$it"
                }
            }
            ActionTracking.ACTION_AUDIO_STOP -> {
                eventType = IOLAudioEvent.IOLAudioEventType.Stop
                actionValue = action.params.getString(ActionTracking.PARAM_CHANNEL)!!.let {
                    "$CATEGORY_CHANNEL_PREFIX$it"
                }
            }
            else -> {
                info("not track action:$action")
                return
            }
        }

        // parseValidCode runs on the value after the prefix is added, so the prefix is cleaned
        // along with the channel name.
        val event = IOLAudioEvent(
            eventType,
            interceptActionValue(actionValue),
            null
        )
        szmSession.logEvent(event)
    }

    /**
     * Screen names and action values are cleaned by the same parseValidCode of one shared
     * InfoOnline instance.
     */
    private fun interceptScreenName(actionName: String): String {
        return infoOnline.parseValidCode(actionName)
    }

    private fun interceptActionValue(actionValue: String): String {
        return infoOnline.parseValidCode(actionValue)
    }
}
