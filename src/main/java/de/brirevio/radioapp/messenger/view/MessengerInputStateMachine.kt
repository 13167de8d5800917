/*
 * Builds the transition graph for the messenger input bar. In each state, events map to an
 * optional layout setup call and a transition, with an optional side effect. The EDIT_TEXT and
 * IMAGE_DATASOURCE states are defined by separate definitions. One onTransition handler acts on
 * valid transitions: it switches the layout to the target state's name first and then runs the
 * side effect.
 */
package de.brirevio.radioapp.messenger.view

import android.content.Context

import de.ralnelin.statemachine.StateMachine

/**
 * As a Function1 over the GraphBuilder, an instance can be passed wherever a graph-building lambda
 * is expected.
 */
internal class MessengerInputStateMachine(
    private val layout: MessengerInputLayout,
    private val context: Context?
) : Function1<StateMachine.GraphBuilder<Any, Any, () -> Unit>, Unit> {
    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>) {
        builder.initialState(MessengerInputLayout.STATE_START)
        builder.state(MessengerInputLayout.STATE_START) {
            // Each side effect clears the input belonging to the state being entered. Entering
            // EDIT_TEXT from START keeps the text message the user has just typed.
            on(
                MessengerEvent.TEXT_CHANGED,
                {
                    layout.setupTextMessageLayout()
                    transitionTo(MessengerInputLayout.STATE_EDIT_TEXT)
                }
            )
            on(
                MessengerEvent.CAMERA_BUTTON,
                {
                    layout.setupImageDataSourceLayout()
                    // The clearImageUri reference runs in onTransition after the layout has
                    // switched, so the image source screen opens with no image selected.
                    transitionTo(MessengerInputLayout.STATE_IMAGE_DATASOURCE, layout::clearImageUri)
                }
            )
            on(
                MessengerEvent.AUDIO_RECORD_BUTTON,
                {
                    layout.setupRecordLayout()
                    transitionTo(MessengerInputLayout.STATE_RECORD, layout::clearRecordUri)
                }
            )
        }
        builder.state(MessengerInputLayout.STATE_EDIT_TEXT, EditTextStateDefinition(layout))
        builder.state(MessengerInputLayout.STATE_IMAGE_DATASOURCE, imageDataSourceStateDefinition)
        builder.state(MessengerInputLayout.STATE_WITH_IMAGE) {
            on(
                MessengerEvent.IMAGE_DELETE,
                {
                    // Deleting the image returns to START and drops the stored image URI.
                    transitionTo(MessengerInputLayout.STATE_START, layout::clearImageUri)
                })
        }
        builder.state(MessengerInputLayout.STATE_RECORD) {
            on(
                MessengerEvent.AUDIO_RECORD_START_BUTTON,
                {
                    transitionTo(MessengerInputLayout.STATE_RECORDING)
                }
            )
        }
        builder.state(MessengerInputLayout.STATE_RECORDING) {
            on(
                MessengerEvent.AUDIO_RECORD_STOP,
                {
                    transitionTo(MessengerInputLayout.STATE_RECORD_FINISHED)
                }
            )
        }
        // This state is reached only from RECORDING through AUDIO_RECORD_STOP.
        builder.state(MessengerInputLayout.STATE_RECORD_FINISHED) {
            on(
                MessengerEvent.REQUEST_ENQUEUED,
                {
                    layout.setupTextMessageLayout()
                    // An enqueued request leaves the recording flow for the text layout and
                    // discards the recorded URI.
                    transitionTo(MessengerInputLayout.STATE_EDIT_TEXT, layout::clearRecordUri)
                })
            on(
                MessengerEvent.SUBMIT_BUTTON_CLICKED,
                {
                    transitionTo(MessengerInputLayout.STATE_START, layout::clearRecordUri)
                }
            )
            on(
                MessengerEvent.AUDIO_RECORD_DELETE,
                {
                    layout.setupRecordLayout()
                    transitionTo(MessengerInputLayout.STATE_RECORD, layout::clearRecordUri)
                }
            )
            on(
                MessengerEvent.AUDIO_RECORD_ERROR,
                {
                    // This transition stays in the same state, so onTransition calls
                    // layoutTransition again for RECORD_FINISHED without clearing the recording.
                    transitionTo(MessengerInputLayout.STATE_RECORD_FINISHED)
                }
            )
        }
        builder.onTransition {
            // An event with no rule in the current state gives a non-Valid transition, which
            // changes neither the layout nor any URI.
            if (it is StateMachine.Transition.Valid) {
                layout.layoutTransition(it.toState.toString())
                it.sideEffect?.invoke()
            }
        }
    }
}
