/*
 * Presents the settings artist subscription button row through data binding, binding the given
 * SettingsEventHandler once as the layout's actionHandler variable, shared by every row it binds.
 */
package de.brirevio.radioapp.settings.model.presenter

import androidx.collection.SparseArrayCompat
import de.bralatix.adapter.DataBindingPresenter
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler

class ActionButtonPresenter(val actionHandler: SettingsEventHandler) : DataBindingPresenter(R.layout.item_settings_artist_subscription_button, BR.model, SparseArrayCompat<Any>()) {
    init {
        bindVariable(BR.actionHandler, actionHandler)
    }
}
