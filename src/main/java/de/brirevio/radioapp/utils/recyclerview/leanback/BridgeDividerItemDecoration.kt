package de.brirevio.radioapp.utils.recyclerview.leanback

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Basic item decoration to paint vertical divider
 *
 * @property drawLastDivider
 * @property addDividerOffsetBounds
 * @property dividerPaddingStart
 * @property dividerPaddingEnd
 */
class BridgeDividerItemDecoration constructor(var dividerBuilder: BridgeCommonItemDecorationBuilder.DividerItemDecorationBuilder)
    : BridgeSpacingItemDecoration(dividerBuilder.spacingItemDecorationBuilder) {
    /**
     * The divider drawable to use.
     */
    private val dividerDrawable: Drawable? = dividerBuilder.dividerDrawable
    /**
     * Should draw last divider between items
     */
    private val drawLastDivider: Boolean = dividerBuilder.drawLastDivider
    /**
     * Should add divider offset height when calculating item offsets
     */
    private val addDividerOffsetBounds: Boolean = dividerBuilder.addDividerOffsetBounds
    /**
     * The divider start padding.
     */
    private val dividerPaddingStart: Int = dividerBuilder.dividerPaddingStart
    /**
     * The divider end padding.
     */
    private val dividerPaddingEnd: Int = dividerBuilder.dividerPaddingEnd
    /**
     * List of item view types that items can have divider drawn.
     * leave this empty in order to paint all types of items.
     */
    private val itemTypeWithDivider: ArrayList<Class<*>> = dividerBuilder.itemTypeWithDivider

    /**
     * Dividers are painted under the item views, so any part of an item that overlaps the divider
     * band covers it.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(canvas, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The superclass assigns the spacing values rather than adding to them, so the divider
        // height must be added after this call or it would be lost.
        super.getItemOffsets(outRect, view, parent, state)

        if (addDividerOffsetBounds && dividerDrawable != null) {
            val adapter: RecyclerView.Adapter<*>? = parent.adapter
            if (adapter is ItemBridgeAdapter) {
                val childCount = adapter.itemCount
                val position = parent.getChildAdapterPosition(view)
                // A bridge adapter's view type indexes its presenters, so the type's class is its presenter's.
                val itemViewType = adapter.presenterMapper[adapter.getItemViewType(position)].javaClass

                // An item that is not the last one gets divider space only when both it and the
                // next item pass the type filter.
                if (position < childCount - 1) {
                    val nextItemViewType = adapter.presenterMapper[adapter.getItemViewType(position + 1)].javaClass
                    if (!skipBetweenViewTypes(itemViewType, nextItemViewType)) {
                        addDividerOffset(outRect)
                    }
                } else {
                    // The last item gets divider space only when drawLastDivider is set and its
                    // own type is allowed.
                    if (!drawLastDivider || skipViewType(itemViewType)) {
                        return
                    }
                    addDividerOffset(outRect)
                }
            }
        }
    }

    /**
     * Add divider height offset
     *
     * @property outRect
     */
    private fun addDividerOffset(outRect: Rect) {
        outRect.apply {
            // Only the bottom grows. For example, a bottom spacing of 8 and a 2px divider give a
            // bottom offset of 10. intrinsicHeight is -1 for drawables with no intrinsic size,
            // such as a plain ColorDrawable.
            bottom += dividerDrawable?.intrinsicHeight ?: 0
        }
    }

    /**
     * Configures the vertical dividerDrawable decoration for a RecyclerView's child views.
     *
     * @param parent The RecyclerView to add dividerDrawable to.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // The divider spans the parent's inner width, inset by the divider paddings.
        val dividerLeft = parent.paddingLeft + dividerPaddingStart
        val dividerRight = parent.width - parent.paddingRight - dividerPaddingEnd
        val childCount = parent.childCount

        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        if (adapter is ItemBridgeAdapter) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val itemPosition = parent.getChildAdapterPosition(parent.getChildAt(i))
                val itemViewType = adapter.presenterMapper[adapter.getItemViewType(itemPosition)].javaClass

                // A next position past the adapter's item count is taken as the end of the list,
                // so the last-divider rules apply.
                val maySkipDraw = if (itemPosition + 1 >= adapter.itemCount) {
                    drawLastDivider && !skipViewType(itemViewType)
                } else {
                    !skipBetweenViewTypes(itemViewType, adapter.presenterMapper[adapter.getItemViewType(itemPosition + 1)].javaClass)
                }

                if (maySkipDraw) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The divider sits at the bottom of the item's spacing band. For example,
                    // child.bottom 100, no margin, paddingBottom 8 and a 2px drawable paint from
                    // 106 to 108.
                    val dividerBottom = child.bottom + params.bottomMargin + paddingBottom
                    val dividerTop = dividerBottom - (dividerDrawable?.intrinsicHeight ?: 0)
                    dividerDrawable?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                    dividerDrawable?.draw(canvas)
                }
            }
        }
    }

    /**
     * Determines whether should right add dividerDrawable between given viewTypes or not.
     */
    private fun skipBetweenViewTypes(type: Class<*>, nextType: Class<*>): Boolean {
        var typeFound = false
        var nextTypeFound = false
        // An empty type list places no restriction, so dividers go between all items.
        return if (itemTypeWithDivider.isEmpty()) {
            //apply dividers, we have no restriction
            false
        } else {
            /**  this condition is to check if viewTypes contains all types of the current view holder
             *   layout and the next one or not if is so we apply divider else don't. */
            for (typeItem in itemTypeWithDivider) {
                if (type == typeItem) {
                    typeFound = true
                }
                if (nextType == typeItem) {
                    nextTypeFound = true
                }
            }
            // Skip unless both the current and the next type are listed.
            !typeFound || !nextTypeFound
        }
    }

    /**
     * Verifies if the [type] matches any of our [itemTypeWithDivider] types in order to add divider
     * after current item in the list
     */
    private fun skipViewType(type: Class<*>): Boolean {
        var typeFound = false
        return if (itemTypeWithDivider.isEmpty()) {
            //apply dividers, we have no restriction
            false
        } else {
            for (typeItem in itemTypeWithDivider) {
                if (type == typeItem) {
                    typeFound = true
                }
            }
            // With a non-empty list, only listed types get a divider after them.
            !typeFound
        }
    }

}
