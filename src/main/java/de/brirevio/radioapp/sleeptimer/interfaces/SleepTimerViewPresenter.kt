/*
 * Presenter contract that is handed a SleepTimerView to drive its display.
 */
package de.brirevio.radioapp.sleeptimer.interfaces

import de.brirevio.radioapp.sleeptimer.view.SleepTimerView

interface SleepTimerViewPresenter {
    fun takeView(view: SleepTimerView)
}
