/*
 * Reads the recorded duration from the view model and formats it into the localized audio label.
 * It then returns a re-entry into the same state, whose () -> Unit submits an audio Message.
 */
package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine
import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.databinding.TextViewBindingAdapter
import de.brirevio.radioapp.messenger.model.Message

internal class SubmitRecordingAction constructor(
    private val outer: de.brirevio.radioapp.messenger.view.RecordFinishedStateDefinition,
    private val builder: de.ralnelin.statemachine.StateMachine.GraphBuilder<kotlin.Any, kotlin.Any, () -> kotlin.Unit>.StateDefinitionBuilder<kotlin.String>
) : (kotlin.String, kotlin.Int) -> de.ralnelin.statemachine.StateMachine.Graph.State.TransitionTo<kotlin.Any, () -> kotlin.Unit> {

    override fun invoke(state: String, event: Int): StateMachine.Graph.State.TransitionTo<Any, () -> Unit> {
        // A null duration falls back to 0L.
        val recordDuration = outer.outer.outer.viewModel.recordDuration.get() ?: 0L
        // The label is computed when invoke runs, not when the () -> Unit later runs.
        val recordDurationFormatted = outer.outer.context.getString(
            R.string.messenger_item_audio,
            TextViewBindingAdapter.formatRecordDuration(recordDuration)
        )
        return with(builder) {
            // reenterState keeps the current state. The lambda builds the message and calls
            // audio(viewModel) only when it is invoked.
            state.reenterState({
                outer.outer.outer.notifySubmitData(
                    Message.audio(text = recordDurationFormatted, audio = outer.outer.outer.audio(outer.outer.outer.viewModel)))
            })
        }
    }
}
