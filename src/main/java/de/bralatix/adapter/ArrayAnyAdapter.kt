package de.bralatix.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items of any class, each shown by the presenter that
 * [presenterSelector] has for its class. An item without one gets an empty row.
 */
class ArrayAnyAdapter(private val presenterSelector: ClassPresenterSelector) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()

    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Gives Unit for a position outside the list, so callers can look one item ahead. */
    operator fun get(position: Int): Any = items.getOrElse(position) { Unit }

    override fun getItemCount(): Int = items.size

    /** View type 0 is the empty row; presenter n of the selector has view type n + 1. */
    override fun getItemViewType(position: Int): Int =
        presenterSelector.presenters.indexOf(presenterSelector.getPresenter(items[position])) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        presenter(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        presenter(holder.itemViewType).onBindViewHolder(holder, items[position])

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) =
        presenter(holder.itemViewType).onUnbindViewHolder(holder)

    private fun presenter(viewType: Int): Presenter = presenterSelector.presenters.getOrNull(viewType - 1) ?: NoPresenter

    private object NoPresenter : Presenter() {
        override fun getLayoutId(): Int = R.layout.no_presenter_layout
        override fun onCreateViewHolder(itemView: View, parent: ViewGroup): RecyclerView.ViewHolder = BaseViewHolder(itemView, this)
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        }
    }
}
