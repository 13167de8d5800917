/*
 * Validity checks and the string form for app links, built on a trim that removes leading and
 * trailing characters up to and including the space character.
 */
package de.ralnelin.applinks

/**
 * AppLink extensions
 */

fun AppLink.isValidLink() : Boolean {
    return linkType.trimWhiteSpaces().isNotEmpty() && contentLink.trimWhiteSpaces().isNotEmpty()
}

fun AppLink.isValidLinkType() : Boolean {
    return linkType.isValidLinkType()
}

/**
 * Accepts null, so callers can pass an unchecked type.
 */
fun String?.isValidLinkType() : Boolean {
    return this != null && trimWhiteSpaces().isNotEmpty()
}

/**
 * Convert to app link string, e.g. linkType:linkContent
 */
fun AppLink.asLinkString() : String = "$linkType:$contentLink"

/**
 * Extensions
 */

fun String.trimWhiteSpaces(): String {
    var startPos = 0
    var endPos = length - 1
    var doneWithStart = false
    // The start index moves inward first, then the end index; "\t ab \n" gives startPos 2 and
    // endPos 3, so "ab". For an all-whitespace string, startPos passes endPos and the result is
    // empty.
    while(startPos <= endPos) {
        val currentPos = if(doneWithStart) endPos else startPos
        if(this[currentPos] <= ' ') {
            if(doneWithStart) {
                endPos--
            }
            else {
                startPos++
            }
        }
        else {
            if(doneWithStart) {
                break
            }
            else {
                doneWithStart = true
            }
        }
    }
    return substring(startPos, endPos + 1)
}
