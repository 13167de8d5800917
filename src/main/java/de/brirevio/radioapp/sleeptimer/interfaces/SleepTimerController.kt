/*
 * Contract for the sleep timer controller: it publishes TimerEvents through LiveData and attaches
 * to, then detaches from, a settings view.
 */
package de.brirevio.radioapp.sleeptimer.interfaces

import androidx.lifecycle.MutableLiveData
import de.brirevio.radioapp.sleeptimer.model.TimerEvent

interface SleepTimerController {
    val eventDispatcher: MutableLiveData<TimerEvent>
    fun initView(view: SleepTimerSettingsView)
    fun onDestroyView()
}
