/*
 * Template for handlers: openLink asks the matcher whether the link type is supported and calls
 * the subclass's doOpenLink only then, otherwise returning false. The secondary constructors wrap
 * one type or a list of types in string matchers.
 */
package de.ralnelin.applinks

import de.ralnelin.applinks.matcher.AppLinkTypeMatcher
import de.ralnelin.applinks.matcher.impl.AppLinkTypeStringListMatcher
import de.ralnelin.applinks.matcher.impl.AppLinkTypeStringMatcher

/**
 * Base open link handler
 */
abstract class BaseOpenLinkHandler(protected val appLinkTypeMatcher: AppLinkTypeMatcher) : AppLinkHandler {

    constructor(linkType: String) : this(AppLinkTypeStringMatcher(linkType))

    constructor(linkTypes: List<String>) : this(AppLinkTypeStringListMatcher(linkTypes))

    override fun openLink(appLink: AppLink): Boolean {
        return if (isSupportedLinkType(appLink.linkType)) doOpenLink(appLink) else false
    }

    override fun isSupportedLinkType(linkType: String): Boolean {
        return appLinkTypeMatcher.isSupportedLinkType(linkType)
    }

    protected abstract fun doOpenLink(appLink: AppLink) : Boolean

}
