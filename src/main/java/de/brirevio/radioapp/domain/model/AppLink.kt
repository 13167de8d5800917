/*
 * Turns link strings and menu, promotion and category models into parsed links that carry a Bundle
 * of view arguments. Every entry point builds its own bundle and ends in create, which parses the
 * string and attaches the bundle.
 */
package de.brirevio.radioapp.domain.model

import android.os.Bundle

import de.ralnelin.applinks.DefaultAppLinkParser
import de.brirevio.radioapp.presentation.presenter.RadioListPresenter

import kotlin.jvm.JvmStatic

object AppLink {

    const val LINK_HOME = "home:"
    const val LINK_ORIGIN__PUSH = "push"
    const val LINK_ORIGIN = "linkOrigin"

    @JvmStatic
    fun create(link: String, arguments: Bundle): de.ralnelin.applinks.AppLink {
        val appLink = DefaultAppLinkParser().parseAppLink(link)
        // Assigning replaces whatever arguments the parsed link held, so only the given bundle
        // reaches the target.
        appLink.arguments = arguments
        return appLink
    }

    @JvmStatic
    fun parse(menuItem: MenuItem): de.ralnelin.applinks.AppLink {
        val args = Bundle()
        args.putString(ViewArguments.VIEW_TITLE, menuItem.title)
        args.putString(ViewArguments.SZM_TRACKING_KEY, menuItem.szmtrackingkey)

        return create(menuItem.link, args)
    }

    @JvmStatic
    fun parse(menuItem: NewsAndPromotionItem): de.ralnelin.applinks.AppLink {
        val args = Bundle()
        args.putBoolean(ViewArguments.USE_TITLE_FROM_WEB_IN_TOOLBAR, true)
        args.putString(ViewArguments.SZM_TRACKING_KEY, menuItem.szmtrackingkey)

        return create(menuItem.link, args)
    }

    @JvmStatic
    fun parse(channelCategory: ChannelCategory): de.ralnelin.applinks.AppLink {
        val args = Bundle()
        args.putString(RadioListPresenter.ARGUMENT_CATEGORY_MODE, channelCategory.id)
        args.putString(ViewArguments.VIEW_TITLE, channelCategory.name)

        // Categories have no link of their own: all go through the fixed "category:" link and are
        // told apart by the id argument.
        return create("category:", args)
    }

    @JvmStatic
    fun parseWithOrigin(link: String, origin: String): de.ralnelin.applinks.AppLink {
        val args = Bundle()
        args.putString(LINK_ORIGIN, origin)

        return create(link, args)
    }

    @JvmStatic
    fun parsePushDeepLink(appLink: String): de.ralnelin.applinks.AppLink {
        return parseWithOrigin(appLink, LINK_ORIGIN__PUSH)
    }
}
