/*
 * Contract for deciding whether a given app link type string is supported.
 */
package de.ralnelin.applinks.matcher

interface AppLinkTypeMatcher {

    fun isSupportedLinkType(linkType: String): Boolean
}
