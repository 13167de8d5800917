package de.ralnelin.audio

import dagger.Module
import dagger.Provides

@Module
class MediaSessionModule(private val mediasessionCallbackExtension: MediaSessionController<*>?) {

    /**
     * Returns the same controller instance on every injection, or null without a media session.
     */
    @Provides
    fun provideController(): MediaSessionController<*>? = mediasessionCallbackExtension
}
