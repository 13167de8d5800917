/*
 * Binds DefaultPlayerFrontendController as PlayerFrontendController and
 * DefaultAudioServicePlaybackStateProvider as AudioPlaybackStateProvider, each as a singleton.
 * PlayerModule casts the bound PlayerFrontendController to MediaSessionController, so the
 * implementation bound here must also be one.
 */
package de.brirevio.radioapp.media.player.injection

import dagger.Binds
import dagger.Module

import de.brirevio.radioapp.controller.PlayerFrontendController
import de.brirevio.radioapp.controller.impl.DefaultPlayerFrontendController
import de.brirevio.radioapp.media.player.DefaultAudioServicePlaybackStateProvider
import de.brirevio.radioapp.media.player.interfaces.AudioPlaybackStateProvider

import javax.inject.Singleton

@Module
abstract class PlayerControllerModule {
    @Binds
    @Singleton
    abstract fun bindPlayerFrontendController(controller: DefaultPlayerFrontendController): PlayerFrontendController

    @Binds
    @Singleton
    abstract fun bindAudioPlaybackStateBroadcastObserver(instance: DefaultAudioServicePlaybackStateProvider): AudioPlaybackStateProvider
}
