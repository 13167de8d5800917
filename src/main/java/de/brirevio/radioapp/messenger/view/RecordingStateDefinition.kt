/*
 * Registers the recording state's handlers on a state builder. Boxed Int events go as follows:
 * cancel goes to START, stop goes to RECORD_FINISHED, and error goes back to RECORD. Any other
 * event has no handler here.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal object RecordingStateDefinition : (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

    override fun invoke(it: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        // Int::class.javaObjectType is java.lang.Integer, so this matcher can test events that
        // arrive boxed as Any.
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == MessengerEvent.AUDIO_RECORD_CANCEL }) t@{ e: Int ->
            return@t with(it) {
                transitionTo(MessengerInputLayout.STATE_START)
            }
        }
        // Stopping ends the take and moves on to STATE_RECORD_FINISHED.
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == MessengerEvent.AUDIO_RECORD_STOP }) t@{ e: Int ->
            return@t with(it) {
                transitionTo(MessengerInputLayout.STATE_RECORD_FINISHED)
            }
        }
        // Unlike cancel, an error returns to the record state rather than START.
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == MessengerEvent.AUDIO_RECORD_ERROR }) t@{ e: Int ->
            return@t with(it) {
                transitionTo(MessengerInputLayout.STATE_RECORD)
            }
        }
    }
}
