/*
 * Shows a fixed layout with nothing bound per item: the view holder is a plain BaseViewHolder and
 * binding ignores the item, so every row looks the same.
 */
package de.brirevio.radioapp.settings.model.presenter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import de.bralatix.adapter.BaseViewHolder
import de.bralatix.adapter.Presenter

class SimpleLayoutPresenter(@LayoutRes private val layoutId: Int) : Presenter() {

    override fun getLayoutId(): Int = layoutId
    override fun onCreateViewHolder(itemView: View, parent: ViewGroup): RecyclerView.ViewHolder = BaseViewHolder(itemView, this)
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
    }
}
