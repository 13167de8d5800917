/*
 * Presents the settings link row through data binding, binding the given SettingsEventHandler once
 * as the layout's actionHandler variable, shared by every row it binds.
 */
package de.brirevio.radioapp.settings.model.presenter

import androidx.collection.SparseArrayCompat
import de.bralatix.adapter.DataBindingPresenter
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler

class NavigationItemPresenter(val actionHandler: SettingsEventHandler) : DataBindingPresenter(R.layout.item_settings_link, BR.model, SparseArrayCompat<Any>()) {

    init {
        bindVariable(BR.actionHandler, actionHandler)
    }
}
