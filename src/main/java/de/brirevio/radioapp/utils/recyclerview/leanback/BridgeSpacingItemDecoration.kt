package de.brirevio.radioapp.utils.recyclerview.leanback

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.core.util.isEmpty
import androidx.core.util.size
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Basic item decoration to paint spacing
 *
 * @property paddingTop padding-top for items
 * @property paddingBottom padding-bottom for items
 * @property paddingStart padding-start for items
 * @property paddingEnd padding-end for items
 * @property itemViewTypeWithSpacingBetween define special spacing between consecutive items of a specific view type
 * @property itemViewTypeWithSpacingForFirstItem define spacing for first item of a specific view type, mainly used in case of section dividers between groups of items
 * @property itemTypeWithSpacing define spacing for items view types
 */
open class BridgeSpacingItemDecoration constructor(var builder: BridgeCommonItemDecorationBuilder) : RecyclerView.ItemDecoration() {
    /**
     * The item padding top.
     */
    protected val paddingTop: Int = builder.paddingTop
    /**
     * The item padding start.
     */
    protected val paddingStart: Int = builder.paddingStart
    /**
     * The item padding end.
     */
    protected val paddingEnd: Int = builder.paddingEnd
    /**
     * The item padding bottom.
     */
    protected val paddingBottom: Int = builder.paddingBottom

    /**
     * Should apply top padding for first item and bottom padding for last item
     */
    protected val hasOuterPadding: Boolean = builder.hasOuterSpacing
    protected val outerPaddingTop: Int = builder.outerPaddingTop
    protected val outerPaddingBottom: Int = builder.outerPaddingBottom

    /**
     * This is used to define special spacing between items of a specific view type
     * that follow one another in the list.
     */
    protected val itemViewTypeWithSpacingBetween: SparseArray<BridgeCommonItemDecorationBuilder.Padding> = builder.itemViewTypeWithSpacingBetween

    /**
     * This is used to define additional spacing for the first item of a specific view type
     * that follows an item of another view type.
     * you can use this to space the first item of a section list or divide groups.
     */
    protected val itemViewTypeWithSpacingForFirstItem: SparseArray<BridgeCommonItemDecorationBuilder.Padding> = builder.itemViewTypeWithSpacingForFirstItem

    /**
     * This is used to define spacing for items of a specific view type
     * in the list
     * you can use this to spaces items in a list like [DividerItemDecoration]
     */
    protected val itemTypeWithSpacing: SparseArray<BridgeCommonItemDecorationBuilder.Padding> = builder.additionalSpacingForItemsOfKind

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Values are assigned, not added, so a reused outRect is reset to the base spacing for
        // every item.
        outRect.top = paddingTop
        outRect.left = paddingStart
        outRect.right = paddingEnd
        outRect.bottom = paddingBottom

        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        if (adapter is ItemBridgeAdapter) {
            val childCount = adapter.itemCount
            val position = parent.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(position)

            // Neighbour checks use the adapter's full item count, not only the children currently
            // attached.
            val hasPrevious = position - 1 >= 0
            val hasNext = position + 1 < childCount

            /** define padding for items of a specific view type */
            if (itemTypeWithSpacing(itemViewType)) {
                // A null entry ends the whole method here, so the group and outer-padding steps
                // below are not applied.
                val padding = itemTypeWithSpacing[itemViewType] ?: return
                // Per-type spacing adds to the base. For example, base top 4 plus padding.top 6
                // gives 10.
                outRect.top = outRect.top + padding.top
                outRect.left = outRect.left + padding.start
                outRect.right = outRect.right + padding.end
                outRect.bottom = outRect.bottom + padding.bottom
            }

            /** this section is for items that have a previous item */
            if (hasPrevious) {
                val previousItemViewType = adapter.getItemViewType(position - 1)

                /**
                 * Spaces the first item of a new kind e.g (a section list - a divider between group of items)
                 */
                val itemOnNewGroup = itemOfNewViewType(itemViewType, previousItemViewType)
                // Applies only when the type changes from the previous item and the new type has
                // an entry.
                if (itemOnNewGroup) {
                    val padding = itemViewTypeWithSpacingForFirstItem[itemViewType] ?: return
                    outRect.top = outRect.top + padding.top
                    outRect.left = outRect.left + padding.start
                    outRect.right = outRect.right + padding.end
                    outRect.bottom = outRect.bottom + padding.bottom
                }

                /** spaces items of a specific kind one after another */
                val itemOnSameGroup = itemOfSameViewType(itemViewType, previousItemViewType)
                if (itemOnSameGroup) {
                    val padding = itemViewTypeWithSpacingBetween[itemViewType] ?: return
                    // These assignments replace the base and per-type values for top, left and
                    // right. The bottom is handled below against the next item.
                    outRect.top = padding.top
                    outRect.left = padding.start
                    outRect.right = padding.end
                }
            }

            if (hasNext) {
                val nextItemViewType = adapter.getItemViewType(position + 1)
                val itemOnSameGroupBefore = itemOfSameViewType(itemViewType, nextItemViewType)
                /** spaces the item from the next item of the same kind */
                if (itemOnSameGroupBefore) {
                    val padding = itemViewTypeWithSpacingBetween[itemViewType] ?: return
                    // The bottom is replaced when the next item has the same type, so a run of
                    // same-type items is spaced only by these values.
                    outRect.bottom = padding.bottom
                    outRect.left = padding.start
                    outRect.right = padding.end
                }
            }

            /** Set more spacing for first and last items */
            if (hasOuterPadding) {
                val pos: Int = parent.getChildAdapterPosition(view)
                // With a single item, position 0 is also the last one, and both the top and
                // bottom outer padding are set.
                if (pos == 0) {
                    outRect.top = outerPaddingTop
                }
                if (pos == childCount - 1) {
                    outRect.bottom = outerPaddingBottom
                }
            }
        }
    }

    /**
     * Determine if current item has new group
     */
    private fun itemOfNewViewType(type: Int, previousViewType: Int): Boolean {
        // Consecutive items of the same type never count as a new group.
        if (itemViewTypeWithSpacingForFirstItem.isEmpty() || type == previousViewType) return false
        return itemViewTypeWithSpacingForFirstItem.count { key, _ ->
            key == type
        } != 0
    }

    /**
     * Determine if current item belong to the same view type
     */
    private fun itemOfSameViewType(type: Int, previousViewType: Int): Boolean {
        // Only items matching the previous item's type, with a configured entry, count as the same
        // group.
        if (itemViewTypeWithSpacingBetween.isEmpty() || type != previousViewType) return false
        return itemViewTypeWithSpacingBetween.count { key, _ ->
            key == type
        } != 0
    }

    /**
     * Determine if current item need extra-spacing from the rest items
     */
    private fun itemTypeWithSpacing(type: Int): Boolean {
        if (itemTypeWithSpacing.isEmpty()) {
            return false
        }
        return itemTypeWithSpacing.count { key, _ ->
            key == type
        } != 0
    }

    /**
     * Iterate over sparse-array to make collection functions (ala Java8 Stream)
     */
    inline fun <V> SparseArray<out V>.count(predicate: (Int, V) -> Boolean): Int {
        // An empty array gives 0 without iterating.
        var result = 0
        if (isEmpty()) { return result }

        var index = 0
        // The loop walks by index, so keyAt and valueAt stay paired even when the keys are sparse.
        while (size > index) {
            if (predicate(keyAt(index), valueAt(index))) {
                result++
            }
            index++
        }
        return result
    }

}
