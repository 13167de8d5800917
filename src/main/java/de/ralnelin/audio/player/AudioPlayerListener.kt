/*
 * Receives a player's state changes, as playWhenReady plus playbackState, and errors.
 */
package de.ralnelin.audio.player

interface AudioPlayerListener {
    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
    fun onPlayerError()
}
