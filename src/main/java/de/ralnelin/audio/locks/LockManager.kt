/*
 * Bundles a partial wake lock and a Wi-Fi lock, named from the tag, so callers acquire and release
 * both together.
 */
package de.ralnelin.audio.locks

import android.content.Context

class LockManager(context: Context, val tag: String = "LockManager") {
    /**
     * With the default tag the names become "LockManagerWakeLock" and "LockManagerWifiLock".
     */
    private val locks: Array<Lock> = arrayOf(
        WakeLock(context, "${tag}WakeLock"),
        WifiLock(context, "${tag}WifiLock")
    )

    fun acquire() {
        locks.forEach { it.acquire() }
        for (i in locks.indices) {
            locks[i].acquire()
        }
    }

    fun release() {
        locks.forEach { it.release() }
    }
}
