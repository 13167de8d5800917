/*
 * Events raised by the settings view: start with a chosen hours and minutes duration, stop, or
 * dismiss. Stop and Dismiss are singletons, so their factories return the same object every time.
 */
package de.brirevio.radioapp.sleeptimer.model

open class TimerViewEvent {
    companion object {
        fun dismiss(): TimerViewEvent = Dismiss
        fun stop(): TimerViewEvent = Stop
        fun start(hours: Int, minutes: Int): TimerViewEvent =
            Start(hours, minutes)
    }

    data class Start(val hours: Int, val minutes: Int) : TimerViewEvent()

    object Stop : TimerViewEvent()

    object Dismiss : TimerViewEvent()
}
