/*
 * Converts strings and WorkManager input Data back into Message objects; MessageUploadWorker uses
 * this to rebuild the message it uploads.
 */
package de.brirevio.radioapp.background.util

import android.net.Uri
import androidx.work.Data
import de.brirevio.radioapp.background.interfaces.MessageUploadService
import de.brirevio.radioapp.messenger.model.Message
import de.brirevio.radioapp.messenger.model.MessageType
import java.util.UUID

/**
 * Null maps to Uri.EMPTY rather than null, so callers always get a Uri.
 */
fun String?.toUri(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY

fun Data.toMessage(): Message? {
    // A missing ID is replaced with a fresh random UUID, so the message always has one; missing
    // text becomes an empty string and a missing URI becomes Uri.EMPTY.
    val uniqueId = getString(MessageUploadService.EXTRA_MESSAGE_ID) ?: UUID.randomUUID().toString()
    // UNKNOWN marks a missing message type
    val messageType = getInt(MessageUploadService.EXTRA_MESSAGE_TYPE, MessageType.UNKNOWN)
    val text = getString(MessageUploadService.EXTRA_TEXT) ?: ""
    val uri = getString(MessageUploadService.EXTRA_FILE_URI)?.let { Uri.parse(it) } ?: Uri.EMPTY
    // Any other type, including the UNKNOWN default, yields null.
    return when (messageType) {
        MessageType.SEND_TEXT -> Message.text(uniqueId, text)
        MessageType.SEND_AUDIO -> Message.audio(uniqueId, text, uri)
        MessageType.SEND_PICTURE -> Message.image(uniqueId, text, uri)
        else -> null
    }
}
