/*
 * Tests candidates against the stored value by equals; a stored null never matches.
 */
package de.brirevio.radioapp.messenger.view

internal class ValueMatcher4(private val value: Any?) : (Any) -> Boolean {
    override fun invoke(candidate: Any): Boolean = candidate == value
}
