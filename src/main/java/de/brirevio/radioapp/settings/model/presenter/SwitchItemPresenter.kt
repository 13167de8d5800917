/*
 * Binds a settings switch row to a SwitchItem: on each bind the item's isChecked function decides
 * the shown state, and user toggles go to the SettingsEventHandler with the item. The listener is
 * detached while the state is set and again on unbind, so only real toggles on the current item
 * are reported.
 */
package de.brirevio.radioapp.settings.model.presenter

import androidx.appcompat.widget.SwitchCompat
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import de.bralatix.adapter.DataBindingPresenter
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler
import de.brirevio.radioapp.settings.model.content.SwitchItem

class SwitchItemPresenter(val actionHandler: SettingsEventHandler) : DataBindingPresenter(R.layout.item_settings_switch, BR.model, SparseArrayCompat<Any>()) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        val mItem = item as SwitchItem
        // The state is recomputed from the item on every bind and cached in checked before the
        // switch shows it.
        val isChecked = mItem.isChecked.invoke(mItem)
        mItem.checked = isChecked
        // Removing the old listener first keeps setChecked below from reporting this programmatic
        // change, which would otherwise go out against the previous item.
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.settings_switch)?.setOnCheckedChangeListener(null)
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.settings_switch).setChecked(mItem.checked)
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.settings_switch)?.setOnCheckedChangeListener { buttonView, isChecked ->
            actionHandler.onCheckedChanged(buttonView, isChecked, item)
        }
    }

    override fun onUnbindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
        viewHolder.itemView.findViewById<SwitchCompat>(R.id.settings_switch)?.setOnCheckedChangeListener(null)
    }

}
