/*
 * Activity presenter that can show a given message as a snackbar.
 */
package de.brirevio.radioapp.presentation.presenter

interface SnackbarPresenter : ActivityPresenter {

    fun showSnackbarToast(message: String)

}
