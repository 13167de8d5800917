/*
 * Builds the local player and wraps it in ChromeCastAudioPlayer when a controller is given;
 * without one, the local player is returned unchanged.
 */
package de.ralnelin.audio.player.chromecast

import de.ralnelin.audio.PlayerModule
import de.ralnelin.audio.player.AudioPlayer

class ChromecastPlayerModule(
    private val localPlayerModule: PlayerModule,
    private val controller: ChromeCastController? = null
): PlayerModule() {
    override fun createPlayer(): AudioPlayer {
        val player = localPlayerModule.createPlayer()
        return controller?.let {
            ChromeCastAudioPlayer(player, it)
        } ?: player
    }
}
