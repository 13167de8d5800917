/*
 * Dagger component that assembles the audio player, the optional media session controller and the
 * notification controller from three modules and a bound AudioComponentParameters instance.
 */
package de.ralnelin.audio

import dagger.BindsInstance
import dagger.Component

import de.ralnelin.audio.model.AudioComponentParameters
import de.ralnelin.audio.player.AudioPlayer

@Component(modules = [PlayerModule::class, MediaSessionModule::class, NotificationModule::class])
interface AudioComponent {

    val parameters: AudioComponentParameters

    fun createAudioPlayer(): AudioPlayer

    /**
     * Nullable because MediaSessionModule hands back whatever controller it was built with, and
     * that may be null.
     */
    fun provideMediaSessionController(): MediaSessionController<*>?

    fun provideNotificationController(): NotificationController

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun parameters(param: AudioComponentParameters): Builder

        fun playerModule(playerModule: PlayerModule): Builder
        fun mediaSessionModule(mediaSessionModule: MediaSessionModule): Builder
        fun notificationModule(notificationModule: NotificationModule): Builder

        fun build(): AudioComponent
    }
}
