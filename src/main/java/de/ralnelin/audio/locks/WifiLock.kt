/*
 * Wraps a WifiManager lock in high-performance mode behind the Lock interface, keeping Wi-Fi fully
 * active while it is held.
 */
package de.ralnelin.audio.locks

import android.content.Context
import android.net.wifi.WifiManager

class WifiLock(context: Context, tag: String) :
    Lock {
    private val wifiLock: WifiManager.WifiLock =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .createWifiLock(
                WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                tag,
            )

    override fun isHeld(): Boolean = wifiLock.isHeld

    override fun acquire() {
        // Wi-Fi locks are reference-counted by default, so skipping acquire when already held
        // means one release drops the lock.
        if (!wifiLock.isHeld) {
            wifiLock.acquire()
        }
    }

    override fun release() {
        // The guard makes release a no-op when the lock is not held, so repeated release calls
        // cause no error.
        if (wifiLock.isHeld) {
            wifiLock.release()
        }
    }
}
