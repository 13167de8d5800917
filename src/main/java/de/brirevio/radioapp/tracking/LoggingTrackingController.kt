/*
 * Writes screen names, screen params and actions through the Logger's info output. The enable,
 * disable, player-created and URL-interception hooks go through log, whose body is empty, so those
 * events reach no output. Stream URLs pass through unchanged.
 */
package de.brirevio.radioapp.tracking

import android.os.Bundle
import de.ralnelin.audio.player.AudioPlayer
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.PlayStartupData
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.Logger

/**
 * The tag defaults to the class's own TAG constant, and a caller may pass a different one.
 */
open class LoggingTrackingController constructor(
    override val loggerTag: String = LoggingTrackingController.TAG
) : TrackingController, Logger {

    override fun trackScreen(screenTracking: ScreenTracking) {
        val screenName = screenTracking.screenName
        info(screenName)
        // A null params value skips the second line, so only the screen name is logged.
        screenTracking.params?.let {
            info("screenParams" + it.toString())
        }
    }

    override fun trackAction(action: ActionTracking) {
        val params: Bundle? = action.params
        // A null Bundle still produces a line, because Kotlin's toString on null yields the text
        // null.
        info("action:" + action.name + " params: " + params.toString())
    }

    override fun enabled() {
        log("enabled")
    }

    override fun disabled() {
        log("disabled")
    }

    override fun audioPlayerCreated(player: AudioPlayer) {
        log("audioPlayerCreated")
    }

    /**
     * Returns the URL untouched, so this controller is a pass-through in any interception chain.
     */
    override fun interceptAudioStreamUrl(playStartupData: PlayStartupData, streamUrl: String): String {
        log("intercept Audio Stream Url " + streamUrl)
        return streamUrl
    }

    // Intentionally discards the message
    protected fun log(message: String) {
    }

    companion object {
        private const val TAG = "LoggingTrackingController"
    }
}
