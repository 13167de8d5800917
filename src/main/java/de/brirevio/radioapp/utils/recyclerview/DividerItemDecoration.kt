/*
 * Draws a divider under list rows and can reserve room for it, on top of the spacing inherited
 * from SpacingItemDecoration. The builder's settings are read once, at construction.
 * getItemOffsets takes the parent's spacing first, then may grow the bottom offset by the
 * drawable's intrinsic height. onDraw paints the drawable at the bottom edge of each visible
 * child's decorated bounds. Both decide per pair of neighbouring items: with an empty type list
 * every pair gets a divider, otherwise both item classes must be listed, and the final item
 * depends on drawLastDivider and its own class.
 */
package de.brirevio.radioapp.utils.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.bralatix.adapter.ArrayAnyAdapter

class DividerItemDecoration internal constructor(
    var dividerBuilder: CommonItemDecorationBuilder.DividerItemDecorationBuilder
) : SpacingItemDecoration(dividerBuilder.spacingItemDecorationBuilder) {

    /**
     * When null, no room is reserved and nothing is painted, because every use goes through a safe
     * call or the addDividerOffsetBounds check.
     */
    private val dividerDrawable: Drawable?
    private val drawLastDivider: Boolean
    private val addDividerOffsetBounds: Boolean
    private val dividerPaddingStart: Int
    private val dividerPaddingEnd: Int
    /**
     * Item classes that may carry a divider; an empty list lets every item carry one.
     */
    private val itemTypeWithDivider: ArrayList<Class<*>>

    init {
        dividerDrawable = dividerBuilder.dividerDrawable
        drawLastDivider = this.dividerBuilder.drawLastDivider
        addDividerOffsetBounds = this.dividerBuilder.addDividerOffsetBounds
        dividerPaddingStart = this.dividerBuilder.dividerPaddingStart
        dividerPaddingEnd = this.dividerBuilder.dividerPaddingEnd
        itemTypeWithDivider = this.dividerBuilder.itemTypeWithDivider
    }

    /**
     * Item decorations draw before the child views, so the divider shows only where it falls
     * inside the spacing around an item.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(canvas, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Without addDividerOffsetBounds no extra room is added, and the divider is painted inside
        // whatever bottom spacing the parent already gave.
        if (addDividerOffsetBounds && dividerDrawable != null) {
            val adapter = parent.adapter as? ArrayAnyAdapter ?: return

            val itemCount = adapter.itemCount
            val itemPosition = parent.getChildAdapterPosition(view)
            val item = adapter.get(itemPosition)
            // The last position only gets room when drawLastDivider is set and its own class is
            // allowed.
            if (itemPosition >= itemCount - 1) {
                if (!drawLastDivider || skipViewType(item::class.java)) return
                addDividerOffset(outRect); return
            }
            val nextItem = adapter.get(itemPosition + 1)
            // For example, with the list [A], an A followed by a B gets no room, while two A items
            // do.
            if (!skipBetweenViewTypes(item::class.java, nextItem::class.java)) addDividerOffset(outRect)
        }
    }

    private fun addDividerOffset(outRect: Rect) {
        outRect.bottom += dividerDrawable?.intrinsicHeight ?: 0
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // For example, width 1080, no parent padding, start 16 and end 16 make the divider span
        // from 16 to 1064.
        val left = parent.paddingLeft + dividerPaddingStart
        val right = parent.width - parent.paddingRight - dividerPaddingEnd
        val childCount = parent.childCount

        val adapter = parent.adapter as? ArrayAnyAdapter ?: return

        for (i in 0 until childCount) {
            val itemPosition = parent.getChildAdapterPosition(parent.getChildAt(i))
            val item = parent.getChildAt(i)
            val currentItem = adapter[itemPosition]
            val nextItem = adapter[itemPosition + 1]
            // Unit marks that there is no item after the current one
            val drawDivider =
                if (nextItem == Unit) drawLastDivider && !skipViewType(currentItem::class.java)
                else !skipBetweenViewTypes(currentItem::class.java, nextItem::class.java)
            if (!drawDivider) continue

            val params = item.layoutParams as RecyclerView.LayoutParams
            // The divider ends at the far edge of the bottom spacing. For example, item bottom
            // 200, margin 0, bottom offset 8 and a 2px drawable give top 206 and bottom 208.
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(item, bounds)
            val bottom = bounds.bottom
            val top = bottom - (dividerDrawable?.intrinsicHeight ?: 0)
            dividerDrawable?.setBounds(left, top, right, bottom)
            dividerDrawable?.draw(canvas)
        }
    }

    /**
     * Returns true unless both classes are listed, so a mixed pair next to an unlisted class has
     * no divider.
     */
    private fun skipBetweenViewTypes(viewType: Class<*>, otherViewType: Class<*>): Boolean {
        if (itemTypeWithDivider.isEmpty()) return false
        var viewTypeListed = false
        var otherViewTypeListed = false
        for (type in itemTypeWithDivider) {
            if (viewType == type) viewTypeListed = true
            if (otherViewType == type) otherViewTypeListed = true
        }
        return !(viewTypeListed && otherViewTypeListed)
    }

    /**
     * Returns true only for a class absent from a non-empty list.
     */
    private fun skipViewType(viewType: Class<*>): Boolean {
        if (itemTypeWithDivider.isEmpty()) return false
        var listed = false
        for (type in itemTypeWithDivider) {
            if (viewType == type) listed = true
        }
        return !listed
    }
}
