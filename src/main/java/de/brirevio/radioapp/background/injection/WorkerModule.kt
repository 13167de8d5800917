/*
 * Puts each worker into a map keyed by its class, so a provider can be looked up from a worker
 * class name.
 */
package de.brirevio.radioapp.background.injection

import androidx.work.ListenableWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.brirevio.radioapp.background.worker.DeleteCachedFileWorker
import de.brirevio.radioapp.background.worker.DownscaleImageWorker
import de.brirevio.radioapp.background.worker.MessageUploadWorker

/**
 * Module for the worker instances with ID of the class
 *
 */
@Module
abstract class WorkerModule {

    /**
     * The worker needs an injectable constructor. A worker class left out here gets no entry in
     * the map.
     */
    @Binds
    @IntoMap
    @WorkerKey(DeleteCachedFileWorker::class)
    abstract fun bindDeleteCachedFileWorker(worker: DeleteCachedFileWorker): ListenableWorker

    /**
     * Keyed by DownscaleImageWorker, so only that exact class finds this provider by direct
     * lookup.
     */
    @Binds
    @IntoMap
    @WorkerKey(DownscaleImageWorker::class)
    abstract fun bindDownscaleImageWorker(worker: DownscaleImageWorker): ListenableWorker

    /**
     * A duplicate key across these bindings makes Dagger reject the map.
     */
    @Binds
    @IntoMap
    @WorkerKey(MessageUploadWorker::class)
    abstract fun bindMessageUploadWorker(worker: MessageUploadWorker): ListenableWorker
}
