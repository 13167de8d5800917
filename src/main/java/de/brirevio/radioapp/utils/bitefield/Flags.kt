package de.brirevio.radioapp.utils.bitefield

/**
 * An interface that provides the supportive methods for dealing with bitfields
 */
interface Flags {
    /**
     * Flags that share bits cannot be told apart in a mask.
     */
    val bit: Int

    fun toBitMask(): BitMask = BitMask(bit)
}
