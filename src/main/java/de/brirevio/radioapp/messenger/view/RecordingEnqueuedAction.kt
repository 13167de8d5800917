/*
 * Moves the given state to STATE_START and passes clearData along with the transition as its () ->
 * Unit value. The Int event is not read.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal class RecordingEnqueuedAction constructor(
    private val outer: de.brirevio.radioapp.messenger.view.RecordFinishedStateDefinition,
    private val builder: de.ralnelin.statemachine.StateMachine.GraphBuilder<kotlin.Any, kotlin.Any, () -> kotlin.Unit>.StateDefinitionBuilder<kotlin.String>
) : (kotlin.String, kotlin.Int) -> de.ralnelin.statemachine.StateMachine.Graph.State.TransitionTo<kotlin.Any, () -> kotlin.Unit> {

    override fun invoke(state: String, event: Int): StateMachine.Graph.State.TransitionTo<Any, () -> Unit> = with(builder) {
        // This is a bound reference, so the receiver three outer steps up is fixed when the
        // transition is built.
        state.transitionTo(MessengerInputLayout.STATE_START, outer.outer.outer::clearData)
    }
}
