package de.ralnelin.applinks

/**
 * Default implementation of app link parser
 *
 * Will parse given link string to DefaultAppLink instance
 *
 * Link format: {linkType}:{content}
 */
open class DefaultAppLinkParser(private val linkFactory: AppLinkFactory = DefaultAppLinkFactory()) : AppLinkParserInterface {

    override fun parseAppLink(link: String): AppLink {
        // Splits at the first colon only. For example, "a:b:c" gives type "a" and content "b:c".
        val index = link.indexOf(":")
        if(index != -1) {
            val linkType = link.substring(0, index) // Part before the colon
            val contentLink = link.substring(index + 1) // Part after the colon
            return linkFactory.create(linkType, contentLink)
        }
        // Without a colon both parts are empty, and openLink then rejects the link as having an
        // invalid type.
        return linkFactory.create("", "")
    }
}
