/*
 * Audio service variant for file playback that asks for transient audio focus. It takes its
 * component from the application's provideFileAudioComponent, resolved lazily on first use, and
 * throws IllegalArgumentException if the application does not implement AudioComponentProvider.
 */
package de.ralnelin.audio

import android.media.AudioManager

class FileAudioService : AudioService(){

    companion object {
        const val ID = "fileAudioService"
    }

    override val audioFocusDuration: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT

    override val serviceReferenceId: String = ID

    override val audioComponent: AudioComponent by lazy {
        val applicationLocal = application
        if (applicationLocal !is AudioComponentProvider) {
            throw IllegalArgumentException("Service depends on AudioComponent. implement AudioComponentProvider in your application.")
        }
        applicationLocal.provideFileAudioComponent()
    }
}
