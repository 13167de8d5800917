/*
 * Listener through which the settings view forwards each TimerViewEvent.
 */
package de.brirevio.radioapp.sleeptimer.model

interface ViewCallbacks {
    fun onEvent(event: TimerViewEvent)
}
