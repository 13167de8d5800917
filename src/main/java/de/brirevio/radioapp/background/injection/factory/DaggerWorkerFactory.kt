package de.brirevio.radioapp.background.injection.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import de.brirevio.radioapp.background.injection.WorkSubcomponent
import de.brirevio.radioapp.background.model.WorkerSettings
import javax.inject.Inject
import javax.inject.Provider

/**
 * The worker factory provides worker instances for background work
 *
 * @property workerSubcomponent used for instantiation of the workers.
 */
class DaggerWorkerFactory @Inject constructor(
    private val workerSubcomponent: WorkSubcomponent.Builder)
    : WorkerFactory() {

    /**
     * Create a worker based on worker class name with injected worker parameters and settings.
     *
     * @param appContext
     * @param workerClassName
     * @param workerParameters
     * @return worker instance
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {

        // A new subcomponent is built for every worker, so each one gets its own WorkerParameters
        // and fresh default WorkerSettings.
        return createWorker(workerClassName,
            workerSubcomponent.workerParameters(workerParameters)
                .workerSettings(WorkerSettings())
                .build()
                .workers())
    }

    /**
     * Create a worker based on worker class name with injected worker parameters.
     * Finds the corresponding worker class and returns a new instance.
     * @param workerClassName
     * @param workers class to worker map
     * @return worker instance
     */
    private fun createWorker(workerClassName: String, workers: Map<Class<out ListenableWorker>, Provider<ListenableWorker>>): ListenableWorker? {
        // An unknown class name throws ClassNotFoundException, and a class that is not a
        // ListenableWorker throws ClassCastException. Neither case returns null.
        val workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
        var provider = workers[workerClass]

        // With no exact match, the first bound class that is a subclass of the requested one is
        // used, in map iteration order.
        if (provider == null) {
            for ((key, value) in workers) {
                if (workerClass.isAssignableFrom(key)) {
                    provider = value
                    break
                }
            }
        }

        // A missing binding for an app worker fails with IllegalArgumentException instead of
        // falling back to another factory.
        if (workerClassName.startsWith("de.brirevio.radioapp")) {
            requireNotNull(provider) { "Missing binding for $workerClassName" }
        } else if (provider == null) {
            // Returning null here means that the DelegatingWorkerFactory will move onto the next
            // WorkerFactory and try again or use the default WorkerFactory.
            return null
        }

        return provider.get()
    }
}
