/*
 * Opens links whose type matches by starting one fixed activity class, holding the context only
 * weakly so the handler does not keep it alive. BaseOpenLinkHandler checks the type first, and
 * doOpenLink then builds an explicit intent that carries the link's arguments as extras.
 */
package de.ralnelin.applinks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import de.ralnelin.applinks.matcher.AppLinkTypeMatcher
import de.ralnelin.applinks.matcher.impl.AppLinkTypeStringListMatcher
import de.ralnelin.applinks.matcher.impl.AppLinkTypeStringMatcher
import java.lang.ref.WeakReference

/**
 * Open link handler for opening a given activity
 */
class ActivityOpenLinkHandler(context: Context, appLinkTypeMatcher: AppLinkTypeMatcher,
                              private var activityClass: Class<out Any>) : BaseOpenLinkHandler(appLinkTypeMatcher) {

    private val context: WeakReference<Context> = WeakReference(context)

    /**
     * These convenience constructors wrap a single type, or a list of types, in the matching
     * string matcher.
     */
    constructor(context: Context, linkType: String, activityClass: Class<out Any>) : this(context, AppLinkTypeStringMatcher(linkType), activityClass)

    constructor(context: Context, linkTypes: List<String>, activityClass: Class<out Any>) : this(context, AppLinkTypeStringListMatcher(linkTypes), activityClass)

    /**
     * Returns false when the context has been collected or startActivity throws
     * ActivityNotFoundException, so a LinkController using this handler goes on to its next
     * handler.
     */
    override fun doOpenLink(appLink: AppLink) : Boolean {
        context.get()?.let {
            try {
                it.startActivity(createActivityIntent(it, appLink))
                return true;
            } catch (e : ActivityNotFoundException) {
                return false
            }
        }
        return false
    }

    /**
     * Builds an explicit intent that targets activityClass, with the link's arguments as its extras.
     */
    protected fun createActivityIntent(context: Context, appLink: AppLink) : Intent {
        return Intent(context, activityClass).apply { appLink.arguments?.let { putExtras(it) } }
    }

}
