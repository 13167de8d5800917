/*
 * Lets the view model bind itself, fire event codes with optional data and report recording
 * durations.
 */
package de.brirevio.radioapp.messenger.view

interface MessengerView {

    fun bindViewModel(viewModel: MessengerInputViewModel)

    fun fireEvent(@MessengerEvent event: Int, data: Any? = null)

    fun onNewRecordingDuration(duration: Long)

    var callbacks: MutableList<ViewCallbacks>
}
