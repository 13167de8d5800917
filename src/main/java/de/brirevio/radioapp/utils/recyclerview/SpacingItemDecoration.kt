/*
 * Computes the spacing around each item of a RecyclerView backed by an ArrayAnyAdapter by applying
 * rules in layers. Every item starts from the base padding. Extra padding is then added for listed
 * classes, and for the first item of a run of a class. Padding between two neighbours of the same
 * class replaces earlier values, and outer top and bottom replace the edges of the first and last
 * positions. All values are read from the builder in init, and a different adapter type leaves
 * only the base padding.
 */
package de.brirevio.radioapp.utils.recyclerview

import android.graphics.Rect
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.bralatix.adapter.ArrayAnyAdapter

open class SpacingItemDecoration internal constructor(
    var builder: CommonItemDecorationBuilder
) : RecyclerView.ItemDecoration() {

    protected val paddingTop: Int
    protected val paddingStart: Int
    protected val paddingEnd: Int
    protected val paddingBottom: Int

    protected val hasOuterPadding: Boolean
    protected val outerPaddingTop: Int
    protected val outerPaddingBottom: Int

    /**
     * Keyed by item class; adds padding to the item that starts a run of its class.
     */
    protected val itemViewTypeWithSpacingForFirstItem: ArrayMap<Class<*>, CommonItemDecorationBuilder.Padding>
    /**
     * Keyed by item class; replaces the sides facing a neighbour of the same class.
     */
    protected val itemViewTypeWithSpacingBetween: ArrayMap<Class<*>, CommonItemDecorationBuilder.Padding>
    /**
     * Keyed by item class; adds padding to every item of that class.
     */
    protected val itemTypeWithSpacing: ArrayMap<Class<*>, CommonItemDecorationBuilder.Padding>

    init {
        paddingTop = builder.paddingTop
        paddingStart = builder.paddingStart
        paddingEnd = builder.paddingEnd
        paddingBottom = builder.paddingBottom

        hasOuterPadding = builder.hasOuterSpacing
        outerPaddingTop = builder.outerPaddingTop
        outerPaddingBottom = builder.outerPaddingBottom

        itemViewTypeWithSpacingForFirstItem = builder.itemViewTypeWithSpacingForFirstItem
        itemViewTypeWithSpacingBetween = builder.itemViewTypeWithSpacingBetween
        itemTypeWithSpacing = builder.additionalSpacingForItemsOfKind
    }

    /**
     * The order matters, because later steps overwrite earlier ones. For example, base top 8 with
     * extra top 6 gives 14, but a same-class previous item whose between-top is 4 resets it to 4.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = paddingTop
        outRect.left = paddingStart
        outRect.right = paddingEnd
        outRect.bottom = paddingBottom

        val adapter = parent.adapter as? ArrayAnyAdapter ?: return

        val itemCount = adapter.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        val item = adapter.get(itemPosition)
        val hasPrevious = itemPosition - 1 >= 0
        val hasNext = itemPosition + 1 < itemCount

        // Check spacing for every specific item
        if (itemTypeWithSpacing(item::class.java)) {
            val padding = itemTypeWithSpacing[item::class.java] ?: return
            outRect.top += padding.top
            outRect.left += padding.start
            outRect.right += padding.end
            outRect.bottom += padding.bottom
        }

        // Check before and after current item
        if (hasPrevious) {
            val previousItem = adapter.get(itemPosition - 1)
            // This applies only when the previous item has a different class and this class is in
            // the first-item map; the listed padding is added on top.
            if (itemOfNewViewType(item::class.java, previousItem::class.java)) {
                val padding = itemViewTypeWithSpacingForFirstItem[item::class.java] ?: return
                outRect.top += padding.top
                outRect.left += padding.start
                outRect.right += padding.end
                outRect.bottom += padding.bottom
            }
            // This sets the top and the sides but leaves the bottom alone; the bottom is replaced
            // only in the next-item check below.
            if (itemOfSameViewType(item::class.java, previousItem::class.java)) {
                val padding = itemViewTypeWithSpacingBetween[item::class.java] ?: return
                outRect.top = padding.top // overrides previous computations, ensuring set correct spacing in between
                outRect.left = padding.start
                outRect.right = padding.end
            }
        }
        if (hasNext) {
            val nextItem = adapter.get(itemPosition + 1)
            // For example, items A, A, B with an A between-bottom of 2 give the first A bottom 2,
            // while the second A keeps its computed bottom.
            if (itemOfSameViewType(item::class.java, nextItem::class.java)) {
                val padding = itemViewTypeWithSpacingBetween[item::class.java] ?: return
                outRect.bottom = padding.bottom
                outRect.left = padding.start
                outRect.right = padding.end
            }
        }

        // Only the first and last positions change. A single-item list gets both the outer top
        // and the outer bottom, since its only item is both first and last.
        if (hasOuterPadding) {
            val outerPosition = parent.getChildAdapterPosition(view)
            if (outerPosition == 0) outRect.top = outerPaddingTop
            if (outerPosition == itemCount - 1) outRect.bottom = outerPaddingBottom
        }
    }

    /**
     * Returns false for equal classes or an empty map; otherwise it checks whether the class is a
     * key.
     */
    private fun itemOfNewViewType(viewType: Class<*>, otherViewType: Class<*>): Boolean {
        if (itemViewTypeWithSpacingForFirstItem.isEmpty() || viewType == otherViewType) return false
        return itemViewTypeWithSpacingForFirstItem.any { it.key == viewType }
    }

    /**
     * Returns true only for equal classes whose class is a key of the between map.
     */
    private fun itemOfSameViewType(viewType: Class<*>, otherViewType: Class<*>): Boolean {
        if (itemViewTypeWithSpacingBetween.isEmpty() || viewType != otherViewType) return false
        return itemViewTypeWithSpacingBetween.any { it.key == viewType }
    }

    /**
     * Returns whether the class has an entry for extra per-item padding; an empty map means no
     * class gets any.
     */
    private fun itemTypeWithSpacing(viewType: Class<*>): Boolean {
        if (itemTypeWithSpacing.isEmpty()) return false
        return itemTypeWithSpacing.any { it.key == viewType }
    }
}
