package de.ralnelin.applinks

import android.os.Bundle

/**
 * Basic app link interface
 *
 * For your project you want to replace DefaultAppLinkFactory with custom a AppLinkFactory implementation,
 * so that your AppLink implementation will be created
 */
interface AppLink {

    /**
     * Mutable so LinkController.open can attach arguments after the factory has created the link.
     */
    var arguments: Bundle?

    val linkType: String

    val contentLink: String
}
