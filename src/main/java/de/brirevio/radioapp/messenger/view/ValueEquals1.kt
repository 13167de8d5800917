/*
 * Predicate matching inputs equal to value; a null value never matches.
 */
package de.brirevio.radioapp.messenger.view

internal class ValueEquals1(
    private val value: Any?,
) : (Any) -> Boolean {

    override fun invoke(input: Any): Boolean {
        return input == value
    }
}
