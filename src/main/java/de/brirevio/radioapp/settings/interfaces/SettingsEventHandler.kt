/*
 * Settings item callbacks; the empty defaults let implementers override only the ones they need.
 */
package de.brirevio.radioapp.settings.interfaces

import android.view.View

interface SettingsEventHandler {
    fun onEvent(item: Any) {}
    fun onEvent(view: View, item: Any) {}
    fun onCheckedChanged(view: View, isChecked: Boolean, item: Any) {}
}
