/*
 * Gives an item one Int bit, which toBitMask lifts into a BitMask.
 */
package de.brirevio.radioapp.internal.base.bitefield

interface Flags {
    fun toBitMask(): BitMask = BitMask(bit)
    val bit: Int
}
