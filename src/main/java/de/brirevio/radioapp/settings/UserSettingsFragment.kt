/*
 * Shows the user settings page inside a full-page container. Its logic lives in a
 * SettingsPresenter built per fragment from the argument bundle. After injection, onCreate builds
 * the presenter. onCreateView inflates a data-binding layout, hands its root to the presenter and
 * subscribes to the presenter's events. A submit-data event pops the activity's back stack, and
 * teardown of the view and the fragment is forwarded to the presenter.
 */
package de.brirevio.radioapp.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import de.ralnelin.applinks.LinkController
import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.BaseFragment
import de.brirevio.radioapp.internal.base.Event
import de.brirevio.radioapp.internal.base.page.FullPageContentView
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.settings.injection.SettingsSubComponent
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter
import de.brirevio.radioapp.settings.model.SettingsEvent
import de.brirevio.radioapp.settings.model.SettingsParameter
import javax.inject.Inject

/**
 * This fragment should be used to handle user settings page for FullPage.
 */
class UserSettingsFragment : BaseFragment(), FullPageContentView {

    @Inject
    lateinit var linkController: LinkController

    @Inject
    lateinit var settingSubComponentBuilder: SettingsSubComponent.Builder

    lateinit var presenter: SettingsPresenter

    override fun injectFragment(activityComponent: ActivityComponent?) {
        // Injection is skipped when no component is passed. onCreate reads
        // settingSubComponentBuilder, so that field must already be set by then.
        activityComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = settingSubComponentBuilder
                .parameter(SettingsParameter.fromBundle(arguments)).build()
                .presenter
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_user_settings, container, false)
        // also returns the root unchanged after wiring it, so the binding root becomes the
        // fragment's view.
        return binding.root.also {
            presenter.initView(it)
            // Presenter events are delivered to onEvent while this fragment's view is at least started.
            presenter.eventObservable.observe(viewLifecycleOwner, Observer { event -> onEvent(event) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    private fun onEvent(event: Event<String>? = null){
        // Nothing happens when the event is null or consume() yields null. Otherwise the consumed
        // string is compared with known event names, and any other string is ignored.
        event?.consume()?.also {
            when (it) {
                SettingsEvent.SETTING_SUBMIT_DATA -> {
                    // Pops the top entry of the hosting activity's back stack. Nothing happens
                    // while the fragment is detached, because activity is then null.
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }
}
