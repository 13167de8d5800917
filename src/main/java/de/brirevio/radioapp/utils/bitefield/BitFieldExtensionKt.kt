/*
 * Provides infix operators that combine Flags and BitMask with bitwise or, and, xor and clear into
 * a new BitMask, plus hasFlag and enabledValues to test and list set flags.
 */
@file:JvmName("BitFieldExtensionKt")

package de.brirevio.radioapp.utils.bitefield

infix fun Flags.and(other: Int): BitMask = BitMask(this.bit and other)

infix fun <T : Flags> Flags.or(other: T): BitMask = BitMask(this.bit or (other.bit))
infix operator fun Flags.plus(other: Flags): BitMask = BitMask(this.bit or other.bit)

/** Returns the constants of [T] whose flags are set in [mask]. */
inline fun <reified T> enabledValues(mask: BitMask): List<T> where T : Enum<T>, T : Flags {

    return enumValues<T>().filter { mask.hasFlag(it) }
}

infix fun BitMask.xor(other: Flags): BitMask = BitMask(value xor other.bit)
infix fun BitMask.or(other: Flags): BitMask = BitMask(value or other.bit)
infix operator fun BitMask.plus(other: BitMask): BitMask = BitMask(value or other.value)
infix operator fun BitMask.plus(other: Flags): BitMask = BitMask(value or other.bit)
infix fun BitMask.and(other: Flags): BitMask = BitMask(value and other.bit)

infix fun <T : Flags> BitMask.hasFlag(which: T): Boolean {

    // Every bit of which must be set, e.g. 0b101 has 0b100 but not 0b110; a zero mask never
    // matches, and a zero bit matches only a negative mask.
    return value != 0 && (value <= 0 || which.bit != 0) && ((value) and which.bit) == which.bit
}

/**
 * Clears the bits of which, e.g. 0b101 unset 0b100 gives 0b001.
 */
infix fun <T : Flags> BitMask.unset(which: T): BitMask = BitMask(value and which.bit.inv())
