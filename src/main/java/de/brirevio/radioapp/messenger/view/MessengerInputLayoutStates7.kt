package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

/**
 * RECORD_FINISHED: 5 cancels to START, 55 submits the recording, 60 (enqueued) clears the input
 * and returns to START, 6 deletes the recording and goes back to RECORD.
 */
internal class MessengerInputLayoutStates7(
    val outer: MessengerInputLayoutStateMachine
) : (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        builder.on(event(MessengerInputLayoutStates7Matcher1(5)), MessengerInputLayoutStates7Action1(this, builder))
        builder.on(event(MessengerInputLayoutStates7Matcher2(55)), MessengerInputLayoutStates7Action2(this, builder))
        builder.on(event(MessengerInputLayoutStates7Matcher3(60)), MessengerInputLayoutStates7Action3(this, builder))
        builder.on(event(MessengerInputLayoutStates7Matcher4(6)), MessengerInputLayoutStates7Action4(builder))
    }

    private fun event(matcher: (Any) -> Boolean) =
        StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where(matcher)
}
