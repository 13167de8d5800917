/*
 * Produces a state machine transition through the given builder, whose with block makes
 * transitionTo callable on the state string. The attached action waits until the transition fires
 * and reaches the view model through outer.outer.outer, so it depends on that chain of enclosing
 * objects.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal class CancelRecordingAction constructor(
    private val outer: de.brirevio.radioapp.messenger.view.RecordFinishedStateDefinition,
    private val builder: de.ralnelin.statemachine.StateMachine.GraphBuilder<kotlin.Any, kotlin.Any, () -> kotlin.Unit>.StateDefinitionBuilder<kotlin.String>
) : (kotlin.String, kotlin.Int) -> de.ralnelin.statemachine.StateMachine.Graph.State.TransitionTo<kotlin.Any, () -> kotlin.Unit> {

    override fun invoke(state: String, event: Int): StateMachine.Graph.State.TransitionTo<Any, () -> Unit> = with(builder) {
        // Moves to START. The transition action sets the view model's isPlaying flag to false.
        state.transitionTo(MessengerInputLayout.STATE_START, { outer.outer.outer.viewModel.isPlaying.set(false) })
    }
}
