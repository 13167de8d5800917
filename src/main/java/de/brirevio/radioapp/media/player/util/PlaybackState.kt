package de.brirevio.radioapp.media.player.util

import de.ralnelin.audio.model.AudioStream

class PlaybackState(val playWhenReady: Boolean, val playbackState: Int, val audioStream: AudioStream?, val serviceReferenceID: String) {

    /**
     * False when playbackState is 5, even if playWhenReady is true.
     */
    val isPlaying:Boolean = playWhenReady && playbackState != 5

}
