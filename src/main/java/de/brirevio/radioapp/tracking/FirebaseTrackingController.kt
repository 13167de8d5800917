/*
 * Sends screen and action events to Firebase Analytics, but only while the enabled flag is set and
 * a BaseActivity is alive. The lifecycle callbacks registered in init fetch the FirebaseAnalytics
 * instance when a BaseActivity is created and release it when the last one is destroyed, using a
 * running count. trackScreen logs one "screen" event per call. trackAction logs the action itself
 * and, for audio play or stop with a channel, a second event whose name joins the action and the
 * cleaned channel name.
 */
package de.brirevio.radioapp.tracking

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import de.ralnelin.android.lang.StringUtils
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.internal.base.BaseActivity
import de.brirevio.radioapp.internal.dagger.component.AppComponent
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.tracking.base.SettingsAwareTrackingController
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.Logger

class FirebaseTrackingController constructor(appComponent: AppComponent) :
    SettingsAwareTrackingController(AppSettings.KEY_FIREBASE_TRACKING), TrackingController, Logger {

    companion object {
        private const val TAG = "FirebaseTrackingControl"
        const val ACTION_SCREEN = "screen"
        const val PARAM_SCREEN_NAME = "screenName"
    }

    override val loggerTag: String = "firebaseTracking"
    /**
     * Set only through enabled() and disabled(); both track methods return early while it is
     * false.
     */
    private var enabled: Boolean = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Number of BaseActivity instances created but not yet destroyed; other activity types never
     * change it.
     */
    private var baseActivityCount: Int = 0

    init {
        appComponent.inject(this)
        applyOptOutSettings()
        registerActivityLifecycle()
    }

    override fun enabled() {
        this.enabled = true
    }

    override fun disabled() {
        this.enabled = false
    }

    /**
     * Each BaseActivity creation refreshes the analytics instance from that activity, so the
     * latest created one supplies it.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity !is BaseActivity) {
            Log.i(TAG, "onActivityCreated: ignore activity.")
            return
        }

        baseActivityCount++
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The instance is cleared only once the last created BaseActivity is destroyed, so nothing
        // is tracked until the next BaseActivity is created.
        if (activity !is BaseActivity || --baseActivityCount > 0) {
            return
        }
        // If destroy calls outnumber create calls, the decrement drops below zero; resetting to 0
        // makes the next creation count from one again.
        baseActivityCount = 0
        firebaseAnalytics = null
    }

    override fun trackScreen(screenTracking: ScreenTracking) {
        if (enabled.not() || firebaseAnalytics == null) {
            return
        }
        // When the caller supplies a Bundle, screenName is written into that same Bundle object.
        val params = screenTracking.params ?: Bundle()
        params.putString(PARAM_SCREEN_NAME, screenTracking.screenName)
        firebaseAnalytics?.logEvent(ACTION_SCREEN, params)
    }

    override fun trackAction(action: ActionTracking) {
        // Checking name for null here also lets it be passed below as the event name.
        if (enabled.not() || firebaseAnalytics == null || action.name == null) {
            return
        }

        firebaseAnalytics?.logEvent(action.name, action.params)

        var actionValue: String? = null
        when (action.name) {
            ActionTracking.ACTION_AUDIO_PLAY -> {
                // Without a channel parameter this returns after the plain action event was
                // already logged, so only the combined event is skipped.
                val channelName = action.params.getString(ActionTracking.PARAM_CHANNEL) ?: return
                actionValue = getAudioActionValue(
                    ActionTracking.ACTION_AUDIO_PLAY,
                    channelName
                )
            }
            ActionTracking.ACTION_AUDIO_STOP -> {
                val channelName = action.params.getString(ActionTracking.PARAM_CHANNEL) ?: return
                actionValue = getAudioActionValue(
                    ActionTracking.ACTION_AUDIO_STOP,
                    channelName
                )
            }
        }

        // Only play and stop assign a value; isFilled skips an empty result.
        if (actionValue != null && StringUtils.isFilled(actionValue)) {
            firebaseAnalytics?.logEvent(actionValue, null)
        }
    }

    private fun getAudioActionValue(action: String, str: String) =
        action + "_" + parseValidTrackingChars(str)

    /**
     * Drops every character outside ASCII letters and digits, so "Öko Welle 1" becomes "koWelle1".
     */
    private fun parseValidTrackingChars(rawTrackingStr: String) =
        rawTrackingStr.replace("[^a-zA-Z0-9]".toRegex(), "")
}
