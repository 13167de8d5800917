/*
 * Matches an event only when it equals the stored value by equals.
 */
package de.brirevio.radioapp.messenger.view

class CancelRecordingMatcher constructor(
    private val value: kotlin.Any
) : (kotlin.Any) -> kotlin.Boolean {

    override fun invoke(event: Any): Boolean = event == value
}
