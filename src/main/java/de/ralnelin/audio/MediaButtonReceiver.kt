/*
 * Logs each received intent's action at error level, then hands the intent unchanged to the
 * androidx media button receiver.
 */
package de.ralnelin.audio

import android.content.Context
import android.content.Intent

import de.ralnelin.android.logger.error

class MediaButtonReceiver : androidx.media.session.MediaButtonReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        error("MediaButtonReceiver.onReceive: action=[${intent?.action}]")
        super.onReceive(context, intent)
    }
}
