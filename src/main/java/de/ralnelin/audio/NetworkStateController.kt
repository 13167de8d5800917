/*
 * Reports connectivity changes to a listener as a single connected flag. The receiver is
 * registered as soon as the object is built, and each connectivity broadcast triggers a fresh
 * isConnected check. release must be called once to unregister the receiver.
 */
package de.ralnelin.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkStateController(private val context: Context,
                             private val networkStateChangeListener: (Boolean) -> Unit) {

    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive without a context or an intent are ignored, so the listener
            // is not called for them.
            if (null != context && null != intent) {
                val action = intent.action
                if ((ConnectivityManager.CONNECTIVITY_ACTION == action)) {
                    networkStateChangeListener(isConnected(context))
                }
            }
        }
    }

    init {
        context.registerReceiver(broadcastReceiver, getNetworkStateIntentFilter())
    }

    private fun getNetworkStateIntentFilter(): IntentFilter {
        return IntentFilter().apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) }
    }

    fun release() {
        context.unregisterReceiver(broadcastReceiver)
    }

    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)

        return (connectivityManager as? ConnectivityManager)?.activeNetworkInfo
    }

    /**
     * Returns false when the context is null, the connectivity service is unavailable or there is
     * no active network; otherwise returns the active network's connected flag.
     */
    fun isConnected(context: Context?): Boolean {
        if (null != context) {
            getActiveNetworkInfo(context)?.let {
                return it.isConnected
            }
        }
        return false
    }
}
