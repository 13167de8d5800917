package de.ralnelin.audio.player.chromecast

import com.google.android.gms.cast.MediaStatus
import de.ralnelin.audio.player.AudioPlayer

object PlayerStateAdapter {
    fun getState(
        idleReason: Int,
        remotePlayerState: Int
    ): Int {
        // Branch order matters. An idle state with IDLE_REASON_FINISHED must be tested before
        // plain idle, which would otherwise map it to STATE_IDLE.
        return when {
            idleReason == MediaStatus.IDLE_REASON_FINISHED && remotePlayerState == MediaStatus.PLAYER_STATE_IDLE -> AudioPlayer.STATE_ENDED
            remotePlayerState == MediaStatus.PLAYER_STATE_IDLE || remotePlayerState == MediaStatus.PLAYER_STATE_UNKNOWN -> AudioPlayer.STATE_IDLE
            remotePlayerState == MediaStatus.PLAYER_STATE_BUFFERING -> AudioPlayer.STATE_BUFFERING
            // Playing and paused both map to STATE_PAUSED_OR_PLAYING.
            remotePlayerState == MediaStatus.PLAYER_STATE_PLAYING || remotePlayerState == MediaStatus.PLAYER_STATE_PAUSED -> AudioPlayer.STATE_PAUSED_OR_PLAYING
            else -> AudioPlayer.STATE_IDLE
        }
    }
}
