/*
 * Collects RecyclerView spacing and divider settings as pixel sizes read from dimension resources,
 * and passes itself to BridgeSpacingItemDecoration or, through the nested divider builder, to
 * BridgeDividerItemDecoration. Every setter converts a @DimenRes id with getDimensionPixelSize and
 * returns a builder, so calls can be chained. Spacing for a particular class is kept in three
 * SparseArrays, each keyed by the index that classMap assigns the first time a KClass is seen, so
 * one class has the same key in all three arrays. Repeated calls for the same class and array
 * merge: only the sides named by the flags are overwritten.
 */
package de.brirevio.radioapp.utils.recyclerview.leanback

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import android.util.SparseArray
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import de.brirevio.radioapp.internal.base.bitefield.BitMask
import de.brirevio.radioapp.internal.base.bitefield.Flags
import de.brirevio.radioapp.internal.base.bitefield.hasFlag
import kotlin.reflect.KClass

class BridgeCommonItemDecorationBuilder(var context: Context) {

    /**
     * Read once when the builder is constructed, so assigning a new context later does not change
     * which Resources the setters use.
     */
    var resources = context.resources

    /**
     * Base padding in pixels, 0 until a setter assigns it; calls apply in order, so a later setter
     * overwrites the sides an earlier one set.
     */
    var paddingTop = 0
    var paddingBottom = 0
    var paddingStart = 0
    var paddingEnd = 0

    /**
     * Only outerVerticalSpacing sets this, and nothing in the builder sets it back to false.
     */
    var hasOuterSpacing = false
    var outerPaddingTop = 0
    var outerPaddingBottom = 0

    // Assigns each item class a stable index, used as key in the SparseArrays below
    private val classMap = ArrayMap<KClass<*>, Int>()
    /**
     * Extra padding for each item class, indexed by the classMap value for that class.
     */
    var additionalSpacingForItemsOfKind = SparseArray<Padding>()
    var itemViewTypeWithSpacingForFirstItem = SparseArray<Padding>()
    var itemViewTypeWithSpacingBetween = SparseArray<Padding>()

    fun topSpacing(@DimenRes value: Int): BridgeCommonItemDecorationBuilder {
        paddingTop = resources.getDimensionPixelSize(value)
        return this
    }

    fun leftSpacing(@DimenRes value: Int): BridgeCommonItemDecorationBuilder {
        paddingStart = resources.getDimensionPixelSize(value)
        return this
    }

    fun rightSpacing(@DimenRes value: Int): BridgeCommonItemDecorationBuilder {
        paddingEnd = resources.getDimensionPixelSize(value)
        return this
    }

    fun bottomSpacing(@DimenRes value: Int): BridgeCommonItemDecorationBuilder {
        paddingBottom = resources.getDimensionPixelSize(value)
        return this
    }

    /**
     * Sets top and bottom to the same size; a later topSpacing or bottomSpacing call replaces just
     * that one side.
     */
    fun verticalSpacing(@DimenRes value: Int): BridgeCommonItemDecorationBuilder {
        val size = resources.getDimensionPixelSize(value)
        paddingBottom = size
        paddingTop = size
        return this
    }

    fun horizontalSpacing(@DimenRes value: Int): BridgeCommonItemDecorationBuilder {
        val size = resources.getDimensionPixelSize(value)
        paddingStart = size
        paddingEnd = size
        return this
    }

    fun outerVerticalSpacing(@DimenRes value: Int): BridgeCommonItemDecorationBuilder {
        val dimensionPixelSize = resources.getDimensionPixelSize(value)
        hasOuterSpacing = true
        outerPaddingTop = dimensionPixelSize
        outerPaddingBottom = dimensionPixelSize
        return this
    }

    fun withSpacingForViewType(
        kClass: KClass<*>,
        position: BitMask,
        @DimenRes value: Int
    ): BridgeCommonItemDecorationBuilder {
        // A missing class gets the current map size as its index, so the first class gets 0 and
        // the second gets 1. Entries are never removed, so each class keeps a distinct index that
        // all three arrays share.
        val classIndex: Int = classMap[kClass] ?: classMap.run {
            val newValue = size
            classMap[kClass] = newValue
            newValue
        }

        // An existing Padding is reused so sides set by earlier calls survive. For example, TOP
        // with 8px followed by BOTTOM with 4px leaves top=8 and bottom=4.
        val padding = additionalSpacingForItemsOfKind[classIndex] ?: Padding()
        val dimensionPixelSize = resources.getDimensionPixelSize(value)
        padding.apply {
            // Only sides whose bit is in the mask take the new size; ALL (15) sets all four sides,
            // and VERTICAL (9) sets only top and bottom.
            top = if (position.hasFlag(Position.TOP)) dimensionPixelSize else top
            start = if (position.hasFlag(Position.START)) dimensionPixelSize else start
            end = if (position.hasFlag(Position.END)) dimensionPixelSize else end
            bottom = if (position.hasFlag(Position.BOTTOM)) dimensionPixelSize else bottom

        }
        // Needed when the Padding was just created; for an existing entry it stores the same
        // object again.
        additionalSpacingForItemsOfKind.put(classIndex, padding)

        return this
    }

    /**
     * Same merge as the BitMask overload, after converting the flags with toBitMask.
     */
    fun withSpacingForViewType(
        kClass: KClass<*>,
        position: Flags,
        @DimenRes value: Int
    ): BridgeCommonItemDecorationBuilder {
        val classIndex: Int = classMap[kClass] ?: classMap.run {
            val newValue = size
            classMap[kClass] = newValue
            newValue
        }

        val padding = additionalSpacingForItemsOfKind[classIndex] ?: Padding()
        val dimensionPixelSize = resources.getDimensionPixelSize(value)
        val bitMask = position.toBitMask()
        padding.apply {
            top = if (bitMask.hasFlag(Position.TOP)) dimensionPixelSize else top
            start = if (bitMask.hasFlag(Position.START)) dimensionPixelSize else start
            end = if (bitMask.hasFlag(Position.END)) dimensionPixelSize else end
            bottom = if (bitMask.hasFlag(Position.BOTTOM)) dimensionPixelSize else bottom

        }
        additionalSpacingForItemsOfKind.put(classIndex, padding)

        return this
    }

    /**
     * Kept apart from the per-class padding, so first-item spacing and general spacing for one
     * class are configured independently.
     */
    fun withSpacingForFirstItemOfKind(
        kClass: KClass<*>,
        position: BitMask,
        @DimenRes value: Int
    ): BridgeCommonItemDecorationBuilder {
        val classIndex: Int = classMap[kClass] ?: classMap.run {
            val newValue = size
            classMap[kClass] = newValue
            newValue
        }

        // Reuses this array's entry for the class, so several calls with different sides
        // accumulate.
        val padding = itemViewTypeWithSpacingForFirstItem[classIndex] ?: Padding()
        val dimensionPixelSize = resources.getDimensionPixelSize(value)
        padding.apply {
            top = if (position.hasFlag(Position.TOP)) dimensionPixelSize else top
            start = if (position.hasFlag(Position.START)) dimensionPixelSize else start
            end = if (position.hasFlag(Position.END)) dimensionPixelSize else end
            bottom = if (position.hasFlag(Position.BOTTOM)) dimensionPixelSize else bottom
        }
        itemViewTypeWithSpacingForFirstItem.put(classIndex, padding)

        return this
    }

    fun withSpacingForFirstItemOfKind(
        kClass: KClass<*>,
        position: Flags,
        @DimenRes value: Int
    ): BridgeCommonItemDecorationBuilder {
        val classIndex: Int = classMap[kClass] ?: classMap.run {
            val newValue = size
            classMap[kClass] = newValue
            newValue
        }

        val padding = itemViewTypeWithSpacingForFirstItem[classIndex] ?: Padding()
        val bitMask = position.toBitMask()
        val dimensionPixelSize = resources.getDimensionPixelSize(value)
        padding.apply {
            top = if (bitMask.hasFlag(Position.TOP)) dimensionPixelSize else top
            start = if (bitMask.hasFlag(Position.START)) dimensionPixelSize else start
            end = if (bitMask.hasFlag(Position.END)) dimensionPixelSize else end
            bottom = if (bitMask.hasFlag(Position.BOTTOM)) dimensionPixelSize else bottom
        }
        itemViewTypeWithSpacingForFirstItem.put(classIndex, padding)

        return this
    }

    /**
     * Writes to a third array keyed by the same class index, independent of the other two.
     */
    fun withSpacingBetweenItemOfKind(
        kClass: KClass<*>,
        position: BitMask,
        @DimenRes value: Int
    ): BridgeCommonItemDecorationBuilder {
        val classIndex: Int = classMap[kClass] ?: classMap.run {
            val newValue = size
            classMap[kClass] = newValue
            newValue
        }

        val padding = itemViewTypeWithSpacingBetween[classIndex] ?: Padding()
        val dimensionPixelSize = resources.getDimensionPixelSize(value)
        padding.apply {
            top = if (position.hasFlag(Position.TOP)) dimensionPixelSize else top
            start = if (position.hasFlag(Position.START)) dimensionPixelSize else start
            end = if (position.hasFlag(Position.END)) dimensionPixelSize else end
            bottom = if (position.hasFlag(Position.BOTTOM)) dimensionPixelSize else bottom
        }
        itemViewTypeWithSpacingBetween.put(classIndex, padding)

        return this
    }

    /**
     * Flags overload of the between-item spacing; it converts with toBitMask and then merges the
     * same way.
     */
    fun withSpacingBetweenItemOfKind(
        kClass: KClass<*>,
        position: Flags,
        @DimenRes value: Int
    ): BridgeCommonItemDecorationBuilder {
        val classIndex: Int = classMap[kClass] ?: classMap.run {
            val newValue = size
            classMap[kClass] = newValue
            newValue
        }

        val padding = itemViewTypeWithSpacingBetween[classIndex] ?: Padding()
        val bitMask = position.toBitMask()
        val dimensionPixelSize = resources.getDimensionPixelSize(value)
        padding.apply {
            top = if (bitMask.hasFlag(Position.TOP)) dimensionPixelSize else top
            start = if (bitMask.hasFlag(Position.START)) dimensionPixelSize else start
            end = if (bitMask.hasFlag(Position.END)) dimensionPixelSize else end
            bottom = if (bitMask.hasFlag(Position.BOTTOM)) dimensionPixelSize else bottom
        }
        itemViewTypeWithSpacingBetween.put(classIndex, padding)

        return this
    }

    /**
     * ContextCompat.getDrawable returns null for an unresolved drawable, which is turned into a
     * NotFoundException naming the id. The chain continues on a divider builder that keeps a
     * reference to this builder.
     */
    fun withDivider(@DrawableRes drawableResId: Int): DividerItemDecorationBuilder {
        val drawable = ContextCompat.getDrawable(context, drawableResId)
            ?: throw Resources.NotFoundException("Drawable with id=[$drawableResId]")
        return DividerItemDecorationBuilder(this, drawable)

    }

    /**
     * Each call creates a new decoration from this builder's current state.
     */
    fun build(): BridgeSpacingItemDecoration {
        return BridgeSpacingItemDecoration(this)
    }

    /**
     * Fields are mutable because the setters change the stored instance in place instead of
     * replacing it.
     */
    data class Padding(var start: Int = 0, var top: Int = 0, var end: Int = 0, var bottom: Int = 0)

    /**
     * Each single side uses its own bit: TOP=1, START=2, END=4, BOTTOM=8. The sealed class has a
     * private constructor, so these objects are the only Position values.
     */
    sealed class Position private constructor(override val bit: Int) : Flags {

        object TOP : Position(1 shl 0)

        object START : Position(1 shl 1)

        object END : Position(1 shl 2)

        object BOTTOM : Position(1 shl 3)

        /**
         * Adding works like OR here because the four bits do not overlap, so 1+2+4+8 gives 15.
         */
        object ALL : Position(TOP.bit + START.bit + END.bit + BOTTOM.bit)

        /**
         * TOP plus BOTTOM gives 9; HORIZONTAL below gives 2+4=6.
         */
        object VERTICAL : Position(TOP.bit + BOTTOM.bit)

        object HORIZONTAL : Position(START.bit + END.bit)

    }

    /**
     * Holds divider options and keeps the spacing builder it came from, whose Resources it uses to
     * convert dimensions.
     */
    class DividerItemDecorationBuilder(
        var spacingItemDecorationBuilder: BridgeCommonItemDecorationBuilder,
        var dividerDrawable: Drawable?
    ) {
        /**
         * Defaults are to include offset bounds and to skip the divider after the last item until
         * drawLastDivider is called.
         */
        internal var addDividerOffsetBounds = true
        internal var drawLastDivider = false
        /**
         * Inset in pixels, 0 until dividerPaddingStart or dividerPaddingEnd assigns it.
         */
        internal var dividerPaddingStart = 0
        internal var dividerPaddingEnd = 0
        private var resources = spacingItemDecorationBuilder.resources

        /**
         * Stores Java Class objects converted from KClass, unlike the spacing maps, which are
         * keyed by KClass.
         */
        internal val itemTypeWithDivider = ArrayList<Class<*>>()

        /**
         * Calling it with no argument turns the option on; passing false turns it off again.
         */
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
         * Appends to the list without removing duplicates, so repeated calls accumulate.
         */
        fun itemTypesWithDivider(types: ArrayList<KClass<*>>): DividerItemDecorationBuilder {
            itemTypeWithDivider.addAll(types.map(KClass<*>::java))
            return this
        }

        /**
         * Vararg form of the same append, with the same KClass to Java Class conversion.
         */
        fun itemTypesWithDivider(vararg types: KClass<*>): DividerItemDecorationBuilder {
            itemTypeWithDivider.addAll(types.map(KClass<*>::java))
            return this
        }

        /**
         * Each call creates a new divider decoration from this builder's current state.
         */
        fun build(): BridgeDividerItemDecoration {
            return BridgeDividerItemDecoration(this)
        }
    }
}
