/*
 * Declares a single callback through which implementers receive collected data as a string.
 */
package de.brirevio.radioapp.wdw

interface WrongDirectionDataObserver {

    fun onDataCollected(data: String)
}
