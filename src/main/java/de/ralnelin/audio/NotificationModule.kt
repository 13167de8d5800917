/*
 * Dagger module that supplies the controller passed to its constructor for every injection.
 */
package de.ralnelin.audio

import dagger.Module
import dagger.Provides

@Module
class NotificationModule(private val controller: NotificationController) {
    @Provides
    fun provideController(): NotificationController {
        return controller
    }
}
