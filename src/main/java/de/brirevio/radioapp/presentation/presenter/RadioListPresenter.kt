/*
 * Activity presenter for radio lists, whose companion holds argument keys named for the
 * last-played and category modes.
 */
package de.brirevio.radioapp.presentation.presenter

interface RadioListPresenter : ActivityPresenter {
    companion object {
        val ARGUMENT_LASTPLAYED_MODE = "lastplayed_mode"
        val ARGUMENT_CATEGORY_MODE = "category_mode"
    }
}
