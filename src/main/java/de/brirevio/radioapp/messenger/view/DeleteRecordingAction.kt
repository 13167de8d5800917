/*
 * Builds a transition that sends the given state back to MessengerInputLayout.STATE_RECORD. The
 * Int event is accepted but never read.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal class DeleteRecordingAction constructor(
    private val builder: de.ralnelin.statemachine.StateMachine.GraphBuilder<kotlin.Any, kotlin.Any, () -> kotlin.Unit>.StateDefinitionBuilder<kotlin.String>
) : (kotlin.String, kotlin.Int) -> de.ralnelin.statemachine.StateMachine.Graph.State.TransitionTo<kotlin.Any, () -> kotlin.Unit> {

    override fun invoke(state: String, event: Int): StateMachine.Graph.State.TransitionTo<Any, () -> Unit> = with(builder) {
        // with(builder) brings transitionTo into scope as an extension on the state string.
        state.transitionTo(MessengerInputLayout.STATE_RECORD)
    }
}
