/*
 * Dagger subcomponent built once per worker: the builder binds WorkerParameters and
 * WorkerSettings, and workers() returns the class-to-provider map from WorkerModule.
 */
package de.brirevio.radioapp.background.injection

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.BindsInstance
import dagger.Subcomponent
import de.brirevio.radioapp.background.model.WorkerSettings
import javax.inject.Provider

@Subcomponent(modules = [
    WorkerModule::class
])
interface WorkSubcomponent {

    /**
     * Each provider builds a new worker on get(), using the bound instances.
     */
    fun workers(): Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ListenableWorker>>

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun workerParameters(workerParameters: WorkerParameters): Builder

        @BindsInstance
        fun workerSettings(workerSetting: WorkerSettings): Builder

        fun build(): WorkSubcomponent
    }
}
