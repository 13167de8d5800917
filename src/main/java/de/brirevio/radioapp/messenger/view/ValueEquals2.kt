/*
 * Equality check against value; since input is non-null, null never matches.
 */
package de.brirevio.radioapp.messenger.view

internal class ValueEquals2(
    private val value: Any?,
) : (Any) -> Boolean {

    override fun invoke(input: Any): Boolean {
        return input == value
    }
}
