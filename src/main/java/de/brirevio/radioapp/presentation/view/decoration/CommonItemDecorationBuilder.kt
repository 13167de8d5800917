/*
 * Collects pixel spacing values for a list item decoration through chained setters, each returning
 * the same builder so calls can be strung together. Values come either as raw ints or as dimension
 * resources converted with getDimensionPixelSize. build() hands the whole builder to
 * SpacingItemDecoration. divider() switches to an inner builder that keeps a reference back to
 * this one and adds divider options before building a DividerItemDecoration. Later calls overwrite
 * earlier ones for the same side, so the order of calls decides the final values.
 */
package de.brirevio.radioapp.presentation.view.decoration

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

class CommonItemDecorationBuilder(private val context: Context) {

    /**
     * Resolved once from the context; every FromResource method, including the inner builder's
     * padding methods, reads dimensions through it.
     */
    private val resources = context.resources
    /**
     * Public mutable pixel values starting at zero, so a side that is never set adds no spacing.
     */
    var left: Int = 0
    var top: Int = 0
    var right: Int = 0
    var bottom: Int = 0
    /**
     * Only outterVerticalSpacingFromResource sets this to true; otherwise it stays false and both
     * outer values stay zero.
     */
    var useOutterSpacing = false
    var outterTop = 0
    var outterBottom = 0

    fun leftSpacing(left: Int): CommonItemDecorationBuilder {
        this.left = left
        return this
    }

    fun topSpacing(top: Int): CommonItemDecorationBuilder {
        this.top = top
        return this
    }

    fun rightSpacing(right: Int): CommonItemDecorationBuilder {
        this.right = right
        return this
    }

    fun bottomSpacing(bottom: Int): CommonItemDecorationBuilder {
        this.bottom = bottom
        return this
    }

    /**
     * Overwrites both sides, so leftSpacing(4).horizontalSpacing(8) leaves left at 8.
     */
    fun horizontalSpacing(spacing: Int): CommonItemDecorationBuilder {
        left = spacing
        right = spacing
        return this
    }

    fun verticalSpacing(spacing: Int): CommonItemDecorationBuilder {
        top = spacing
        bottom = spacing
        return this
    }

    fun leftSpacingFromResource(leftResourceId: Int): CommonItemDecorationBuilder {
        left = resources.getDimensionPixelSize(leftResourceId)
        return this
    }

    fun topSpacingFromResource(topResourceId: Int): CommonItemDecorationBuilder {
        top = resources.getDimensionPixelSize(topResourceId)
        return this
    }

    fun rightSpacingFromResource(rightResourceId: Int): CommonItemDecorationBuilder {
        right = resources.getDimensionPixelSize(rightResourceId)
        return this
    }

    fun bottomSpacingFromResource(bottomResourceId: Int): CommonItemDecorationBuilder {
        bottom = resources.getDimensionPixelSize(bottomResourceId)
        return this
    }

    fun horizontalSpacingFromResource(spacingResourceId: Int): CommonItemDecorationBuilder {
        // The dimension is read once and copied to right, so both sides get the same pixel size.
        left = resources.getDimensionPixelSize(spacingResourceId)
        right = left
        return this
    }

    fun verticalSpacingFromResource(spacingResourceId: Int): CommonItemDecorationBuilder {
        top = resources.getDimensionPixelSize(spacingResourceId)
        bottom = top
        return this
    }

    /**
     * Sets the flag and both outer values together in one call, so they cannot be set apart from
     * each other.
     */
    fun outterVerticalSpacingFromResource(spacingResourceId: Int): CommonItemDecorationBuilder {
        val spacing = resources.getDimensionPixelSize(spacingResourceId)
        useOutterSpacing = true
        outterTop = spacing
        outterBottom = spacing
        return this
    }

    /**
     * Passes this builder itself, so the decoration reads the field values as they stand at this
     * call.
     */
    fun build(): SpacingItemDecoration = SpacingItemDecoration(this)

    fun divider(dividerDrawable: Drawable): DividerItemDecorationBuilder =
        DividerItemDecorationBuilder(this, dividerDrawable)

    fun divider(drawableResId: Int): DividerItemDecorationBuilder {
        // The drawable may be null here, and the inner builder takes a nullable drawable.
        val drawable = ContextCompat.getDrawable(context, drawableResId)
        return DividerItemDecorationBuilder(this, drawable)
    }

    /**
     * Declared inner so its resource-based padding methods can reach the enclosing builder's
     * resources; the spacing builder it receives supplies the base spacing of the resulting
     * divider decoration.
     */
    inner class DividerItemDecorationBuilder(
        internal var spacingItemDecorationBuilder: CommonItemDecorationBuilder,
        internal var dividerDrawable: Drawable?
    ) {
        /**
         * Defaults are no divider after the last item, no extra item offset for the divider, no
         * side padding, and no view type list, which the decoration treats as allowing every type.
         */
        internal var drawLastDivider: Boolean = false
        internal var addDividerOffsetBounds: Boolean = false
        internal var dividerPaddingLeft: Int = 0
        internal var dividerPaddingRight: Int = 0
        internal var viewTypesWithDivider: IntArray? = null

        fun drawLastDivider(): DividerItemDecorationBuilder {
            drawLastDivider = true
            return this
        }

        fun addDividerOffsetBounds(): DividerItemDecorationBuilder {
            addDividerOffsetBounds = true
            return this
        }

        fun dividerPaddingLeft(dividerPaddingLeft: Int): DividerItemDecorationBuilder {
            this.dividerPaddingLeft = dividerPaddingLeft
            return this
        }

        fun dividerPaddingRight(dividerPaddingRight: Int): DividerItemDecorationBuilder {
            this.dividerPaddingRight = dividerPaddingRight
            return this
        }

        fun dividerPaddingLeftFromResource(dividerPaddingLeftResourceId: Int): DividerItemDecorationBuilder {
            this.dividerPaddingLeft =
                this@CommonItemDecorationBuilder.resources.getDimensionPixelSize(dividerPaddingLeftResourceId)
            return this
        }

        fun dividerPaddingRightFromResource(dividerPaddingRightResourceId: Int): DividerItemDecorationBuilder {
            this.dividerPaddingRight =
                this@CommonItemDecorationBuilder.resources.getDimensionPixelSize(dividerPaddingRightResourceId)
            return this
        }

        fun viewTypesWithDivider(viewTypesWithDivider: IntArray): DividerItemDecorationBuilder {
            // The array is stored as given and read by the decoration later.
            this.viewTypesWithDivider = viewTypesWithDivider
            return this
        }

        /**
         * Passes this builder, whose values are copied into the decoration's fields when it is
         * constructed.
         */
        fun build(): DividerItemDecoration = DividerItemDecoration(this)
    }

}
