package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

val imageDataSourceStateDefinition = fun StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>.() {
    // Event 11 (cancel) returns to START; 13 and 12 re-enter the current state until an image arrives.
    on(MessengerEvent.IMAGE_DATA_SOURCE_CANCEL) {
        transitionTo(MessengerInputLayout.STATE_START)
    }
    on(MessengerEvent.IMAGE_DATA_SOURCE_CAMERA) {
        reenterState()
    }
    on(MessengerEvent.IMAGE_DATA_SOURCE_FILE) {
        reenterState()
    }
    // Event 21 switches to the state with an attached image
    on(MessengerEvent.IMAGE_SELECTED) {
        transitionTo(MessengerInputLayout.STATE_WITH_IMAGE)
    }
}
