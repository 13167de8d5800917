/*
 * Returns true for any argument equal, by ==, to the value it was built with.
 */
package de.brirevio.radioapp.messenger.view

private class StateEquals4(private val value: Any?) : (Any) -> Boolean {
    override fun invoke(p1: Any) = p1 == value
}
