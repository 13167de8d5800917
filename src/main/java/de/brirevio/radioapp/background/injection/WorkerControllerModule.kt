/*
 * Dagger module that binds the background interfaces to their default implementations.
 */
package de.brirevio.radioapp.background.injection

import dagger.Binds
import dagger.Module
import de.brirevio.radioapp.background.DefaultBackgroundWorkDispatcher
import de.brirevio.radioapp.background.interfaces.BackgroundWorkDispatcher
import de.brirevio.radioapp.background.interfaces.MessageUploadService
import de.brirevio.radioapp.background.services.DefaultMessageUploadService
import javax.inject.Singleton

@Module
abstract class WorkerControllerModule {

    /**
     * Singleton scope gives one dispatcher per component, so every injection of
     * BackgroundWorkDispatcher in that component shares it.
     */
    @Binds
    @Singleton
    abstract fun bindBackgroundWorkDispatcher(controller: DefaultBackgroundWorkDispatcher) : BackgroundWorkDispatcher

    /**
     * Same scoping, so one upload service instance is shared within the component.
     */
    @Binds
    @Singleton
    abstract fun bindMessageUploadService(controller: DefaultMessageUploadService) : MessageUploadService
}
