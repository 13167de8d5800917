/*
 * Switch state kept in an ObservableBoolean; checked reads and writes it directly.
 */
package de.brirevio.radioapp.settings.model.content

import androidx.databinding.ObservableBoolean

import de.brirevio.radioapp.settings.model.SettingsEvent

open class SwitchItem(
    @SettingsEvent val event: String,
    val text: String,
    val observable: ObservableBoolean = ObservableBoolean(),
    val isChecked: SwitchItem.() -> Boolean
) {
    var checked: Boolean
        get() = observable.get()
        set(value) = observable.set(value)

    init {
        // Initial state comes from isChecked, called with this item once at construction.
        checked = isChecked.invoke(this)
    }
}
