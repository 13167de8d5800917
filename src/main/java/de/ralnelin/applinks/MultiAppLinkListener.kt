/*
 * Forwards each callback to every listener in list order, so one controller can feed several
 * listeners; an exception thrown by one listener stops delivery to the ones after it.
 */
package de.ralnelin.applinks

class MultiAppLinkListener(private val listeners: List<AppLinkListener>) : AppLinkListener {

    override fun onOpenAppLink(appLink: AppLink, openLinkHandler: AppLinkHandler) {
        listeners.forEach { it.onOpenAppLink(appLink, openLinkHandler)}
    }

    override fun onInvalidAppLink(appLink: AppLink) {
        listeners.forEach { it.onInvalidAppLink(appLink)}
    }

    override fun onUnsupportedAppLink(appLink: AppLink) {
        listeners.forEach { it.onUnsupportedAppLink(appLink)}
    }

    override fun onParseException(link: String) {
        listeners.forEach { it.onParseException(link)}
    }

}
