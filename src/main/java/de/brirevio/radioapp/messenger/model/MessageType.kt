/*
 * Declares the integer codes stored in Message.type, exposed through an IntDef annotation so
 * annotated ints can be checked against this set. Answer codes are zero or negative, and
 * sent-message codes run from 10 to 12.
 */
package de.brirevio.radioapp.messenger.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    MessageType.UNKNOWN,
    MessageType.ANSWER_SUCCESS,
    MessageType.ANSWER_ERROR,
    MessageType.INTRO,
    MessageType.SEND_TEXT,
    MessageType.SEND_AUDIO,
    MessageType.SEND_PICTURE
)
annotation class MessageType {
    companion object {
        const val UNKNOWN = -100
        const val ANSWER_ERROR = -1
        const val ANSWER_SUCCESS = 0
        const val INTRO = 8
        const val SEND_TEXT = 10
        const val SEND_AUDIO = 11
        const val SEND_PICTURE = 12
    }
}
