package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

/**
 * Needs no outer reference, since it only moves to RECORD and attaches no action.
 */
internal class MessengerInputLayoutStates7Action4 constructor(
    private val builder: de.ralnelin.statemachine.StateMachine.GraphBuilder<kotlin.Any, kotlin.Any, () -> kotlin.Unit>.StateDefinitionBuilder<kotlin.String>
) : (kotlin.String, kotlin.Int) -> de.ralnelin.statemachine.StateMachine.Graph.State.TransitionTo<kotlin.Any, () -> kotlin.Unit> {

    override fun invoke(s: String, e: Int): StateMachine.Graph.State.TransitionTo<Any, () -> Unit> = with(builder) {
        s.transitionTo("RECORD")
    }
}
