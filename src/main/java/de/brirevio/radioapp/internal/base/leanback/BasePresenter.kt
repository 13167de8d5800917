/*
 * Base leanback Presenter that inflates the layout named by layoutId and hands the inflated view
 * to subclass hooks for holder creation, binding and unbinding. The framework's
 * onCreateViewHolder(parent) inflates the layout first and then calls the two-argument overload
 * that subclasses supply.
 */
package de.brirevio.radioapp.internal.base.leanback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

abstract class BasePresenter : Presenter() {

    abstract val layoutId: Int

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return onCreateViewHolder(inflateItemLayout(parent), parent)
    }

    override fun onBindViewHolder(vh: ViewHolder, item: Any) {
        onBind(vh, item)
    }

    override fun onUnbindViewHolder(vh: ViewHolder) {
        onUnbind(vh)
    }

    abstract fun onCreateViewHolder(itemView: View, parent: ViewGroup): ViewHolder

    abstract fun onBind(viewHolder: ViewHolder, item: Any)

    abstract fun onUnbind(viewHolder: ViewHolder)

    private fun inflateItemLayout(parent: ViewGroup): View {
        // attachToRoot false uses parent only to resolve the root's layout params; the caller
        // receives the view unattached.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

}
