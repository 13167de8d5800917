/*
 * Turns an outgoing message into a WorkManager continuation that is not yet enqueued, named by the
 * message's unique id. Text and audio messages become a single upload request, while pictures
 * become a three-step chain of downscale, upload and cached-file deletion. Each request carries
 * the message id as a tag, and only the last step of each chain also carries the service tag, so
 * observers of that tag follow each chain's end.
 */
package de.brirevio.radioapp.background.services

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.brirevio.radioapp.background.interfaces.MessageUploadService
import de.brirevio.radioapp.background.interfaces.MessageUploadService.Companion.EXTRA_FILE_URI
import de.brirevio.radioapp.background.interfaces.MessageUploadService.Companion.EXTRA_MESSAGE_ID
import de.brirevio.radioapp.background.interfaces.MessageUploadService.Companion.EXTRA_MESSAGE_TYPE
import de.brirevio.radioapp.background.interfaces.MessageUploadService.Companion.EXTRA_TEXT
import de.brirevio.radioapp.background.interfaces.MessageUploadService.Companion.MESSAGE_UPLOAD_SERVICE
import de.brirevio.radioapp.background.worker.DeleteCachedFileWorker
import de.brirevio.radioapp.background.worker.DownscaleImageWorker
import de.brirevio.radioapp.background.worker.MessageUploadWorker
import de.brirevio.radioapp.messenger.model.Message
import javax.inject.Inject

class DefaultMessageUploadService @Inject constructor(context: Application) :
	MessageUploadService {

	/**
	 * Uses the process-wide WorkManager instance; the continuations built here run on it only once
	 * a caller enqueues them.
	 */
	private val workManager: WorkManager = WorkManager.getInstance()

	override fun create(message: Message): WorkContinuation {
		// Dispatches on the message subtype; any other kind of message throws
		// IllegalArgumentException, so callers must pass only send-text, send-audio or
		// send-picture messages.
		return when (message) {
			is Message.SendTextMessage -> {
				textUploadRequest(message)
			}
			is Message.SendAudioMessage -> {
				audioUploadRequest(message)
			}
			is Message.SendPictureMessage -> {
				imageUploadRequest(message)
			}
			else -> throw IllegalArgumentException("")
		}
	}

	private fun textUploadRequest(message: Message.SendTextMessage): WorkContinuation {
		val oneTimeWorkRequest = OneTimeWorkRequest.Builder(MessageUploadWorker::class.java)
			.setConstraints(MessageUploadWorker.constrains)
			.setInputData(
				workDataOf(
					EXTRA_MESSAGE_ID to message.uniqueId,
					EXTRA_TEXT to message.text,
					EXTRA_MESSAGE_TYPE to message.type
				)
			)
			.addTag(message.uniqueId)
			.addTag(MESSAGE_UPLOAD_SERVICE)
			.build()

		// REPLACE cancels any unfinished work already under this message id, so creating and
		// enqueuing the same message again restarts its upload instead of adding a second one.
		return workManager.beginUniqueWork(
			message.uniqueId,
			ExistingWorkPolicy.REPLACE,
			oneTimeWorkRequest
		)
	}

	private fun audioUploadRequest(message: Message.SendAudioMessage): WorkContinuation {
		// The audio is passed as its URI string, since work input data holds only primitive values
		// and strings.
		val constrainedRequest = OneTimeWorkRequest.Builder(MessageUploadWorker::class.java)
			.setConstraints(MessageUploadWorker.constrains)
			.addTag(message.uniqueId)
			.addTag(MESSAGE_UPLOAD_SERVICE)
			.setInputData(
				workDataOf(
					EXTRA_MESSAGE_ID to message.uniqueId,
					EXTRA_FILE_URI to message.audio.toString(),
					EXTRA_MESSAGE_TYPE to message.type
				)
			)

		return workManager.beginUniqueWork(
			message.uniqueId,
			ExistingWorkPolicy.REPLACE,
			constrainedRequest.build()
		)
	}

	private fun imageUploadRequest(message: Message.SendPictureMessage): WorkContinuation {
		val downscaleImageWorker = OneTimeWorkRequest.Builder(DownscaleImageWorker::class.java)
			.setConstraints(DownscaleImageWorker.constrains)
			.addTag(message.uniqueId)
			.setInputData(
				workDataOf(
					EXTRA_MESSAGE_ID to message.uniqueId,
					EXTRA_TEXT to message.text,
					EXTRA_FILE_URI to message.image.toString(),
					EXTRA_MESSAGE_TYPE to message.type
				)
			)

		// This step gets no input data of its own: in a then-chain it receives the downscale
		// step's output as its input, and it runs only after that step succeeds.
		val uploadDownScaledImage = OneTimeWorkRequest.Builder(MessageUploadWorker::class.java)
			.addTag(message.uniqueId)
			.setConstraints(MessageUploadWorker.constrains)
			.build()

		// This step has no constraints and depends on the upload, so a failed upload leaves it
		// unrun.
		val deleteCachedFile = OneTimeWorkRequest.Builder(DeleteCachedFileWorker::class.java)
			.addTag(message.uniqueId)
			.addTag(MESSAGE_UPLOAD_SERVICE)
			.build()

		return workManager
			.beginUniqueWork(
				message.uniqueId,
				ExistingWorkPolicy.REPLACE,
				downscaleImageWorker.build()
			)
			.then(uploadDownScaledImage)
			.then(deleteCachedFile)
	}
}
