/*
 * Dagger module whose player provider throws until a subclass overrides createPlayer to supply an
 * AudioPlayer.
 */
package de.ralnelin.audio

import dagger.Module
import dagger.Provides

import de.ralnelin.audio.player.AudioPlayer

@Module
open class PlayerModule {
    @Provides
    open fun createPlayer(): AudioPlayer {
        throw NotImplementedError("createPlayer() must be implemented")
    }
}
