/*
 * Passes a remote playback state through unchanged; subclasses may override the mapping.
 */
package de.ralnelin.audio.player

open class PlaybackStateAdapter {
    open fun state(remoteState: Int): Int {
        return remoteState
    }
}
