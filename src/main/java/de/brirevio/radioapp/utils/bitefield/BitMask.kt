/*
 * Holds flag bits in a read-only Int, so combining operators build new masks.
 */
package de.brirevio.radioapp.utils.bitefield

class BitMask(val value: Int)
