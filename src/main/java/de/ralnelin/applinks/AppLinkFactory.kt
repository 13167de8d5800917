package de.ralnelin.applinks

/**
 * Factory for creating AppLinks
 *
 * You could use a dependency injection framework here
 */
interface AppLinkFactory {

    /**
     * The default parser passes "" for both values when the link has no colon.
     */
    fun create(linkType: String, contentLink: String) : AppLink

}
