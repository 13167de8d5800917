package de.ralnelin.applinks

/**
 * Default app link factory
 *
 * Will create DefaultAppLink instances
 */
class DefaultAppLinkFactory : AppLinkFactory {

    override fun create(linkType: String, contentLink: String): AppLink {
        // Arguments start as null. LinkController.open assigns them afterwards.
        return DefaultAppLink(linkType, contentLink)
    }

}
