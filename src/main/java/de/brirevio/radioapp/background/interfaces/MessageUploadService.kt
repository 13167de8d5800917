/*
 * Declares how a message becomes a WorkManager continuation, and the tag and input-data keys that
 * the upload service and its workers share.
 */
package de.brirevio.radioapp.background.interfaces

import androidx.work.WorkContinuation
import de.brirevio.radioapp.messenger.model.Message

interface MessageUploadService {

	companion object {

		const val MESSAGE_UPLOAD_SERVICE = "message_upload_service"

		const val EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID"
		const val EXTRA_TEXT = "EXTRA_TEXT"
		const val EXTRA_FILE_URI = "EXTRA_FILE_URI"
		const val EXTRA_MESSAGE_TYPE = "EXTRA_MESSAGE_TYPE"
		const val EXTRA_RESPONSE_CODE = "EXTRA_RESPONSE_CODE"
	}

	fun create(message: Message): WorkContinuation
}
