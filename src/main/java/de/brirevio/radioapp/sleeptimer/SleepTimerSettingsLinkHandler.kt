/*
 * Opens the sleep-timer settings dialog when a link of its type is handled, passing
 * screen-tracking data for the dialog to report.
 */
package de.brirevio.radioapp.sleeptimer

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import de.ralnelin.applinks.AppLink
import de.ralnelin.applinks.BaseOpenLinkHandler
import de.brirevio.radioapp.R
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.domain.model.ViewArguments

class SleepTimerSettingsLinkHandler(
    val context: AppCompatActivity,
    val fragmentManager: FragmentManager
) : BaseOpenLinkHandler(LINK_TYPE) {

    /**
     * Resolved once, when the handler is built, from the activity's resources.
     */
    private val szmTrackingKey = context.getString(R.string.sleeptimer_szm_tracking_key)

    companion object {
        const val LINK_TYPE = "sleep-timer-settings"
    }

    override fun doOpenLink(appLink: AppLink): Boolean {
        val screenTracking = ScreenTracking("").apply {
            szmScreenName = szmTrackingKey
        }
        val args = Bundle().apply {
            putParcelable(
                ViewArguments.TRACKING, screenTracking
            )
        }
        val fragment = SleepTimerSettingsFragment.newInstance(args)
        fragment.show(
            fragmentManager,
            "${LINK_TYPE}:${appLink.contentLink}"
        )
        // Returns true for every link it receives.
        return true
    }
}
