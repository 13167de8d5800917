/*
 * Builds the messenger fragment for app links of type "messenger". The title and tracking key are
 * read from resources once, at construction, so the Context is only used there. createFragment
 * writes those two values and a user-settings mode into the given bundle and attaches it as the
 * fragment's arguments. Screen tracking and the fragment tag both reuse the link type.
 */
package de.brirevio.radioapp.messenger

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import de.ralnelin.applinks.AppLink
import de.brirevio.radioapp.R
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.domain.model.ViewArguments
import de.brirevio.radioapp.presentation.view.linkhandler.FragmentLinkHandler
import de.brirevio.radioapp.settings.SettingsFragment
import de.brirevio.radioapp.settings.model.SettingsMode

class MessengerLinkHandler(context: Context, fragmentManager: FragmentManager) :
    FragmentLinkHandler(fragmentManager, LINK_TYPE) {

    private val title: String = context.getString(R.string.page_title_messenger)
    private val szmTrackingKey: String = context.getString(R.string.messenger_szm_tracking_key)

    /**
     * The incoming bundle is changed in place rather than copied, and appLink is ignored, so a
     * null link still yields a fragment.
     */
    override fun createFragment(appLink: AppLink?, arguments: Bundle): Fragment {
        arguments.putString(ViewArguments.VIEW_TITLE, title)
        arguments.putString(ViewArguments.SZM_TRACKING_KEY, szmTrackingKey)

        arguments.putString(SettingsFragment.EXTRA_SETTINGS_MODE, SettingsMode.MODIFY_USER_SETTINGS_MODE)

        return MessengerFragment().also {
            it.arguments = arguments
        }
    }

    override fun getScreenTracking(appLink: AppLink, argumentsFromFragment: Bundle): ScreenTracking {
        return ScreenTracking(LINK_TYPE)
    }

    override fun getTag(appLink: AppLink?): String {
        return LINK_TYPE
    }

    companion object {
        const val LINK_TYPE = "messenger"
    }

}
