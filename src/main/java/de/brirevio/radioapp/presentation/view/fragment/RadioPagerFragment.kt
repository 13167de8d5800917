/*
 * Builds the radio pager screen by inflating one layout and handing its parts to injected
 * presenters. The player controls and channel pager presenters are registered in onCreate with the
 * saved state. In onCreateView the sleep timer presenter takes the timer indicator, the controls
 * presenter gets the whole root view and the pager presenter gets the pager view. An optional
 * decorator, when bound, takes the static content container.
 */
package de.brirevio.radioapp.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.common.base.Optional

import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.BaseFragment
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.presentation.presenter.ChannelPagerPresenter
import de.brirevio.radioapp.presentation.presenter.PagerFragmentDecorator
import de.brirevio.radioapp.presentation.presenter.PlayerControlsPresenter
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerViewPresenter
import de.brirevio.radioapp.sleeptimer.view.SleepTimerView

import javax.inject.Inject
import javax.inject.Named

class RadioPagerFragment : BaseFragment() {

    /**
     * The Named qualifier selects the bindings meant for this fragment; all injected fields are
     * lateinit, so reading one before injection throws UninitializedPropertyAccessException.
     */
    @field:[Inject Named("RadioPagerFragment")] protected lateinit var channelPagerPresenter: ChannelPagerPresenter
    @field:[Inject Named("RadioPagerFragment")] protected lateinit var playerControlsPresenter: PlayerControlsPresenter
    @field:[Inject] protected lateinit var sleepTimerViewPresenter: SleepTimerViewPresenter

    /**
     * Guava Optional lets the fragment work whether or not a decorator is bound.
     */
    @field:[Inject] protected lateinit var pagerDecorator: Optional<PagerFragmentDecorator>

    override fun injectFragment(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.registerPresenterOnCreate(savedInstanceState, playerControlsPresenter)
        this.registerPresenterOnCreate(savedInstanceState, channelPagerPresenter)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_radio_pager, container, false)

        sleepTimerViewPresenter.takeView(rootView.findViewById<SleepTimerView>(R.id.timer_indicator_view))
        playerControlsPresenter.initView(rootView)

        val pagerView = rootView.findViewById<View>(R.id.radio_channel_viewPager)
        channelPagerPresenter.initView(pagerView)


        // orNull turns an absent decorator into null, so the static content container is left
        // untouched in that case.
        pagerDecorator.orNull()?.let {
            it.takeView(rootView.findViewById<ViewGroup>(R.id.static_content))
        }

        return rootView
    }

}
