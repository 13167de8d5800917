/*
 * Contract for the sleep timer settings view: it binds a view model, receives TimerViewEvents,
 * holds a mutable list of callbacks to notify and can be dismissed.
 */
package de.brirevio.radioapp.sleeptimer.interfaces

import de.brirevio.radioapp.sleeptimer.model.TimerViewEvent
import de.brirevio.radioapp.sleeptimer.model.ViewCallbacks
import de.brirevio.radioapp.sleeptimer.view.SleepTimerSettingsViewModel

interface SleepTimerSettingsView {
    fun bindViewModel(viewModel: SleepTimerSettingsViewModel)
    fun onEvent(event: TimerViewEvent)
    var callbacks: MutableList<ViewCallbacks>
    fun onDismiss()
}
