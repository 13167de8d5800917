package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

/**
 * Events are matched as boxed Int: 5 returns to START and 3 (recording started) moves to RECORDING. No other
 * event has a handler here.
 */
internal object RecordStateDefinition : (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

    override fun invoke(it: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == 5 }) t@{ e: Int ->
            return@t with(it) {
                transitionTo("START")
            }
        }
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == 3 }) t@{ e: Int ->
            return@t with(it) {
                transitionTo("RECORDING")
            }
        }
    }
}
