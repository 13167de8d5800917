/*
 * Wraps a partial PowerManager wake lock behind the Lock interface; it keeps the CPU running while
 * the screen may turn off.
 */
package de.ralnelin.audio.locks

import android.content.Context
import android.os.PowerManager

class WakeLock(context: Context, tag: String) :
    Lock {
    private val wakeLock: PowerManager.WakeLock =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            tag
        )

    override fun isHeld(): Boolean = wakeLock.isHeld

    override fun acquire() {
        // Checking isHeld first stops the reference-counted lock from stacking acquisitions, so a
        // single release frees it.
        if (!wakeLock.isHeld) {
            wakeLock.acquire()
        }
    }

    override fun release() {
        // Releasing only while held avoids the exception PowerManager throws for an unheld lock.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }
}
