/*
 * Leanback presenter that binds each item into a data-binding layout. The item goes into
 * bindingVariable, then every entry of bindMap is set on the same binding before pending bindings
 * run. bindVariable and unbindVariable edit bindMap, which every later bind of this presenter
 * reads. A holder with a null binding is skipped on both bind and unbind.
 */
package de.brirevio.radioapp.internal.base.leanback

import android.view.View
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter

open class DataBindingPresenter(
    override val layoutId: Int, private val bindingVariable: Int,
    private val bindMap: SparseArrayCompat<Any> = SparseArrayCompat()
) : BasePresenter() {
    override fun onCreateViewHolder(itemView: View, parent: ViewGroup): Presenter.ViewHolder {
        return ViewHolder(DataBindingUtil.bind(itemView), this)
    }

    override fun onBind(viewHolder: Presenter.ViewHolder, item: Any) {
        val holder = viewHolder as ViewHolder
        if (holder.binding != null) {
            holder.binding.setVariable(bindingVariable, item)
            onBindGlobalElements(holder.binding)
            // Applies the new values now rather than on the next frame, so a recycled view does
            // not show the previous item.
            holder.binding.executePendingBindings()
        }
    }

    override fun onUnbind(viewHolder: Presenter.ViewHolder) {
        val holder = viewHolder as ViewHolder
        if (holder.binding != null) {
            holder.binding.unbind()
        }
    }

    /**
     * Sets every bindMap entry on the binding, in the map's key order.
     */
    protected fun onBindGlobalElements(binding: ViewDataBinding) {
        (0 until bindMap.size()).forEach { index ->
            onBindGlobalElement(binding, bindMap.keyAt(index), bindMap.valueAt(index))
        }
    }

    protected fun onBindGlobalElement(
        binding: ViewDataBinding, bindingVariableId: Int,
        globalElement: Any?
    ) {
        // An id of -1 or a null value leaves the variable unset.
        if (bindingVariableId != -1 && globalElement != null) {
            binding.setVariable(bindingVariableId, globalElement)
        }
    }

    fun bindVariable(bindingVariableId: Int, eventHandler: Any): DataBindingPresenter {
        // Putting an id again replaces its earlier value; returning this allows calls to be
        // chained.
        bindMap.put(bindingVariableId, eventHandler)
        return this
    }

    fun unbindVariable(bindingVariableId: Int) {
        bindMap.remove(bindingVariableId)
    }

    open class ViewHolder(internal val binding: ViewDataBinding?, public val presenter: Presenter)
        : Presenter.ViewHolder(binding?.root)
}
