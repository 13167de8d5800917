package de.brirevio.radioapp.messenger.view

/**
 * The input graph as its state definitions see it: the layout whose view model and callbacks they use.
 */
internal interface InputStateMachine {
    val layout: MessengerInputLayout
}
