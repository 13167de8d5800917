package de.brirevio.radioapp.messenger.view

import android.content.Context
import de.ralnelin.statemachine.StateMachine

/**
 * Assembles the input graph of [MessengerInputLayout] from its state definitions. States are the
 * layout's STATE_* strings, events MessengerEvent ints; every valid transition applies the
 * constraints of its target state, then runs its side effect.
 */
internal class MessengerInputLayoutStateMachine(
    messengerInputLayout: MessengerInputLayout,
    val context: Context
) : InputStateMachine, (StateMachine.GraphBuilder<Any, Any, () -> Unit>) -> Unit {

    val outer: MessengerInputLayout = messengerInputLayout
    override val layout: MessengerInputLayout get() = outer

    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>) {
        builder.initialState(MessengerInputLayout.STATE_START)
        builder.state(MessengerInputLayout.STATE_START, StartStateDefinition(outer))
        builder.state(MessengerInputLayout.STATE_EDIT_TEXT, EditTextStateDefinition(outer))
        builder.state(MessengerInputLayout.STATE_IMAGE_DATASOURCE, imageDataSourceStateDefinition)
        builder.state(MessengerInputLayout.STATE_WITH_IMAGE, WithImageStateDefinition(this))
        builder.state(MessengerInputLayout.STATE_RECORD, RecordStateDefinition)
        builder.state(MessengerInputLayout.STATE_RECORDING, RecordingStateDefinition)
        builder.state(MessengerInputLayout.STATE_RECORD_FINISHED, RecordFinishedStateDefinition(this))
        builder.onTransition {
            if (it is StateMachine.Transition.Valid) {
                outer.layoutTransition(it.toState as String)
                it.sideEffect?.invoke()
            }
        }
    }
}
