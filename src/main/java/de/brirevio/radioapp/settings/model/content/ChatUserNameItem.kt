/*
 * Holds chat user name editing state as data-binding observables.
 */
package de.brirevio.radioapp.settings.model.content

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class ChatUserNameItem(
    val name: String = "", // initial name
    val hint: String,
    var actionTextSave: String,
    var actionTextLogout: String,
    var modified: ObservableBoolean = ObservableBoolean(false)
) {
    /**
     * Seeded from name; edits change only this field, never name.
     */
    val userName = ObservableField(name)
}
