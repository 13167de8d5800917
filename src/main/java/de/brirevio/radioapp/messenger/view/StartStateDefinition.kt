/*
 * Defines START, the graph's initial state: entering it sets the text input hint, and three events
 * leave it, text changes to EDIT_TEXT, the record button to RECORD and the camera button to
 * IMAGE_DATASOURCE.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal class StartStateDefinition(private val layout: MessengerInputLayout) :
    (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        builder.apply {
            // Runs on every entry into this state, so coming back from another state always
            // restores the text input hint.
            onEnter {
                layout.viewModel.inputHint.set(layout.viewModel.textInputHintText)
            }

            // This passes no action of its own; the graph's transition listener applies
            // EDIT_TEXT's layout constraints on the way.
            on(MessengerEvent.TEXT_CHANGED) {
                transitionTo(MessengerInputLayout.STATE_EDIT_TEXT)
            }

            on(MessengerEvent.AUDIO_RECORD_BUTTON) {
                transitionTo(MessengerInputLayout.STATE_RECORD)
            }

            on(MessengerEvent.CAMERA_BUTTON) {
                transitionTo(MessengerInputLayout.STATE_IMAGE_DATASOURCE)
            }
        }
    }
}
