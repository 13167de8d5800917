package de.ralnelin.applinks

import de.ralnelin.applinks.matcher.AppLinkTypeMatcher

/**
 * Open link interface
 *
 * Open link handler should be aware which AppLinkTypes they support
 */
interface AppLinkHandler : AppLinkTypeMatcher {

    /**
     * Returns true only if this handler took the link. LinkController then skips the remaining
     * handlers.
     */
    fun openLink(appLink: AppLink) : Boolean

}
