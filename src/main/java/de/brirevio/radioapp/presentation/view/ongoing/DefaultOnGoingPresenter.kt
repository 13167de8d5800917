/*
 * Opens OnGoingActivity in one of two ways. It can open it freely as an info screen. It can also
 * open it as a screen started for result, which a persisted flag in AppSettings limits to the
 * first time.
 */
package de.brirevio.radioapp.presentation.view.ongoing

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.wdw.OnGoingActivity
import javax.inject.Inject

class DefaultOnGoingPresenter @Inject constructor(
    val activity: AppCompatActivity,
    val appSettings: AppSettings
) : OnGoingPresenter {

    override fun showInfo() {
        activity.startActivity(Intent(activity, OnGoingActivity::class.java))
    }

    override fun show() {
        // The flag is written before the launch. Later calls, including the one from onResult,
        // start the activity again only while the flag still reads false.
        if (!appSettings.wrongDirectionSawOngoingScreenEnabled) {
            appSettings.wrongDirectionSawOngoingScreenEnabled = true
            activity.startActivityForResult(
                Intent(activity, OnGoingActivity::class.java),
                OnGoingPresenter.ONGOING_REQUEST_CODE
            )
        }
    }

    override fun onResult() {
        show()
    }
}
