/*
 * Sends an applink string, together with a bundle of extras, as an in-process broadcast through
 * LocalBroadcastManager using the action constant from ApplinkBroadcastController.
 */
package de.brirevio.radioapp.controller.impl

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import de.brirevio.radioapp.controller.ApplinkBroadcastController

class DefaultApplinkBroadcastController(private val application: Application) : ApplinkBroadcastController {

    override fun sendOpenApplinkBroadcast(applink: String, bundle: Bundle) {
        try {
            val intent = Intent(ApplinkBroadcastController.BROADCAST_INTENT_ACTION)
            intent.putExtras(bundle)
            // Put after the bundle's extras, so a bundle entry under the same key is overwritten
            // by applink.
            intent.putExtra(ApplinkBroadcastController.EXTRA_APPLINK, applink)
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
        } catch (e: Exception) {
            // Any failure is only logged; the caller gets no signal that nothing was sent.
            Log.e(TAG, Log.getStackTraceString(e))
        }

    }

    companion object {
        private const val TAG = "ApplinkBroadController"
    }
}
