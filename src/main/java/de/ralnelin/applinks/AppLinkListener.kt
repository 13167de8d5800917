package de.ralnelin.applinks

/**
 * Listener for informing about app link processing
 */
interface AppLinkListener {

    /**
     * Called if opening a link via AppLinkHandler was successful
     */
    fun onOpenAppLink(appLink: AppLink, openLinkHandler: AppLinkHandler)

    /**
     * Called if app link was invalid
     */
    fun onInvalidAppLink(appLink: AppLink)

    /**
     * Called if no OpenAppLinkHandler for link type was found
     */
    fun onUnsupportedAppLink(appLink: AppLink)

    /**
     * Called if link string could not be parsed
     */
    fun onParseException(link: String)

}
