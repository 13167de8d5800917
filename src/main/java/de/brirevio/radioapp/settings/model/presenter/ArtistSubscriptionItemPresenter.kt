/*
 * Binds a settings switch row for an artist subscription and forwards each toggle of its switch,
 * together with the bound item, to the SettingsEventHandler; unbinding removes that listener
 * again.
 */
package de.brirevio.radioapp.settings.model.presenter

import androidx.appcompat.widget.SwitchCompat
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import de.bralatix.adapter.DataBindingPresenter
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler

class ArtistSubscriptionItemPresenter(val actionHandler: SettingsEventHandler) : DataBindingPresenter(R.layout.item_settings_switch, BR.model, SparseArrayCompat<Any>()) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        // The listener is replaced on every bind, so its lambda carries the item this row
        // currently shows; the safe call skips layouts without the switch.
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.settings_switch)?.setOnCheckedChangeListener { buttonView, isChecked -> actionHandler.onCheckedChanged(buttonView, isChecked, item) }
    }

    override fun onUnbindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
        // A recycled row, bound to another artist next, must not report that artist's state
        // against this one.
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.settings_switch)?.setOnCheckedChangeListener(null)
    }

}
