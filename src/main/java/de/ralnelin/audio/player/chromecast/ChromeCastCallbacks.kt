/*
 * Receives Cast connects, disconnects and media metadata updates; ChromeCastAudioPlayer implements
 * it.
 */
package de.ralnelin.audio.player.chromecast

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession

interface ChromeCastCallbacks {
    fun onConnected(session: CastSession?)
    fun onDisconnected()
    fun onUpdateMediaMetadata(mediaMetadata: MediaMetadata?)
}
