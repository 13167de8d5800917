package de.brirevio.radioapp.messenger.view

import de.ralnelin.statemachine.StateMachine

internal object RecordingStateDefinition : (StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) -> Unit {

    override fun invoke(it: StateMachine.GraphBuilder<Any, Any, () -> Unit>.StateDefinitionBuilder<String>) {
        // javaObjectType gives the boxed Integer class. Events arrive as Any, so the primitive int
        // class would never match them.
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == 5 }) t@{ e: Int ->
            return@t with(it) {
                transitionTo("START")
            }
        }
        // Here event 4, not 3, leads to RECORD_FINISHED. Event 9 moves to RECORD.
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == 4 }) t@{ e: Int ->
            return@t with(it) {
                transitionTo("RECORD_FINISHED")
            }
        }
        it.on(StateMachine.Matcher.any<Any, Int>(Int::class.javaObjectType).where { this == 9 }) t@{ e: Int ->
            return@t with(it) {
                transitionTo("RECORD")
            }
        }
    }
}
