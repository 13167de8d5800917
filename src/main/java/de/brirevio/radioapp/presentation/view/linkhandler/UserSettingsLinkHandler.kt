/*
 * Opens the user settings screen in default mode for the user-settings link type, building a
 * UserSettingsFragment whose arguments carry the page title, tracking key and settings mode.
 */
package de.brirevio.radioapp.presentation.view.linkhandler

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import de.ralnelin.applinks.AppLink
import de.brirevio.radioapp.R
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.domain.model.ViewArguments
import de.brirevio.radioapp.settings.SettingsFragment
import de.brirevio.radioapp.settings.UserSettingsFragment
import de.brirevio.radioapp.settings.model.SettingsMode

class UserSettingsLinkHandler(context : Context, fragmentManager : FragmentManager): FragmentLinkHandler(fragmentManager, LINK_TYPE) {

    /**
     * Resolved once from the constructor's context; the context itself is not kept.
     */
    private val title: String = context.getString(R.string.page_title_user_settings)
    private val szmTrackingKey: String = context.getString(R.string.userSettings_szm_tracking_key)



    /**
     * Writes into the given bundle rather than a copy, so the caller's bundle holds these keys
     * afterwards and any existing values under them are overwritten.
     */
    override fun createFragment(appLink: AppLink?, arguments: Bundle): Fragment {
        arguments.putString(ViewArguments.VIEW_TITLE,title)
        arguments.putString(ViewArguments.SZM_TRACKING_KEY,szmTrackingKey)
        arguments.putString(SettingsFragment.EXTRA_SETTINGS_MODE, SettingsMode.DEFAULT_USER_SETTINGS_MODE)
        val view = UserSettingsFragment()
        view.arguments = arguments
        return view
    }

    override fun getTag(appLink: AppLink?): String = LINK_TYPE

    /**
     * Reports the same screen name as the edit-mode handler, so both link types count as one
     * screen in tracking.
     */
    override fun getScreenTracking(appLink: AppLink, argumentsFromFragment: Bundle): ScreenTracking {
        return ScreenTracking(ScreenTracking.SCREEN_NAME__USER_SETTINGS)
    }

    companion object {
        const val LINK_TYPE  = "user-settings"
    }

}
