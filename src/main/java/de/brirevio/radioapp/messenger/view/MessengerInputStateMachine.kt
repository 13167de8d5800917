package de.brirevio.radioapp.messenger.view

import android.content.Context

import de.ralnelin.statemachine.StateMachine

/**
 * Builds the input graph for a StateMachine. States are plain strings and events are
 * MessengerEvent ints, so names in transitionTo must match a declared state exactly.
 */
internal class MessengerInputStateMachine(
    private val layout: MessengerInputLayout,
    private val context: Context?
) : Function1<StateMachine.GraphBuilder<Any, Any, () -> Unit>, Unit> {
    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>) {
        builder.initialState("START")
        builder.state("START") {
            // Each side effect clears the input belonging to the state being entered. Entering
            // EDIT_TEXT from START keeps the text message the user has just typed.
            on(
                15,
                {
                    layout.setupTextMessageLayout()
                    transitionTo("EDIT_TEXT")
                }
            )
            on(
                20,
                {
                    layout.setupImageDataSourceLayout()
                    transitionTo("STATE_IMAGE_DATASOURCE", layout::clearImageUri)
                }
            )
            on(
                1,
                {
                    layout.setupRecordLayout()
                    transitionTo("RECORD", layout::clearRecordUri)
                }
            )
        }
        builder.state("EDIT_TEXT") {
        }
        builder.state("STATE_IMAGE_DATASOURCE") {}
        builder.state("STATE_WITH_IMAGE") {
            on(
                22,
                {
                    transitionTo("START", layout::clearImageUri)
                })
        }
        builder.state("RECORD") {
            on(
                2,
                {
                    transitionTo("RECORDING")
                }
            )
        }
        builder.state("RECORDING") {
            on(
                4,
                {
                    transitionTo("RECORD_FINISHED")
                }
            )
        }
        builder.state("RECORD_FINISHED") {
            on(
                60,
                {
                    layout.setupTextMessageLayout()
                    transitionTo("EDIT_TEXT", layout::clearRecordUri)
                })
            on(
                55,
                {
                    transitionTo("START", layout::clearRecordUri)
                }
            )
            on(
                6,
                {
                    layout.setupRecordLayout()
                    transitionTo("RECORD", layout::clearRecordUri)
                }
            )
            // Event 9 re-enters RECORD_FINISHED, so the transition listener runs again for the
            // same state.
            on(
                9,
                {
                    transitionTo("RECORD_FINISHED")
                }
            )
        }
        // Invalid transitions are ignored. For valid ones, the layout switches to the target state
        // before the side effect runs.
        builder.onTransition {
            if (it is StateMachine.Transition.Valid) {
                layout.layoutTransition(it.toState.toString())
                it.sideEffect?.invoke()
            }
        }
    }
}
