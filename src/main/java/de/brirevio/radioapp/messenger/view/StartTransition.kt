/*
 * Turns a state builder into a transition function that returns any input state to START; the
 * event argument is unused.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal class StartTransition(
    val builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>,
) : (String, Int) -> StateMachine.Graph.State.TransitionTo<Any, () -> Unit> {

    override fun invoke(input: String, event: Int): StateMachine.Graph.State.TransitionTo<Any, () -> Unit> {
        // transitionTo can only be reached inside the builder's scope.
        return with(builder) { input.transitionTo(MessengerInputLayout.STATE_START) }
    }
}
