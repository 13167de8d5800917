/*
 * Forwards the dispatcher interface to WorkManager. Enqueueing returns the operation's state as
 * LiveData, lookups by id or tag return LiveData that emits updated WorkInfo, and the cancel and
 * prune calls go straight to one WorkManager instance fetched at construction.
 */
package de.brirevio.radioapp.background

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.work.Operation
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.brirevio.radioapp.background.interfaces.BackgroundWorkDispatcher
import java.util.UUID
import javax.inject.Inject

/**
 *
 * Implementation of the background work dispatcher interface
 *
 * @property context application context
 */
class DefaultBackgroundWorkDispatcher @Inject constructor(
    val context: Application
) : BackgroundWorkDispatcher {

    /**
     * Fetched once, when the dispatcher is built, so WorkManager has to be initialized before this
     * class is injected.
     */
    private val workManager: WorkManager = WorkManager.getInstance()

    override fun enqueue(continuation: WorkContinuation): LiveData<Operation.State> {
        // The continuation enqueues itself on the WorkManager that created it, so the held
        // instance plays no part here.
        return continuation.enqueue().state
    }

    override fun observable(id: UUID): LiveData<WorkInfo?> {
        return workManager.getWorkInfoByIdLiveData(id)
    }

    override fun observable(tag: String): LiveData<List<WorkInfo>> {
        return workManager.getWorkInfosByTagLiveData(tag)
    }

    override fun cancel(uniqueWorkName: String) {
        workManager.cancelUniqueWork(uniqueWorkName)
    }

    override fun cancelAllByTag(tag: String) {
        workManager.cancelAllWorkByTag(tag)
    }

    override fun cancel(id: UUID) {
        workManager.cancelWorkById(id)
    }

    override fun cancelAll() {
        workManager.cancelAllWork()
    }

    override fun pruneWork() {
        workManager.pruneWork()
    }
}
