/*
 * Declares the tracking hooks with empty default bodies, so implementers override only what they
 * need. The default URL interception returns its input, which keeps chained interception neutral.
 */
package de.brirevio.radioapp.tracking.base

import de.ralnelin.audio.player.AudioPlayer
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.PlayStartupData
import de.brirevio.radioapp.domain.model.ScreenTracking

interface TrackingController {

    fun trackScreen(screenTracking: ScreenTracking) {

    }

    fun trackAction(action: ActionTracking) {

    }

    fun enabled() {

    }

    fun disabled() {

    }

    fun audioPlayerCreated(player: AudioPlayer) {

    }

    fun interceptAudioStreamUrl(playStartupData: PlayStartupData, streamUrl: String): String {
        return streamUrl
    }
}
