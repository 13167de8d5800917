/*
 * Requests and releases audio focus, and requestAudioFocus reports whether focus was granted.
 */
package de.ralnelin.audio.util

interface AudioFocusManager {
    fun requestAudioFocus(): Boolean

    fun abandonAudioFocus()
}
