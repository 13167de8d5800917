/*
 * Shows the sleep-timer settings as a title-less dialog with hour and minute pickers bound through
 * data binding. After the view is created it injects its dependencies from the hosting activity,
 * hands itself to the timer controller and tracks the screen given in its arguments. The
 * controller then pushes a view model through bindViewModel, closes the dialog through onDismiss
 * and is told of teardown in onDestroyView, while events from the layout go out to every
 * registered callback.
 */
package de.brirevio.radioapp.sleeptimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.domain.model.ViewArguments
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.internal.dagger.provider.ActivityComponentProvider
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerController
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerSettingsView
import de.brirevio.radioapp.sleeptimer.model.TimerViewEvent
import de.brirevio.radioapp.sleeptimer.model.ViewCallbacks
import de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel
import de.brirevio.radioapp.tracking.base.TrackingController

import java.util.ArrayList

import javax.inject.Inject

class SleepTimerSettingsFragment :
    DialogFragment(), SleepTimerSettingsView {

    private lateinit var activityComponent: ActivityComponent

    @Inject
    lateinit var controller: SleepTimerController

    private lateinit var binding: ViewDataBinding

    @Inject
    lateinit var trackingController: TrackingController

    /**
     * Events passed to onEvent are forwarded to these callbacks in list order; with none
     * registered they are dropped.
     */
    override var callbacks: MutableList<ViewCallbacks> = ArrayList()

    companion object {
        fun newInstance(arguments: Bundle): SleepTimerSettingsFragment {
            val fragment = SleepTimerSettingsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_SleepTimerDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_sleeptimer, container, false
        )
        // Hours run 0 to 23 and minutes 0 to 59, so the longest pick is 23 hours 59 minutes.
        binding.root.findViewById<NumberPicker>(R.id.hours_picker).apply {
            minValue = 0
            maxValue = 23
        }
        binding.root.findViewById<NumberPicker>(R.id.minutes_picker).apply {
            minValue = 0
            maxValue = 59
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            if ((context is ActivityComponentProvider)) {
                activityComponent = context.activityComponent
                activityComponent.inject(this)
            }
            controller.initView(this)
            arguments?.let {
                val screenTracking = it.getParcelable<ScreenTracking>(
                    ViewArguments.TRACKING
                )
                // Tracking happens only if the arguments carry a ScreenTracking under the tracking
                // key.
                screenTracking?.let {
                    trackingController.trackScreen(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controller.onDestroyView()
    }

    override fun bindViewModel(viewModel: SleepTimerSettingsViewModel) {
        binding.setVariable(BR.viewModel, viewModel)
        // Executing pending bindings applies the new view model at once instead of on the next
        // frame.
        binding.executePendingBindings()
    }

    override fun onDismiss() {
        dismiss()
    }

    override fun onEvent(event: TimerViewEvent) {
        callbacks.forEach {
            it.onEvent(event)
        }
    }
}
