/*
 * Collects pixel spacing and divider settings for a RecyclerView item decoration through chained
 * calls, each of which stores its result on this builder and returns it. Dimension resource ids
 * are turned into pixel sizes at once with getDimensionPixelSize, so later calls for the same side
 * overwrite earlier ones. Spacing keyed by item class is kept in three maps of mutable Padding
 * values, and the sides a call sets are picked with Position flags. The chain ends with build,
 * which hands the builder to a SpacingItemDecoration, or with withDivider, which moves on to a
 * nested builder whose build creates a DividerItemDecoration.
 */
package de.brirevio.radioapp.utils.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import de.brirevio.radioapp.internal.base.bitefield.BitMask
import de.brirevio.radioapp.internal.base.bitefield.Flags
import de.brirevio.radioapp.internal.base.bitefield.hasFlag
import kotlin.reflect.KClass

/**
 * Every setter returns this, so calls chain, and the built decoration receives the whole builder
 * rather than a copy of its values.
 */
class CommonItemDecorationBuilder(var context: Context) {
    /**
     * Read once at construction, so assigning a new context afterwards does not change the
     * resources used to look up dimensions.
     */
    var resources = context.resources
    var paddingStart: Int = 0
    var paddingEnd: Int = 0
    var paddingTop: Int = 0
    var paddingBottom: Int = 0
    var outerPaddingTop: Int = 0
    var outerPaddingBottom: Int = 0
    /**
     * Only outerVerticalSpacing sets this to true, and nothing here sets it back to false.
     */
    var hasOuterSpacing: Boolean = false
    /**
     * Keys are Java classes, so a KClass and the Java class for the same type share one entry.
     */
    var additionalSpacingForItemsOfKind: ArrayMap<Class<*>, Padding> =
        ArrayMap()
    var itemViewTypeWithSpacingForFirstItem: ArrayMap<Class<*>, Padding> =
        ArrayMap()
    var itemViewTypeWithSpacingBetween: ArrayMap<Class<*>, Padding> =
        ArrayMap()

    fun topSpacing(@DimenRes value: Int): CommonItemDecorationBuilder {
        paddingTop = resources.getDimensionPixelSize(value)
        return this
    }

    fun leftSpacing(@DimenRes value: Int): CommonItemDecorationBuilder {
        paddingStart = resources.getDimensionPixelSize(value)
        return this
    }

    fun rightSpacing(@DimenRes value: Int): CommonItemDecorationBuilder {
        paddingEnd = resources.getDimensionPixelSize(value)
        return this
    }

    fun bottomSpacing(@DimenRes value: Int): CommonItemDecorationBuilder {
        paddingBottom = resources.getDimensionPixelSize(value)
        return this
    }

    /**
     * Sets top and bottom to the same pixel size, replacing any earlier topSpacing or
     * bottomSpacing value, and later calls replace it in turn.
     */
    fun verticalSpacing(@DimenRes value: Int): CommonItemDecorationBuilder {
        paddingTop = resources.getDimensionPixelSize(value)
        paddingBottom = paddingTop
        return this
    }

    fun horizontalSpacing(@DimenRes value: Int): CommonItemDecorationBuilder {
        paddingStart = resources.getDimensionPixelSize(value)
        paddingEnd = paddingStart
        return this
    }

    /**
     * Stores the same size for outer top and bottom and marks outer spacing as present.
     */
    fun outerVerticalSpacing(@DimenRes value: Int): CommonItemDecorationBuilder {
        val size = resources.getDimensionPixelSize(value)
        hasOuterSpacing = true
        outerPaddingTop = size
        outerPaddingBottom = size
        return this
    }

    /**
     * Merges into any Padding already stored for the class: only the sides whose flags are in
     * position get dimenPx, and the other sides keep their old values. For example, TOP with 8px
     * followed by BOTTOM with 4px gives top 8 and bottom 4.
     */
    fun withSpacingForViewType(
        kClass: KClass<*>,
        position: BitMask,
        @DimenRes value: Int
    ): CommonItemDecorationBuilder {

        // Reuses the stored instance, so the Padding is changed in place and the put below matters
        // only when a new Padding was created.
        val padding = additionalSpacingForItemsOfKind[kClass.java] ?: Padding()
        val dimenPx = resources.getDimensionPixelSize(value)

        padding.top = if (position.hasFlag(Position.TOP)) dimenPx else padding.top
        padding.start = if (position.hasFlag(Position.START)) dimenPx else padding.start
        padding.end = if (position.hasFlag(Position.END)) dimenPx else padding.end
        padding.bottom = if (position.hasFlag(Position.BOTTOM)) dimenPx else padding.bottom

        additionalSpacingForItemsOfKind[kClass.java] = padding
        return this
    }

    /**
     * Same merge as the BitMask overload, with a single Flags such as Position.VERTICAL turned
     * into a mask first.
     */
    fun withSpacingForViewType(
        kClass: KClass<*>,
        position: Flags,
        @DimenRes value: Int
    ): CommonItemDecorationBuilder {
        val padding = additionalSpacingForItemsOfKind[kClass.java] ?: Padding()
        val dimenPx = resources.getDimensionPixelSize(value)
        val posBitMask = position.toBitMask()

        padding.top = if (posBitMask.hasFlag(Position.TOP)) dimenPx else padding.top
        padding.start = if (posBitMask.hasFlag(Position.START)) dimenPx else padding.start
        padding.end = if (posBitMask.hasFlag(Position.END)) dimenPx else padding.end
        padding.bottom = if (posBitMask.hasFlag(Position.BOTTOM)) dimenPx else padding.bottom

        additionalSpacingForItemsOfKind[kClass.java] = padding
        return this
    }

    /**
     * Uses the same merge rules, but stores into the map for spacing of the first item of a kind.
     */
    fun withSpacingForFirstItemOfKind(
        kClass: KClass<*>,
        position: BitMask,
        @DimenRes value: Int
    ): CommonItemDecorationBuilder {

        val padding = itemViewTypeWithSpacingForFirstItem[kClass.java] ?: Padding()
        val dimenPx = resources.getDimensionPixelSize(value)

        padding.top = if (position.hasFlag(Position.TOP)) dimenPx else padding.top
        padding.start = if (position.hasFlag(Position.START)) dimenPx else padding.start
        padding.end = if (position.hasFlag(Position.END)) dimenPx else padding.end
        padding.bottom = if (position.hasFlag(Position.BOTTOM)) dimenPx else padding.bottom

        itemViewTypeWithSpacingForFirstItem[kClass.java] = padding
        return this
    }

    fun withSpacingForFirstItemOfKind(
        kClass: KClass<*>,
        position: Flags,
        @DimenRes value: Int
    ): CommonItemDecorationBuilder {
        val padding = itemViewTypeWithSpacingForFirstItem[kClass.java] ?: Padding()
        val posBitMask = position.toBitMask()
        val dimenPx = resources.getDimensionPixelSize(value)

        padding.top = if (posBitMask.hasFlag(Position.TOP)) dimenPx else padding.top
        padding.start = if (posBitMask.hasFlag(Position.START)) dimenPx else padding.start
        padding.end = if (posBitMask.hasFlag(Position.END)) dimenPx else padding.end
        padding.bottom = if (posBitMask.hasFlag(Position.BOTTOM)) dimenPx else padding.bottom

        itemViewTypeWithSpacingForFirstItem[kClass.java] = padding
        return this
    }

    /**
     * Uses the same merge rules, but stores into the map for spacing between items of a kind.
     */
    fun withSpacingBetweenItemOfKind(
        kClass: KClass<*>,
        position: BitMask,
        @DimenRes value: Int
    ): CommonItemDecorationBuilder {

        val padding = itemViewTypeWithSpacingBetween[kClass.java] ?: Padding()
        val dimenPx = resources.getDimensionPixelSize(value)

        padding.top = if (position.hasFlag(Position.TOP)) dimenPx else padding.top
        padding.start = if (position.hasFlag(Position.START)) dimenPx else padding.start
        padding.end = if (position.hasFlag(Position.END)) dimenPx else padding.end
        padding.bottom = if (position.hasFlag(Position.BOTTOM)) dimenPx else padding.bottom

        itemViewTypeWithSpacingBetween[kClass.java] = padding
        return this
    }

    fun withSpacingBetweenItemOfKind(
        kClass: KClass<*>,
        position: Flags,
        @DimenRes value: Int
    ): CommonItemDecorationBuilder {
        val padding = itemViewTypeWithSpacingBetween[kClass.java] ?: Padding()
        val posBitMask = position.toBitMask()
        val dimenPx = resources.getDimensionPixelSize(value)

        padding.top = if (posBitMask.hasFlag(Position.TOP)) dimenPx else padding.top
        padding.start = if (posBitMask.hasFlag(Position.START)) dimenPx else padding.start
        padding.end = if (posBitMask.hasFlag(Position.END)) dimenPx else padding.end
        padding.bottom = if (posBitMask.hasFlag(Position.BOTTOM)) dimenPx else padding.bottom

        itemViewTypeWithSpacingBetween[kClass.java] = padding
        return this
    }

    /**
     * Throws Resources.NotFoundException when ContextCompat returns no drawable, so a divider
     * builder never starts with a null drawable from this path.
     */
    fun withDivider(@DrawableRes drawableResId: Int): DividerItemDecorationBuilder {
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableResId)
            ?: throw Resources.NotFoundException("Drawable with id=[$drawableResId]")
        return DividerItemDecorationBuilder(this, drawable)
    }

    /**
     * The decoration reads this builder's fields, so the builder should be fully set up before
     * build is called.
     */
    fun build(): SpacingItemDecoration {
        return SpacingItemDecoration(this)
    }

    /**
     * Values are pixel sizes, and the fields are mutable so the with methods can update stored
     * entries in place.
     */
    data class Padding(
        var start: Int = 0,
        var top: Int = 0,
        var end: Int = 0,
        var bottom: Int = 0
    )

    /**
     * Each single side has its own bit, so adding bits gives the same result as a bitwise OR.
     */
    sealed class Position(override val bit: Int) : Flags {
        object TOP : Position(0b0001)
        object START : Position(0b0010)
        object END : Position(0b0100)
        object BOTTOM : Position(0b1000)
        /**
         * 1 + 2 + 4 + 8 gives 0b1111, or 15, so all four sides are selected. VERTICAL is 1 + 8 = 9
         * and HORIZONTAL is 2 + 4 = 6.
         */
        object ALL :
            Position(TOP.bit + START.bit + END.bit + BOTTOM.bit)

        object VERTICAL : Position(TOP.bit + BOTTOM.bit)
        object HORIZONTAL : Position(START.bit + END.bit)
    }

    /**
     * Keeps a reference to the spacing builder it came from and sets options for drawing dividers.
     * Its internal fields are read by DividerItemDecoration when build is called.
     */
    class DividerItemDecorationBuilder(
        var spacingItemDecorationBuilder: CommonItemDecorationBuilder,
        var dividerDrawable: Drawable?
    ) {
        /**
         * Taken from the parent builder, so dimension lookups here use the parent's resources.
         */
        private var resources = spacingItemDecorationBuilder.resources
        internal var drawLastDivider: Boolean = false
        internal var dividerPaddingStart: Int = 0
        internal var dividerPaddingEnd: Int = 0
        /**
         * Defaults to true, unlike drawLastDivider, which starts as false until it is turned on.
         */
        internal var addDividerOffsetBounds: Boolean = true
        internal val itemTypeWithDivider = ArrayList<Class<*>>()

        fun drawLastDivider(state: Boolean = true): DividerItemDecorationBuilder {
            drawLastDivider = state
            return this
        }

        fun addDividerOffsetBounds(state: Boolean = true): DividerItemDecorationBuilder {
            addDividerOffsetBounds = state
            return this
        }

        fun dividerPaddingStart(@DimenRes value: Int): DividerItemDecorationBuilder {
            dividerPaddingStart = resources.getDimensionPixelSize(value)
            return this
        }

        fun dividerPaddingEnd(@DimenRes value: Int): DividerItemDecorationBuilder {
            dividerPaddingEnd = resources.getDimensionPixelSize(value)
            return this
        }

        /**
         * Appends to the existing list without removing duplicates, so repeated calls add to the
         * earlier types instead of replacing them.
         */
        fun itemTypesWithDivider(types: ArrayList<KClass<*>>): DividerItemDecorationBuilder {
            types.forEach { itemTypeWithDivider.add(it.java) }
            return this
        }

        /**
         * Passes this builder, which still holds its parent spacing builder, to the new
         * decoration.
         */
        fun build(): DividerItemDecoration {
            return DividerItemDecoration(this)
        }

    }
}
