/*
 * Reports stream play and stop to the AdswizzSDK based on player callbacks. start only stores the
 * stream URL. onPlayerStateChanged calls onPlay with that URL once the player is ready and meant
 * to play, and calls onStop when a started stream goes idle or ends. A release with the
 * player-stopped reason also calls onStop. The streamStarted flag keeps onPlay from being repeated
 * while a stream is already running.
 */
package de.brirevio.radioapp.tracking

import android.app.Application
import android.net.Uri
import com.adswizz.sdk.AdswizzSDK
import de.ralnelin.audio.model.AudioTracker
import de.ralnelin.audio.player.AudioPlayer
import de.brirevio.radioapp.utils.info

class AdswizzAudioTracker : AudioTracker {
    private var streamUrl: String = ""
    private var streamStarted: Boolean = false

    override fun start(application: Application, audioPlayer: AudioPlayer, uri: Uri) {
        this.streamUrl = uri.toString()
    }

    override fun release(releaseReason: Int) {
        info("released: reason=[$releaseReason]")
        // Only RELEASE_REASON_PLAYER_STOPPED ends the session; other reasons leave streamStarted
        // as it is.
        if (releaseReason == AudioTracker.RELEASE_REASON_PLAYER_STOPPED) {
            this.streamStarted = false
            AdswizzSDK.onStop()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // While a stream is started, only stop states are checked; a new start is considered only
        // after the flag has been cleared.
        when {
            this.streamStarted -> {
                if (this.isPlaybackStopped(playbackState)) {
                    this.streamStarted = false
                    AdswizzSDK.onStop()
                }
            }
            this.isPlaybackStarted(playWhenReady, playbackState) -> {
                // If start was never called, the URL is empty and no session is reported.
                if (this.streamUrl.isNotEmpty()) {
                    this.streamStarted = true
                    AdswizzSDK.onPlay(this.streamUrl)
                }
            }
        }
    }

    override fun onPlayerError() {
        info("onPlayerError!")
    }

    private fun isPlaybackStarted(playWhenReady: Boolean, playbackState: Int): Boolean {
        return (playWhenReady && playbackState == AudioPlayer.STATE_PAUSED_OR_PLAYING)
    }

    private fun isPlaybackStopped(playbackState: Int): Boolean {
        return ((playbackState == AudioPlayer.STATE_IDLE) ||
                (playbackState == AudioPlayer.STATE_ENDED))
    }
}
