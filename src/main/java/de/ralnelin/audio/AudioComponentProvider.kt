/*
 * Supplies the application's audio components: a general one and one for file playback.
 */
package de.ralnelin.audio

interface AudioComponentProvider {

    fun provideAudioComponent(): AudioComponent

    fun provideFileAudioComponent(): AudioComponent
}
