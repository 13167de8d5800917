package de.brirevio.radioapp.background.interfaces

import androidx.lifecycle.LiveData
import androidx.work.Operation
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import java.util.UUID

interface BackgroundWorkDispatcher {

	/**
	 * Enqueue the given work continuation.
	 */
	fun enqueue(continuation: WorkContinuation): LiveData<Operation.State>

	/**
	 * Prune work that matches certain criteria.
	 */
	fun pruneWork()

	/**
	 * Cancel work based on Tag
	 */
	fun cancelAllByTag(tag: String)

	/**
	 * Cancel work based on ID
	 */
	fun cancel(id: UUID)

	/**
	 * Cancel work based on UniqueName
	 */
	fun cancel(uniqueWorkName: String)

	/**
	 * Cancels all unfinished work in the work chain framework.
	 */
	fun cancelAll()

	/**
	 * LiveData based on tag
	 */
	fun observable(tag: String): LiveData<List<WorkInfo>>

	/**
	 * LiveData based on id
	 */
	fun observable(id: UUID): LiveData<WorkInfo?>
}
