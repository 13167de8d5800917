/*
 * Models the chat messages shown in the messenger. A base Message holds an id, text and a
 * MessageType code, and nested subclasses fix that code for intros, success and error answers, and
 * sent text, audio and picture messages. Companion factories build each subclass. Every message
 * carries two observable flags for the UI, and a sent audio message sets its isPlaying flag from
 * playback state updates by comparing the playing stream against its own audio Uri.
 */
package de.brirevio.radioapp.messenger.model

import android.net.Uri
import androidx.databinding.ObservableBoolean
import de.brirevio.radioapp.media.player.util.PlaybackState
import java.util.UUID

open class Message(
    var uniqueId: String,
    open val text: String,
    @MessageType val type: Int
) {

    val isRunning = ObservableBoolean(true)
    val isPlaying = ObservableBoolean(false)
    override fun toString(): String = "Message text: $text, type: $type"

    /**
     * Passes headline to the base constructor, but the overriding text property wins, so
     * Intro("Hi", "Welcome") reports text and toString with "Welcome".
     */
    class Intro(val headline: String, override val text: String) :
        Message(UUID.randomUUID().toString(), headline, MessageType.INTRO)

    class Success(id: String, text: String) : Message(id, text, MessageType.ANSWER_SUCCESS)
    /**
     * Keeps the message that failed and an optional throwable.
     */
    class Error(id: String, text: String, val request: Message, val cause: Throwable? = null) :
        Message(id, text, MessageType.ANSWER_ERROR)

    class SendTextMessage(id: String, text: String) : Message(id, text, MessageType.SEND_TEXT)
    class SendAudioMessage(id: String, text: String, val audio: Uri) :
        Message(id, text, MessageType.SEND_AUDIO) {
        /**
         * A state that is not playing clears isPlaying. While playing, the flag is set only when
         * the stream url equals this message's audio, so a null audioStream yields false.
         */
        fun handleNewPlaybackState(data: PlaybackState) {
            if (!data.isPlaying) isPlaying.set(false)
            else isPlaying.set(data.audioStream?.url == audio)
        }
    }

    class SendPictureMessage(id: String, text: String, val image: Uri) :
        Message(id, text, MessageType.SEND_PICTURE)

    /**
     * Every factory except intro defaults uniqueId to a fresh random UUID, so callers that omit
     * the id must pass text by name.
     */
    companion object {
        fun intro(headline: String, text: String) = Intro(headline, text)
        fun success(
            uniqueId: String = UUID.randomUUID().toString(),
            text: String
        ): Message = Success(uniqueId, text)

        fun error(
            uniqueId: String = UUID.randomUUID().toString(),
            text: String, request: Message, cause: Throwable? = null
        ): Message = Error(uniqueId, text, request, cause)

        fun text(uniqueId: String = UUID.randomUUID().toString(), text: String): Message =
            SendTextMessage(uniqueId, text)

        fun audio(uniqueId: String = UUID.randomUUID().toString(), text: String, audio: Uri): Message =
            SendAudioMessage(uniqueId, text, audio)

        fun image(uniqueId: String = UUID.randomUUID().toString(), text: String, image: Uri): Message =
            SendPictureMessage(uniqueId, text, image)
    }
}
