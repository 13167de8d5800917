package de.bralatix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes the rows of one kind of item for [ArrayAnyAdapter]: inflates [getLayoutId] and creates
 * and binds the view holders for it.
 */
abstract class Presenter {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onCreateViewHolder(itemView: View, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any)

    open fun onUnbindViewHolder(viewHolder: RecyclerView.ViewHolder) {
    }

    internal fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        onCreateViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false), parent)
}
