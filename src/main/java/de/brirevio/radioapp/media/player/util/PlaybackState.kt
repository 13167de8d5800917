package de.brirevio.radioapp.media.player.util

import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.player.AudioPlayer

class PlaybackState(val playWhenReady: Boolean, val playbackState: Int, val audioStream: AudioStream?, val serviceReferenceID: String) {

    /**
     * False when playbackState is STATE_ENDED, even if playWhenReady is true.
     */
    val isPlaying:Boolean = playWhenReady && playbackState != AudioPlayer.STATE_ENDED

}
