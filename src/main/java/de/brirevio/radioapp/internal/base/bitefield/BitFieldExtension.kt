/*
 * Infix and operator helpers combine Flags and BitMask values with bitwise and, or and xor. Each
 * one wraps the resulting Int in a new BitMask, so the operands stay unchanged. plus is a bitwise
 * or, so adding the same bit twice keeps it only once.
 */
package de.brirevio.radioapp.internal.base.bitefield

inline fun <reified T> enabledValues(mask: BitMask): List<T>
        where T : Enum<T>, T : Flags {
    // currently always returns an empty list
    return mutableListOf<T>()
}

infix fun Flags.and(other: Int): BitMask =
    BitMask(bit and other)

infix fun BitMask.and(other: Flags): BitMask =
    BitMask(value and other.bit)

infix fun BitMask.xor(other: Flags): BitMask =
    BitMask(value xor other.bit)

infix fun BitMask.or(other: Flags): BitMask =
    BitMask(value or other.bit)

infix fun BitMask.plus(other: BitMask): BitMask =
    BitMask(value or other.value)

operator fun Flags.plus(other: Flags): BitMask =
    BitMask(bit or other.bit)

operator fun BitMask.plus(other: Flags): BitMask =
    BitMask(value or other.bit)

/**
 * The and-comparison needs every bit of which to be set in value, e.g. value 6 (0b110) and bit 4
 * gives 4 == 4, so true; bit 1 gives 0, so false. A zero mask always gives false.
 */
infix fun <T : Flags> BitMask.hasFlag(which: T): Boolean =
    value != 0 && (value <= 0 || which.bit != 0) && value and which.bit == which.bit

infix fun <T : Flags> Flags.or(other: T): BitMask =
    BitMask(bit or other.bit)

infix fun <T : Flags> BitMask.unset(which: T): BitMask =
    BitMask(value xor which.bit)
