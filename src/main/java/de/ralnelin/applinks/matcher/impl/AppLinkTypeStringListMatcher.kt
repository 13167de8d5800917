package de.ralnelin.applinks.matcher.impl

import de.ralnelin.applinks.matcher.AppLinkTypeMatcher

import java.util.Arrays

/**
 * {@link AppLinkTypeMatcher} that matches the app link type based on the
 * given list of app link type strings.
 *
 * @param linkTypesToMatch The list of app link type to match.
 */
class AppLinkTypeStringListMatcher constructor(private val linkTypesToMatch: List<String>)
    : AppLinkTypeMatcher {

    /**
     * Wraps the varargs as a list so both constructors share one matching path.
     */
    constructor(vararg linkTypesToMatch: String) : this(Arrays.asList(*linkTypesToMatch))

    override fun isSupportedLinkType(linkType: String): Boolean {
        // Case-insensitive. True if any entry matches, so an empty list never matches and
        // duplicate entries are harmless.
        return linkTypesToMatch.any { it.equals(linkType, ignoreCase = true) }
    }
}
