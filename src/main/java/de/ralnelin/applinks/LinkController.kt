/*
 * Parses link strings with a DefaultAppLinkParser built on the given factory, then offers the link
 * to each handler in list order until one reports that it opened it. The optional listener hears
 * about parse failures, blank link types, each success together with its handler, and links that
 * no handler opened. The controller is itself an AppLinkHandler, so it can be nested in another
 * controller's handler list.
 */
package de.ralnelin.applinks

import android.os.Bundle

/**
 * Base link controller for processing deep links
 */
open class LinkController(linkHandlers: List<AppLinkHandler>,
                          linkFactory: AppLinkFactory = DefaultAppLinkFactory(),
                          listener: AppLinkListener? = null) : AppLinkHandler {

    private val openLinkHandlers = linkHandlers
    private val appLinkListener = listener

    private val appLinkParser: AppLinkParserInterface = DefaultAppLinkParser(linkFactory)

    open fun isSupportedLink(link: String) : Boolean {
        val appLink: AppLink
        try {
            appLink = appLinkParser.parseAppLink(link)
        } catch (e: Exception) {
            appLinkListener?.onParseException(link)
            return false
        }
        // Checks only the type, not whether a handler would actually open the link; a string
        // without a colon parses to an empty type.
        return isSupportedLinkType(appLink.linkType)
    }

    override fun isSupportedLinkType(linkType: String): Boolean {
        for (openLinkHandler in openLinkHandlers) {
            if (openLinkHandler.isSupportedLinkType(linkType)) {
                return true
            }
        }
        return false
    }

    open fun open(link: String, arguments: Bundle? = null) : Boolean {
        val appLink: AppLink
        try {
            appLink = appLinkParser.parseAppLink(link)
            // Set arguments
            appLink.arguments = arguments
        } catch (e: Exception) {
            appLinkListener?.onParseException(link)
            return false
        }
        return openLink(appLink)
    }

    override fun openLink(appLink: AppLink) : Boolean {
        // Blank or whitespace-only types stop here, before any handler is asked.
        if (!appLink.isValidLinkType()) {
            appLinkListener?.onInvalidAppLink(appLink)
            return false
        }

        for (openLinkHandler in openLinkHandlers) {
            if (openLinkHandler.openLink(appLink)) {
                appLinkListener?.onOpenAppLink(appLink, openLinkHandler)
                return true
            }
        }

        appLinkListener?.onUnsupportedAppLink(appLink)

        return false
    }

}
