/*
 * Pairs a sender of applink broadcasts with a receiver base class. The receiver reads the applink
 * string extra and hands it, together with the intent's extras, to a subclass hook.
 */
package de.brirevio.radioapp.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.ralnelin.android.logger.info

interface ApplinkBroadcastController {

    fun sendOpenApplinkBroadcast(applink: String, bundle: Bundle)

    abstract class BroadcastReceiver : android.content.BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val applink = intent.getStringExtra(EXTRA_APPLINK)
            // The whole extras bundle is passed on, so it also contains the applink extra itself.
            val bundle = intent.extras

            // A broadcast without the applink extra is only logged, and openAppLink is not called.
            if (applink != null) {
                info(this, "urlBroadcastReceiver: applink = $applink")
                openAppLink(applink, bundle)
            } else {
                info(this, "urlBroadcastReceiver: applink extra is null")
            }
        }

        protected abstract fun openAppLink(applink: String, bundle: Bundle?)
    }

    companion object {
        val EXTRA_APPLINK = "applink"

        val BROADCAST_INTENT_ACTION = "de.brirevio.radioapp.controller.ApplinkBroadcastController"
    }
}
