/*
 * Row header presenter that inflates its header through RowHeaderPresenter and binds the ListRow's
 * headerItem into a data-binding variable. The view from super.onCreateViewHolder is wrapped with
 * its binding in the local ViewHolder, and bind and unbind cast to that subclass.
 */
package de.brirevio.radioapp.internal.base.leanback

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter

class DataBindingRowHeaderPresenter(layoutRes: Int, private val bindingVariable: Int) :
    RowHeaderPresenter(layoutRes, true) {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return ViewHolder(
            DataBindingUtil.bind(super.onCreateViewHolder(parent).view),
            this
        )
    }

    /**
     * The base class's bind step is not called here, so the header shows only what the
     * data-binding layout sets.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        if ((viewHolder as ViewHolder).binding != null) {
            // Only ListRow items are accepted; any other item throws a ClassCastException here.
            val row = item as ListRow
            viewHolder.binding?.setVariable(bindingVariable, row.headerItem)
            viewHolder.binding?.executePendingBindings()
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        // The base class unbinds first; then the binding is released.
        super.onUnbindViewHolder(viewHolder)
        if ((viewHolder as ViewHolder).binding != null) {
            viewHolder.binding?.unbind()
        }
    }

    open class ViewHolder(internal val binding: ViewDataBinding?, public val presenter: RowHeaderPresenter)
        : RowHeaderPresenter.ViewHolder(binding?.root)
}
