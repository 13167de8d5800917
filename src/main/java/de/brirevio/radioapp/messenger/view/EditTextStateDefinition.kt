/*
 * Defines the handlers for the text-editing state of the messenger input's state machine, applied
 * to a state definition builder passed in by the caller.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine
import de.brirevio.radioapp.messenger.model.Message

internal class EditTextStateDefinition(private val layout: MessengerInputLayout) :
    (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

//  SM setup for messages
    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        builder.apply {
            on(MessengerEvent.TEXT_CLEARED) { transitionTo(MessengerInputLayout.STATE_START) }
            on(MessengerEvent.SUBMIT_BUTTON_CLICKED) {
                // Submitting stays in this state and, as the side effect, wraps the layout's
                // current text in a text message and hands it to the layout.
                reenterState({
                    layout.notifySubmitData(
                        Message.text(
                            text = layout.textMessage(layout.viewModel)
                        )
                    )
                })
            }
            // The event keyed by the literal 60 returns to the start state and clears the layout's
            // data.
            on(
                60
            ) { transitionTo(MessengerInputLayout.STATE_START, { layout.clearData() }) }
        }
    }
}
