package de.ralnelin.audio

import dagger.Module
import dagger.Provides

@Module
class MediaSessionModule(private val controller: MediaSessionController<*>) {

    /**
     * Returns the same controller instance on every injection.
     */
    @Provides
    fun provideController(): MediaSessionController<*> = controller
}
