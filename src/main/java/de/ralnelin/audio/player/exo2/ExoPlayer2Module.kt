/*
 * Builds a new ExoAudioPlayer2 from the stored context on every createPlayer call.
 */
package de.ralnelin.audio.player.exo2

import android.content.Context

import de.ralnelin.audio.PlayerModule
import de.ralnelin.audio.player.AudioPlayer

class ExoPlayer2Module(private val context: Context) : PlayerModule() {
    override fun createPlayer(): AudioPlayer = ExoAudioPlayer2(context)
}
