/*
 * Extends the spacing decoration with a horizontal divider drawn under items, positioned below
 * each child's bottom margin plus the inherited bottom spacing. Options are copied from the inner
 * builder once, at construction. getItemOffsets can grow an item's bottom offset by the drawable's
 * intrinsic height, and onDraw paints the dividers across the visible children. Both use the same
 * view type filters to decide whether a divider belongs between two items or after the last one.
 */
package de.brirevio.radioapp.presentation.view.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(builder: CommonItemDecorationBuilder.DividerItemDecorationBuilder) :
    SpacingItemDecoration(builder.spacingItemDecorationBuilder) {

    private val dividerDrawable: Drawable? = builder.dividerDrawable
    var drawLastDivider: Boolean = builder.drawLastDivider
    var addDividerOffsetBounds: Boolean = builder.addDividerOffsetBounds
    var dividerPaddingLeft: Int = builder.dividerPaddingLeft
    var dividerPaddingRight: Int = builder.dividerPaddingRight
    /**
     * Set in init so that a missing list becomes an empty array; both skip methods treat an empty
     * array as allowing every view type.
     */
    private val viewTypesWithDivider: IntArray

    init {
        viewTypesWithDivider = builder.viewTypesWithDivider ?: IntArray(0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(canvas, parent)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base spacing is applied first, and the divider height is then added on top of the
        // bottom value that super set.
        super.getItemOffsets(outRect, view, parent, state)
        if (addDividerOffsetBounds && dividerDrawable != null) {

            // Throws when no adapter is attached, because the item count and the view types are
            // needed to decide.
            val adapter = parent.adapter ?: throw NullPointerException()
            val adapterSize = adapter.itemCount
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemViewType = adapter.getItemViewType(itemPosition)

            // Covers the last adapter position: for 5 items, position 4 is at least 4, so it gets
            // room only if drawLastDivider is on and its own type is not skipped.
            if (itemPosition >= adapterSize - 1) {
                if (drawLastDivider && !skipViewType(itemViewType)) {
                    addDividerOffset(outRect)
                }
            } else if (!skipBetweenViewTypes(
                    itemViewType,
                    adapter.getItemViewType(itemPosition + 1)
                )
            ) {
                // Between two items, room is added only when the item's type and the next adapter
                // item's type both pass skipBetweenViewTypes.
                addDividerOffset(outRect)
            }

        }
    }

    private fun addDividerOffset(outRect: Rect) {
        // Throws if there is no drawable; getItemOffsets checks for one before it reaches this
        // call.
        outRect.bottom += dividerDrawable?.intrinsicHeight ?: throw NullPointerException()
    }

    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // The divider spans the parent's inner width, narrowed by the divider paddings: with width
        // 1080, parent padding 16 on each side and dividerPaddingLeft 32, left is 48 and right is
        // 1064.
        val left = parent.paddingLeft + dividerPaddingLeft
        val right = parent.width - parent.paddingRight - dividerPaddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childViewHolder = parent.getChildViewHolder(child)
            // getChildAt returns null past the last index, which marks the last visible child.
            val nextChild = parent.getChildAt(i + 1)
            if (nextChild == null) {
                // The last visible child may still have adapter items after it off screen, so the
                // check uses the next adapter item's type instead of a visible neighbour.
                val adapter = parent.adapter
                val itemPosition = parent.getChildAdapterPosition(child)
                val drawDivider =
                    if (adapter != null && itemPosition != RecyclerView.NO_POSITION &&
                        itemPosition < adapter.itemCount - 1
                    ) {
                        !skipBetweenViewTypes(
                            childViewHolder.itemViewType,
                            adapter.getItemViewType(itemPosition + 1)
                        )
                    } else {
                        // Also reached when there is no adapter or the child has NO_POSITION, in
                        // which case it is handled as the true last item.
                        drawLastDivider && !skipViewType(childViewHolder.itemViewType)
                    }
                if (drawDivider) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // With child.bottom 200, bottomMargin 0, bottomSpacing 10 and an intrinsic
                    // height of 2, the divider covers y 208 to 210; the local named bottom is the
                    // upper edge.
                    val top = child.bottom + params.bottomMargin + bottomSpacing
                    val drawable = this.dividerDrawable ?: throw NullPointerException()
                    val bottom = top - drawable.intrinsicHeight

                    drawable.setBounds(left, bottom, right, top)
                    drawable.draw(canvas)
                }
            } else {
                // Visible neighbours are compared by the view types of their view holders, without
                // going through the adapter.
                val nextChildViewHolder = parent.getChildViewHolder(nextChild)
                if (!skipBetweenViewTypes(
                        childViewHolder.itemViewType,
                        nextChildViewHolder.itemViewType
                    )
                ) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin + bottomSpacing
                    val drawable = this.dividerDrawable ?: throw NullPointerException()
                    val bottom = top - drawable.intrinsicHeight

                    drawable.setBounds(left, bottom, right, top)
                    drawable.draw(canvas)
                }
            }
        }
    }

    // An empty type list allows every divider; otherwise both view types must be listed.
    private fun skipBetweenViewTypes(viewType: Int, nextViewType: Int): Boolean {
        val size = viewTypesWithDivider.size

        if (size == 0) {
            return false
        }

        var result = false
        var currentFound = false
        var nextFound = false

        for (type in viewTypesWithDivider) {
            if (!currentFound && viewType == type) {
                currentFound = true
            }
            if (!nextFound && nextViewType == type) {
                nextFound = true
            }
        }

        // With the list [1, 2], types 1 and 3 give nextFound false, so the result is true and the
        // divider is skipped.
        result = !(currentFound && nextFound)

        return result
    }

    /**
     * Returns true, meaning skip, when the type is not in a non-empty list: with [1, 2], type 3 is
     * skipped and type 1 is kept.
     */
    private fun skipViewType(viewType: Int): Boolean {
        val size = viewTypesWithDivider.size

        if (size == 0) {
            return false
        }

        var result = false

        for (type in viewTypesWithDivider) {
            if (viewType == type) {
                result = true
            }
        }

        return !result
    }
}
