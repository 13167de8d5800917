package de.bralatix.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.collection.SparseArrayCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds each item to the data-bound layout [layoutId] as the variable [variableId], together with
 * the fixed variables in [vars] (variable id to value) that every row shares.
 */
open class DataBindingPresenter(
    @LayoutRes private val layoutId: Int,
    private val variableId: Int,
    private val vars: SparseArrayCompat<Any>
) : Presenter() {

    override fun getLayoutId(): Int = layoutId

    override fun onCreateViewHolder(itemView: View, parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(itemView, DataBindingUtil.bind(itemView), this)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        val binding = (viewHolder as ViewHolder).binding ?: return
        binding.setVariable(variableId, item)
        for (index in 0 until vars.size()) {
            binding.setVariable(vars.keyAt(index), vars.valueAt(index))
        }
        // A recycled row shows the new item at once, not one frame later.
        binding.executePendingBindings()
    }

    override fun onUnbindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as ViewHolder).binding?.unbind()
    }

    /** Sets [value] as the variable [variableId] of every row bound from now on. */
    fun bindVariable(variableId: Int, value: Any) {
        vars.put(variableId, value)
    }

    class ViewHolder(itemView: View, val binding: ViewDataBinding?, presenter: Presenter) : BaseViewHolder(itemView, presenter)
}
