/*
 * Adjusts the activity's ConstraintLayout to the fragment currently shown in main_content. When
 * that fragment is a FullPageContentView, main content is stretched to the bottom of the parent
 * and the ad and player-control containers are moved below the parent's bottom edge, out of view.
 * Otherwise the constraints from activity_main are restored unchanged. The view lookups happen on
 * ON_CREATE, and each back-stack change rebuilds the layout. The back-stack listener is attached
 * only between resume and pause.
 */
package de.brirevio.radioapp.view

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.page.FullPageContentView
import de.brirevio.radioapp.utils.Logger
import de.brirevio.radioapp.view.interfaces.ViewController

import javax.inject.Inject

class AdaptiveViewController @Inject constructor(
    private val activity: AppCompatActivity
) : ViewController,
    LifecycleObserver,
    FragmentManager.OnBackStackChangedListener,
    Logger {

    /**
     * Registering at construction is what makes the ON_CREATE callback below fire; a lifecycle
     * observer added later still receives the events up to the current state.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    private var fragmentManager: FragmentManager? = null

    private var contentView: ConstraintLayout? = null
    private var mainContentContainer: ViewGroup? = null

    private var advertisementViewContainer: ViewGroup? = null
    private var bottomPlayerControlsViewContainer: ViewGroup? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        fragmentManager = activity.supportFragmentManager

        contentView = activity.findViewById(R.id.content)
        mainContentContainer = activity.findViewById(R.id.main_content)
        advertisementViewContainer = activity.findViewById(R.id.ad_content)
        bottomPlayerControlsViewContainer = activity.findViewById(R.id.player_controls)

        // Applies the layout once for whatever fragment is already in main_content, before any
        // back-stack change has happened.
        onBackStackChanged()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Paired with the removal in onPause, so the listener is added at most once per resume.
        fragmentManager?.addOnBackStackChangedListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        fragmentManager?.removeOnBackStackChangedListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Detaches from the activity lifecycle so no further lifecycle events reach this
        // controller.
        activity.lifecycle.removeObserver(this)
    }

    override fun onBackStackChanged() {
        contentView?.let { viewConstraintLayout ->
            if (fragmentManager?.findFragmentById(R.id.main_content) is FullPageContentView) {
                ConstraintSet()
                    .apply {
                        // Starting from the XML constraints on every change keeps earlier edits
                        // from piling up.
                        load(activity, R.layout.activity_main)
                        // Falls back to -1 when main_content was not found.
                        val mainContentId = mainContentContainer?.id ?: -1
                        connect(
                            mainContentId,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        advertisementViewContainer?.let { adContainer ->
                            val adContentId = adContainer.id
                            // Clearing the bottom constraint first stops the container being
                            // pulled by its old bottom anchor while its top is attached to the
                            // parent's bottom.
                            clear(adContentId, ConstraintSet.BOTTOM)
                            connect(
                                adContentId,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                        }
                        bottomPlayerControlsViewContainer?.let { bottomViewContainer ->
                            val bottomViewId = bottomViewContainer.id
                            clear(bottomViewId, ConstraintSet.BOTTOM)
                            connect(
                                bottomViewId,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                        }
                        applyTo(viewConstraintLayout)
                    }
            } else {
                ConstraintSet()
                    .apply {
                        // Applies the XML constraints unchanged, undoing any full-page
                        // adjustments.
                        load(activity, R.layout.activity_main)
                        applyTo(viewConstraintLayout)
                    }
            }
        }
    }

}
