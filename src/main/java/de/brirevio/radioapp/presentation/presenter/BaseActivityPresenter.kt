/*
 * Base for activity presenters that holds an injected activity reference and a backend config
 * controller. It derives the current activity, and that activity's support fragment manager, from
 * the reference on each access. Both injected fields stay null until inject has run with an
 * activity component.
 */
package de.brirevio.radioapp.presentation.presenter

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.presentation.view.controller.ActivityReference
import javax.inject.Inject

abstract class BaseActivityPresenter : ActivityPresenter {

    @set:Inject
    var activityReference: ActivityReference? = null

    val activity: Activity?
        get() = activityReference?.activity

    /**
     * Returns null when no activity is held or the activity is not an AppCompatActivity, because
     * only that class offers supportFragmentManager.
     */
    val supportFragmentManager: FragmentManager?
        get() {
            val activity = activity
            if (activity is AppCompatActivity)
                return activity.supportFragmentManager
            else
                return null
        }

    @set:Inject
    var backendAppConfigController: BackendAppConfigController? = null

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

}
