/*
 * Runtime-retained annotation marking String values as playback states, with six constants whose
 * values equal their own names.
 */
package de.brirevio.radioapp.media.player.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class AudioPlaybackState {

    companion object {
        const val STATE_IDLE = "STATE_IDLE"
        const val STATE_LOADING = "STATE_LOADING"
        const val STATE_PLAYING = "STATE_PLAYING"
        const val STATE_STOPPED = "STATE_STOPPED"
        const val STATE_REBUFFERING = "STATE_REBUFFERING"
        const val STATE_PAUSED = "STATE_PAUSED"
    }

}
