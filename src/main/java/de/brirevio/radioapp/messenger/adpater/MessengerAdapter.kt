/*
 * Keeps messages in its own mItems list and overrides the ArrayObjectAdapter list operations to
 * act on it, sending the matching range notification after each change. setItems either swaps the
 * whole list and sends one broad change, or, given a DiffCallback, copies the old list into
 * mOldItems, diffs it against the new one and dispatches fine-grained inserts, removals, moves and
 * changes. View types are assigned lazily as indexes into mPresenters. Playback state is forwarded
 * to audio messages.
 */
package de.brirevio.radioapp.messenger.adpater

import android.util.Log
import android.util.SparseArray

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

import de.brirevio.radioapp.media.player.util.PlaybackState
import de.brirevio.radioapp.messenger.model.Message

class MessengerAdapter : ArrayObjectAdapter {
    private var DEBUG: Boolean = false
    private val TAG: String = "MessengerAdapter"
    /**
     * Presenters in first-seen order; a presenter's index here is its view type.
     */
    private val mPresenters = ArrayList<Presenter>()
    private val mViewTypePresenterMap = SparseArray<Presenter>()

    /**
     * Public because the inline reified get reads it, and public inline functions may only touch
     * public members.
     */
    val mItems = ArrayList<Any>()
    /**
     * Old-list copy that the diff callbacks compare against; cleared and refilled on each diffed
     * setItems.
     */
    private val mOldItems = ArrayList<Any>()

    constructor() : super()
    constructor(presenter: Presenter) : super(presenter)
    constructor(presenterSelector: PresenterSelector) : super(presenterSelector)

    override fun size(): Int {
        return mItems.size
    }

    protected fun positionIsInRange(position: Int): Boolean {
        // With 3 items, positions 0 to 2 pass; for an empty list size()-1 is -1, so nothing
        // passes.
        return position >= 0 && size() - 1 >= position
    }

    override fun get(position: Int): Any {
        // Out-of-range positions return Unit instead of throwing, e.g. get(5) on 3 items.
        return if (positionIsInRange(position)) mItems[position] else Unit
    }

    /**
     * Returns the first item of type T that satisfies the condition, or null.
     */
    inline fun <reified T> get(condition: (T) -> Boolean): T? {
        for (element in mItems) {
            if (element is T && condition(element)) {
                return element
            }
        }

        return null
    }

    override fun indexOf(item: Any): Int {
        return mItems.indexOf(item)
    }

    override fun notifyArrayItemRangeChanged(positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun add(item: Any) {
        add(mItems.size, item)
    }

    /**
     * Index must lie in 0..size; otherwise ArrayList throws before any notification.
     */
    override fun add(index: Int, item: Any) {
        mItems.add(index, item)
        notifyItemRangeInserted(index, 1)
    }

    fun addAll(index: Int, items: List<Any>) {
        val itemCount = items.size
        // An empty list returns early so no zero-length insert is reported.
        if (itemCount == 0) {
            return
        }
        mItems.addAll(index, items)
        notifyItemRangeInserted(index, itemCount)
    }

    override fun addAll(index: Int, collection: Collection<Any?>) {
        // Nulls are dropped first, so [a, null, b] inserts and reports 2 items.
        addAll(index, collection.toMutableList().filterNotNull().toMutableList())
    }

    override fun remove(item: Any): Boolean {
        val index = mItems.indexOf(item)
        // Only the first equal item is removed; an absent item sends nothing and returns false.
        if (index >= 0) {
            mItems.removeAt(index)
            notifyItemRangeRemoved(index, 1)
        }
        return index >= 0
    }

    override fun move(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }

        // toPosition indexes the list after removal: [a,b,c] with move(0,2) gives [b,c,a].
        val item = mItems.removeAt(fromPosition)
        mItems.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun replace(position: Int, item: Any) {
        // Unlike get, an out-of-range replace throws.
        if (!positionIsInRange(position)) {
            throw IllegalArgumentException("no item inside of ArrayAnyAdapter")
        }

        mItems.set(position, item)
        notifyItemRangeChanged(position, 1)
    }

    override fun removeItems(position: Int, count: Int): Int {
        // The count is clipped to the items left: 5 items with removeItems(3, 10) removes 2; a
        // start at or past the end returns 0.
        val realCount = Math.min(count, mItems.size - position)
        if (realCount <= 0) {
            return 0
        }

        // The same index is removed repeatedly because each removal shifts later items down.
        for (i in 0 until realCount) {
            mItems.removeAt(position)
        }

        notifyItemRangeRemoved(position, realCount)
        return realCount
    }

    override fun clear() {
        val size = mItems.size
        if (size == 0) {
            return
        }
        mItems.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun setItems(items: List<*>, callback: DiffCallback<Any?>?) {
        // Nulls are filtered first so both paths and the diff indexes work on one non-null list.
        val itemList = items.filterNotNull().toMutableList()

        if (callback == null) {
            mItems.clear()
            mItems.addAll(itemList)
            // Without a callback, one whole-list change is sent and no per-item animation.
            notifyChanged()
            return
        }

        mOldItems.clear()
        mOldItems.addAll(mItems)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return mOldItems.size
            }

            override fun getNewListSize(): Int {
                return itemList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return callback.areItemsTheSame(
                    mOldItems[oldItemPosition],
                    itemList[newItemPosition]
                )
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return callback.areContentsTheSame(
                    mOldItems[oldItemPosition],
                    itemList[newItemPosition]
                )
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return callback.getChangePayload(
                    mOldItems[oldItemPosition],
                    itemList[newItemPosition]
                )
            }
        })

        // mItems takes the new list before dispatch, so anything reacting to the notifications
        // reads the new contents.
        mItems.clear()
        mItems.addAll(itemList)
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                notifyItemRangeChanged(position, count, payload)
            }
        })
    }

    fun getItemViewType(position: Int): Int {
        val `object` = get(position)

        val presenter = getPresenter(`object`)

        var type = mPresenters.indexOf(presenter)

        // A new presenter is appended and its index becomes its type, so the third distinct
        // presenter gets type 2; nothing here removes presenters, so types stay stable.
        if (type < 0) {
            mPresenters.add(presenter)
            type = mPresenters.indexOf(presenter)
            if (DEBUG) Log.v(
                TAG,
                "getItemViewType added settingsPresenter $presenter type $type"
            )
            onAddPresenter(presenter, type)
        }

        return type
    }

    protected fun onAddPresenter(presenter: Presenter, type: Int) {
        mViewTypePresenterMap.put(type, presenter)
    }

    fun notifyDataSetChanged() {
        notifyChanged()
    }

    fun handleNewPlaybackState(data: PlaybackState) {
        // Only SendAudioMessage items receive the state; all other items are skipped.
        mItems.filter { it is Message.SendAudioMessage }.map { it as Message.SendAudioMessage }.forEach { it.handleNewPlaybackState(data) }
    }
}
