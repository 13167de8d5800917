package de.brirevio.radioapp.media.player.model

/**
 * represents updates on when mediaplayback state changes.
 */
data class AudioPlaybackUpdateEvent(
    @AudioPlaybackState val state: String,
    val networkConnected: Boolean
)
