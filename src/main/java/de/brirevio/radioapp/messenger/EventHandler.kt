/*
 * Callback taking a view and an item; DefaultMessengerPresenter implements it to retry or play
 * items.
 */
package de.brirevio.radioapp.messenger

import android.view.View

interface EventHandler {
    fun onEvent(view: View, item: Any)
}
