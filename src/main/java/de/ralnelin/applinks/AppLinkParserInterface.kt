package de.ralnelin.applinks

/**
 * Parser for parsing the given link string to deep link
 */
interface AppLinkParserInterface {

    /**
     * LinkController reports any exception thrown here through onParseException and returns false.
     */
    fun parseAppLink(link: String) : AppLink

}
