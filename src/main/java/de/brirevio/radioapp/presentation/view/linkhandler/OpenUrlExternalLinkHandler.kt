/*
 * Opens a link's content URL outside the app by mapping its URI scheme to a platform intent.
 * doOpenLink tracks the open action, parses the URL, builds a dial intent for tel and a view
 * intent for http and https, and starts it from the stored context. A true result tells the caller
 * the link was handled. A failed start shows a toast with a backend-configured message and yields
 * false.
 */
package de.brirevio.radioapp.presentation.view.linkhandler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import de.ralnelin.android.logger.error
import de.ralnelin.android.logger.info
import de.ralnelin.applinks.AppLink
import de.ralnelin.applinks.BaseOpenLinkHandler
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.tracking.base.TrackingController

class OpenUrlExternalLinkHandler(private val context: Context,
                                 private val trackingController: TrackingController,
                                 private val backendAppConfigController:BackendAppConfigController)
    : BaseOpenLinkHandler(LINK_TYPE) {


    override fun doOpenLink(appLink: AppLink):Boolean {
        val url = appLink.contentLink
        info(this, "URL: $url")

        // An empty URL is neither tracked nor opened and yields false.
        if (url.isNotEmpty()) {
            // Tracking runs before the scheme is checked, so URLs with a missing or unsupported
            // scheme are still recorded.
            val action = ActionTracking(ActionTracking.ACTION_OPEN_URL)
            action.putParam(ActionTracking.PARAM_URL, url)
            trackingController.trackAction(action)

            val uri = Uri.parse(url)
            if (uri.scheme != null) {

                // For example, tel:12345 becomes an ACTION_DIAL intent, while a scheme such as
                // mailto maps to null and ends in false.
                val intent:Intent? = when(uri.scheme) {
                    "whatsapp" -> {
                        val packageManager = context.packageManager
                        if (packageManager.getLaunchIntentForPackage("com.whatsapp") == null) {
                            val toastMessage = backendAppConfigController.getString(R.string.error_toast_no_whatsapp)
                            Toast.makeText(context,  toastMessage, Toast.LENGTH_LONG).show()
                        }
                        return true
                    }
                    "tel" -> Intent(Intent.ACTION_DIAL, uri)
                    "http" -> Intent(Intent.ACTION_VIEW, uri)
                    "https" -> Intent(Intent.ACTION_VIEW, uri)
                    else -> {
                        null
                    }
                }
                if (intent != null) {
                    // Starting an activity from a context that is not an Activity requires
                    // NEW_TASK; assigning flags replaces any set before.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        context.startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        val toastMessage = backendAppConfigController.getString(R.string.error_toast_no_app)
                        Toast.makeText(context,  toastMessage, Toast.LENGTH_LONG).show()
                        error(this, "Failed to start activity", e)
                    }

                } else {
                    error(this, "No Intent for: $uri")
                }
            }
        }
        return false
    }






    companion object {
        /**
         * The handler's link type.
         */
        private var LINK_TYPE  = "openURL"
    }
}
