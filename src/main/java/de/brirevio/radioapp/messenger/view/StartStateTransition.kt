/*
 * Function object that builds, through the held state definition builder, a transition from the
 * given current state to the messenger start state.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal class StartStateTransition(
    private val state: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>
) : (String, Int) -> StateMachine.Graph.State.TransitionTo<Any, () -> Unit> {

    override fun invoke(current: String, event: Int): StateMachine.Graph.State.TransitionTo<Any, () -> Unit> =
        with(state) { current.transitionTo(MessengerInputLayout.STATE_START) }
}
