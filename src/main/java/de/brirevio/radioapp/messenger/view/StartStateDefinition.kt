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

            on(15) {
                transitionTo("EDIT_TEXT")
            }

            on(1) {
                transitionTo("RECORD")
            }

            on(20) {
                transitionTo("STATE_IMAGE_DATASOURCE")
            }
        }
    }
}
