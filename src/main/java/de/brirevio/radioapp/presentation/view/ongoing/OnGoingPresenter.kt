package de.brirevio.radioapp.presentation.view.ongoing

interface OnGoingPresenter {

    /**
     * shows OnGoingActivity without changing any settings.
     */
    fun showInfo()

    /**
     * shows wrong direction info to user.
     * It starts OnGoingActivity for result only once.
     */
    fun show()

    /**
     * Called when OnGoingActivity returns a result; delegates to show().
     */
    fun onResult()

    companion object {
        // Request code used when show() starts OnGoingActivity for result; match it when handling
        // results.
        const val ONGOING_REQUEST_CODE = 35788
    }
}
