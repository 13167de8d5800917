package de.ralnelin.applinks.matcher.impl

import de.ralnelin.applinks.matcher.AppLinkTypeMatcher

/**
 * {@link AppLinkTypeMatcher} that matches the app link type based on the
 * given app link type string.
 *
 * @param linkTypeToMatch The app link type to match.
 */
class AppLinkTypeStringMatcher constructor(private val linkTypeToMatch: String) : AppLinkTypeMatcher {

    override fun isSupportedLinkType(linkType: String): Boolean {
        // Comparison ignores case, so "Video" and "video" count as the same type.
        return linkTypeToMatch.equals(linkType, ignoreCase = true)
    }
}
