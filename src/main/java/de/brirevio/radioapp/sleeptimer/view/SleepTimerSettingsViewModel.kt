/*
 * Backs a sleep-timer settings screen with data-binding observables and a two-state machine that
 * decides when start and stop requests reach the attached view. Button labels are read once from
 * the backend config controller at construction, while the two pickers hold the chosen hours and
 * minutes. Start and stop clicks, and terminated(), feed events into the machine, whose transition
 * side effects send TimerViewEvent start or stop to the view set by takeView. A start request with
 * zero total time leaves the timer stopped.
 */
package de.brirevio.radioapp.sleeptimer.view

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.ralnelin.android.logger.info
import de.ralnelin.statemachine.StateMachine
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.sleeptimer.interfaces.SleepTimerSettingsView
import de.brirevio.radioapp.sleeptimer.model.TimerViewEvent

class SleepTimerSettingsViewModel(val backendAppConfigController: BackendAppConfigController,
                                  val appSettings: AppSettings) {
    private var sleepTimerSettingsView: SleepTimerSettingsView? = null
    /* Observables */
    val running: ObservableField<Boolean> = ObservableField()
    val title = ObservableField<String>(backendAppConfigController.getString(R.string.sleeptimer_title))
    val hours: ObservableField<String?> = ObservableField(backendAppConfigController.getString(R.string.sleeptimer_timer_hours))
    val minutes: ObservableField<String?> = ObservableField(backendAppConfigController.getString(R.string.sleeptimer_timer_minutes))
    val startTimerAction: ObservableField<String?> = ObservableField(backendAppConfigController.getString(R.string.sleeptimer_timer_start))
    val stopTimerAction: ObservableField<String?> = ObservableField(backendAppConfigController.getString(R.string.sleeptimer_timer_stop))
    val closeAction: ObservableField<String?> = ObservableField(backendAppConfigController.getString(R.string.sleeptimer_timer_close))
    // Pickers
    val hoursPicker: ObservableInt = ObservableInt()
    val minutePicker: ObservableInt = ObservableInt()

    /**
     * Side effects stored on transitions run only through the onTransition listener at the end, so
     * removing that listener would change state without ever notifying the view.
     */
    private var stateMachine: StateMachine<Any, Any, () -> Unit> = StateMachine.create {
        initialState(State.STATE_TERMINATED)

        state(State.STATE_RUNNING) {
            onEnter { running.set(true) }
            on(Event.EVENT_TERMINATING) {
                transitionTo(State.STATE_TERMINATED) {
                    sleepTimerSettingsView?.onEvent(TimerViewEvent.stop())
                }
            }
        }

        state(State.STATE_TERMINATED) {
            onEnter { running.set(false) }
            on(Event.EVENT_STARTING) {
                // Zero hours and zero minutes fail validInput, so the machine re-enters the
                // terminated state with no side effect and no start event is sent; for example 0 h
                // 0 min stays stopped, while 0 h 15 min moves to running and sends start(0, 15).
                if (validInput()) {
                    transitionTo(State.STATE_RUNNING) {
                        sleepTimerSettingsView?.onEvent(TimerViewEvent.start(hoursPicker.get(), minutePicker.get()))
                    }
                } else {
                    reenterState()
                }
            }
        }

        // Run the side effect of every valid transition
        onTransition {
            (it as? StateMachine.Transition.Valid)?.sideEffect?.invoke()
        }
    }

    /**
     * The running flag becomes true only when initialState equals STATE_RUNNING; events reach the
     * view only after this call has stored it.
     */
    fun takeView(view: SleepTimerSettingsView, @State initialState: String = State.STATE_TERMINATED) {
        stateMachine.with {
            initialState(initialState)
        }
        // with() calls no onEnter listener, so the flag is set here to match the initial state.
        running.set(initialState == State.STATE_RUNNING)
        sleepTimerSettingsView = view
        view.bindViewModel(this)
    }

    fun onTimerStart(view: View) {
        info("onTimerStart invoked")
        stateMachine.transition(Event.EVENT_STARTING)
    }

    fun onTimerStop(view: View) {
        info("onTimerStop invoked")
        stateMachine.transition(Event.EVENT_TERMINATING)
    }

    fun onCancel(view: View) {
        info("onCancel invoked")
        // Dismissal goes straight to the view without an event to the machine, so the running
        // state stays as it was.
        sleepTimerSettingsView?.onEvent(TimerViewEvent.dismiss())
    }

    /* View Update */
    fun terminated() {
        // From the running state this moves to terminated and sends a stop event to the view, the
        // same path as a stop click.
        stateMachine.transition(Event.EVENT_TERMINATING)
    }

    /* Model Update */
    fun update(hours: Int, minutes: Int) {
        // Values are stored without range checks and are later passed unchanged in the start
        // event.
        this.hoursPicker.set(hours)
        this.minutePicker.set(minutes)
    }

    /* Validation */
    internal fun validInput() = this.minutePicker.get() + this.hoursPicker.get() > 0

    @Retention(AnnotationRetention.RUNTIME)
    annotation class State {
        companion object {
            const val STATE_RUNNING = "STATE_RUNNING"
            const val STATE_TERMINATED = "STATE_TERMINATED"
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Event {
        companion object {
            const val EVENT_STARTING = "EVENT_STARTING"
            const val EVENT_TERMINATING = "EVENT_TERMINATING"
        }
    }
}
