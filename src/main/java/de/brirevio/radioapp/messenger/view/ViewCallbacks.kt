/*
 * Receives MessengerEvent codes, with data defaulting to null.
 */
package de.brirevio.radioapp.messenger.view

interface ViewCallbacks {
    fun onEvent(@MessengerEvent event: Int, data: Any? = null)
}
