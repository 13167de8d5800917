// Stand-in for the INFOnline measurement (SZM) library (de.infonline.lib), not rebuilt: sessions take the calls
// and log them; nothing is sent.
package de.infonline.lib

import android.content.Context
import android.util.Log

class IOLSession private constructor(private val type: IOLSessionType) {
    companion object {
        private const val TAG = "INFOnline"
        private val sessions = mutableMapOf<IOLSessionType, IOLSession>()

        @JvmStatic
        @Synchronized
        fun getSessionForType(type: IOLSessionType): IOLSession = sessions.getOrPut(type) { IOLSession(type) }
    }

    fun initIOLSession(context: Context, offerIdentifier: String, debug: Boolean, privacySetting: IOLSessionPrivacySetting) {
        Log.i(TAG, "$type initIOLSession(offer=$offerIdentifier, debug=$debug, privacy=$privacySetting)")
    }

    fun startSession() {
        Log.i(TAG, "$type startSession()")
    }

    fun terminateSession() {
        Log.i(TAG, "$type terminateSession()")
    }

    fun logEvent(event: IOLEvent) {
        Log.i(TAG, "$type logEvent($event)")
    }
}

enum class IOLSessionType { SZM }

enum class IOLSessionPrivacySetting { LIN }

abstract class IOLEvent(private val type: Enum<*>, private val category: String?, private val comment: String?) {
    override fun toString() = "${javaClass.simpleName}($type, $category, $comment)"
}

class IOLViewEvent(type: IOLViewEventType, category: String?, comment: String?) : IOLEvent(type, category, comment) {
    enum class IOLViewEventType { Appeared }
}

class IOLAudioEvent(type: IOLAudioEventType, category: String?, comment: String?) : IOLEvent(type, category, comment) {
    enum class IOLAudioEventType { Play, Stop }
}
