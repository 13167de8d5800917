package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

val imageDataSourceStateDefinition = fun StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>.() {
    // Event 11 (cancel) returns to START; 13 and 12 re-enter the current state until an image arrives.
    on(11) {
        transitionTo("START")
    }
    on(13) {
        reenterState()
    }
    on(12) {
        reenterState()
    }
    // Event 21 switches to the state with an attached image
    on(21) {
        transitionTo("STATE_WITH_IMAGE")
    }
}
