package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

/**
 * Events are matched as boxed Int: 5 returns to START and 3 (recording started) moves to RECORDING. No other
 * event has a handler here.
 */
internal object RecordStateDefinition : (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

    override fun invoke(it: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == MessengerEvent.AUDIO_RECORD_CANCEL }) t@{ e: Int ->
            return@t with(it) {
                transitionTo(MessengerInputLayout.STATE_START)
            }
        }
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == MessengerEvent.AUDIO_RECORD_START }) t@{ e: Int ->
            return@t with(it) {
                transitionTo(MessengerInputLayout.STATE_RECORDING)
            }
        }
    }
}
