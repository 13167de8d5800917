/*
 * Events that drive the timer display: start, stop, and updates carrying the remaining value. The
 * companion factories return a new instance of each subclass.
 */
package de.brirevio.radioapp.sleeptimer.model

open class TimerEvent {
    companion object {
        fun start(): TimerEvent = StartTimerEvent()
        fun stop(): TimerEvent = StopTimerEvent()
        fun update(remaining: Long): TimerEvent = UpdateTimerEvent(remaining)
    }

    data class UpdateTimerEvent(val value: Long) : TimerEvent()

    class StartTimerEvent : TimerEvent()

    class StopTimerEvent : TimerEvent()
}
