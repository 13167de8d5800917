/*
 * Common contract for a lock that callers can check, acquire and release.
 */
package de.ralnelin.audio.locks

interface Lock {
    fun isHeld(): Boolean
    fun acquire()
    fun release()
}
