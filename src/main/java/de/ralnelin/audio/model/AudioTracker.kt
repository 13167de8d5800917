package de.ralnelin.audio.model

import android.app.Application
import android.net.Uri

import de.ralnelin.audio.player.AudioPlayer
import de.ralnelin.audio.player.AudioPlayerListener

/**
 * Follows player events for one stream; start binds it to the player and uri.
 */
interface AudioTracker : AudioPlayerListener {

    fun start(
        application: Application,
        audioPlayer: AudioPlayer,
        uri: Uri,
    )

    /**
     * releaseReason is meant to be one of the RELEASE_REASON constants below.
     */
    fun release(releaseReason: Int)

    companion object {
        /**
         * Audio track ended.
         */
        const val RELEASE_REASON_TRACK_ENDED = 1

        /**
         * Play next track and release last audio tracker.
         */
        const val RELEASE_REASON_PLAY_NEXT = 2

        /**
         * Player stopped or removed, release tracker.
         */
        const val RELEASE_REASON_PLAYER_STOPPED = 3
    }
}
