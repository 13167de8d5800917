package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

/**
 * RECORD_FINISHED: 5 cancels to START, 55 submits the recording, 60 (enqueued) clears the input
 * and returns to START, 6 deletes the recording and goes back to RECORD.
 */
internal class RecordFinishedStateDefinition(
    val outer: MessengerInputLayoutStateMachine
) : (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        builder.on(event(CancelRecordingMatcher(MessengerEvent.AUDIO_RECORD_CANCEL)), CancelRecordingAction(this, builder))
        builder.on(event(SubmitRecordingMatcher(MessengerEvent.SUBMIT_BUTTON_CLICKED)), SubmitRecordingAction(this, builder))
        builder.on(event(RecordingEnqueuedMatcher(MessengerEvent.REQUEST_ENQUEUED)), RecordingEnqueuedAction(this, builder))
        builder.on(event(DeleteRecordingMatcher(MessengerEvent.AUDIO_RECORD_DELETE)), DeleteRecordingAction(builder))
    }

    private fun event(matcher: (Any) -> Boolean) =
        StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where(matcher)
}
