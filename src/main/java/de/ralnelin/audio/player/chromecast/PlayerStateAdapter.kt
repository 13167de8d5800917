package de.ralnelin.audio.player.chromecast

import com.google.android.gms.cast.MediaStatus

object PlayerStateAdapter {
    fun getState(
        idleReason: Int,
        remotePlayerState: Int
    ): Int {
        // Branch order matters. An idle state with IDLE_REASON_FINISHED must be tested before
        // plain idle, which would otherwise map it to 1.
        return when {
            idleReason == MediaStatus.IDLE_REASON_FINISHED && remotePlayerState == MediaStatus.PLAYER_STATE_IDLE -> 5
            remotePlayerState == MediaStatus.PLAYER_STATE_IDLE || remotePlayerState == MediaStatus.PLAYER_STATE_UNKNOWN -> 1
            remotePlayerState == MediaStatus.PLAYER_STATE_BUFFERING -> 3
            // Playing and paused both map to 4.
            remotePlayerState == MediaStatus.PLAYER_STATE_PLAYING || remotePlayerState == MediaStatus.PLAYER_STATE_PAUSED -> 4
            else -> 1
        }
    }
}
