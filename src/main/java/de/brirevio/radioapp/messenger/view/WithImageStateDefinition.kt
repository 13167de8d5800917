/*
 * Sets up the input state used while an image is attached, driving the layout's view model through
 * the outer machine. Entering swaps in the image hint and leaving restores the text hint, so every
 * exit path resets it.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine
import de.brirevio.radioapp.messenger.model.Message

/** Definition of the input state while an image is attached. */
internal class WithImageStateDefinition(
    private val outer: InputStateMachine,
) : (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        with(builder) {
            onEnter {
                outer.layout.viewModel.inputHint.set(outer.layout.viewModel.imageInputHintText)
            }
            on(MessengerEvent.IMAGE_DELETE) {
                // Removes the attachment from the view model before returning to START.
                outer.layout.viewModel.image.set(null)
                transitionTo(MessengerInputLayout.STATE_START)
            }
            on(MessengerEvent.SUBMIT_BUTTON_CLICKED) {
                // Submit stays in this state while the message is built from the current text and
                // image, and START follows only on REQUEST_ENQUEUED.
                reenterState {
                    outer.layout.notifySubmitData(
                        Message.image(
                            text = outer.layout.textMessage(outer.layout.viewModel),
                            image = outer.layout.image(outer.layout.viewModel)
                        )
                    )
                }
            }
            on(MessengerEvent.REQUEST_ENQUEUED) {
                // Clears the layout data along with the transition back to START.
                transitionTo(MessengerInputLayout.STATE_START) {
                    outer.layout.clearData()
                }
            }
            onExit {
                outer.layout.viewModel.inputHint.set(outer.layout.viewModel.textInputHintText)
            }
        }
    }
}
