package de.brirevio.radioapp.background.util

import android.net.Uri
import androidx.work.Data
import de.brirevio.radioapp.messenger.model.Message
import java.util.UUID

fun String?.toUri(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY

fun Data.toMessage(): Message? {
    // A missing id gets a fresh random one, so the message always has an id.
    val uniqueId = getString("EXTRA_MESSAGE_ID") ?: UUID.randomUUID().toString()
    // -100 marks a missing message type
    val messageType = getInt("EXTRA_MESSAGE_TYPE", -100)
    val text = getString("EXTRA_TEXT") ?: ""
    val uri = getString("EXTRA_FILE_URI")?.let { Uri.parse(it) } ?: Uri.EMPTY
    // Any other type, including the -100 default, yields null.
    return when (messageType) {
        10 -> Message.text(uniqueId, text)
        11 -> Message.audio(uniqueId, text, uri)
        12 -> Message.image(uniqueId, text, uri)
        else -> null
    }
}
