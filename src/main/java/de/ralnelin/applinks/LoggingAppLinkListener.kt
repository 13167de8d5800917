/*
 * Writes each listener callback as an info-level entry under the given tag, showing links through
 * toString, which for DefaultAppLink gives type:content.
 */
package de.ralnelin.applinks

import android.util.Log

/**
 * App link listener which logs the listener callbacks
 */
class LoggingAppLinkListener(private val TAG: String = "AppLinks") : AppLinkListener {

    override fun onOpenAppLink(appLink: AppLink, openLinkHandler: AppLinkHandler) {
        // Only the handler's simple class name is logged.
        Log.i(TAG, "onOpenAppLink(appLink: $appLink, openLinkHandler: ${openLinkHandler.javaClass.simpleName})")
    }

    override fun onInvalidAppLink(appLink: AppLink) {
        Log.i(TAG, "onInvalidAppLink(appLink: $appLink)")
    }

    override fun onUnsupportedAppLink(appLink: AppLink) {
        Log.i(TAG, "onUnsupportedAppLink(appLink: $appLink)")
    }

    override fun onParseException(link: String) {
        Log.i(TAG, "onParseException(link: $link)")
    }

}
