/*
 * Plain AppLink value whose string form is type:content, for example "shop:item/7".
 */
package de.ralnelin.applinks

import android.os.Bundle

/**
 * Default implementation of AppLink
 */
open class DefaultAppLink(override val linkType: String, override val contentLink: String,
                          override var arguments: Bundle? = null) : AppLink {

    override fun toString(): String = asLinkString()

}
