/*
 * Error carrying MediaRecorder's what and extra codes with a message.
 */
package de.brirevio.radioapp.media.recorder

class RecorderException(
    message: String,
    val what: Int,
    val extra: Int
) : Exception(message)
