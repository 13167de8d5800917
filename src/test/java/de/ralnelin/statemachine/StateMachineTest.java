/*
 * Drives the Kotlin StateMachine from Java, so every builder lambda returns Unit.INSTANCE and side
 * effects are Function0<Unit>. timer is a two-state machine whose entry hooks, exit hooks and side
 * effects all append to log. The tests compare that log to show what a transition runs and in
 * which order. JUnit builds a new instance for each test, so every test starts with an empty log
 * and a timer in TERMINATED.
 */
package de.ralnelin.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.ralnelin.statemachine.StateMachine.Matcher;
import de.ralnelin.statemachine.StateMachine.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StateMachineTest {

    private final List<String> log = new ArrayList<>();

    /**
     * Returns Unit so that a call can serve as the body of a Kotlin lambda that must return Unit.
     */
    private Unit log(String entry) {
        log.add(entry);
        return Unit.INSTANCE;
    }

    /** Built the way the sleep timer builds its machine: side effects run from onTransition. */
    private final StateMachine<Object, Object, Function0<Unit>> timer = StateMachine.Companion.create(graph -> {
        graph.initialState("TERMINATED");
        graph.state("TERMINATED", state -> {
            state.onEnter((s, event) -> log("enter " + s));
            state.onExit((s, event) -> log("exit " + s));
            state.on("START", (s, event) -> state.transitionTo(s, "RUNNING", () -> log("started")));
            state.on("NO_DURATION", (s, event) -> state.reenterState(s, () -> log("stayed")));
            return Unit.INSTANCE;
        });
        graph.state("RUNNING", state -> {
            state.onEnter((s, event) -> log("enter " + s + " after " + event));
            state.on("STOP", (s, event) -> state.transitionTo(s, "TERMINATED", null));
            return Unit.INSTANCE;
        });
        // Runs a transition's side effect only when the transition is Valid and carries one. The
        // log in the first test shows that this happens after the exit and enter hooks.
        graph.onTransition(transition -> {
            Function0<Unit> sideEffect = transition instanceof Transition.Valid
                    ? ((Transition.Valid<?, ?, Function0<Unit>>) transition).getSideEffect() : null;
            return sideEffect == null ? Unit.INSTANCE : sideEffect.invoke();
        });
        return Unit.INSTANCE;
    });

    @Test
    public void validEventMovesOnRunningExitEnterAndSideEffectWhileAnInvalidOneChangesNothing() {
        Transition.Valid<?, ?, ?> valid = (Transition.Valid<?, ?, ?>) timer.transition("START");
        assertEquals(Arrays.asList("TERMINATED", "START", "RUNNING"),
                Arrays.asList(valid.getFromState(), valid.getEvent(), valid.getToState()));
        assertEquals(Arrays.asList("exit TERMINATED", "enter RUNNING after START", "started"), log);

        log.clear();
        // RUNNING has no START handler, so the event is rejected: no hook runs and onTransition
        // runs no side effect.
        assertTrue(timer.transition("START") instanceof Transition.Invalid);
        assertEquals("RUNNING", timer.getState());
        assertEquals(Collections.emptyList(), log);
    }

    @Test
    public void reenterStateStaysInTheStateButRunsExitEnterAndSideEffectAgain() {
        Transition.Valid<?, ?, ?> valid = (Transition.Valid<?, ?, ?>) timer.transition("NO_DURATION");
        assertEquals("TERMINATED", valid.getToState());
        assertEquals(Arrays.asList("exit TERMINATED", "enter TERMINATED", "stayed"), log);
    }

    @Test
    public void matchersChooseStatesAndEventsByClassAndPredicate() {
        // as the playback state provider and the messenger layout states match theirs
        StateMachine<String, Object, Function0<Unit>> machine = StateMachine.Companion.create(graph -> {
            graph.initialState("IDLE");
            // Any String state that starts with "ID" gets this block, so IDLE matches.
            graph.state(Matcher.Companion.<String, String>any(String.class).where(s -> s.startsWith("ID")), state -> {
                state.on(Matcher.Companion.<Object, Integer>any(Integer.class).where(i -> i > 3),
                        (String s, Integer event) -> state.transitionTo(s, "PLAYING", null));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // 3 fails the predicate i > 3, and "4" is a String rather than an Integer, so both give
        // Invalid. Only 4 passes both the class check and the predicate.
        assertTrue(machine.transition(3) instanceof Transition.Invalid);
        assertTrue(machine.transition("4") instanceof Transition.Invalid);
        assertEquals("PLAYING", ((Transition.Valid<?, ?, ?>) machine.transition(4)).getToState());
    }

    @Test
    public void withChangesTheGraphInPlaceAndStartsOverFromItsInitialState() {
        // as the sleep timer and the messenger layout put back a saved state
        assertSame(timer, timer.with(graph -> {
            graph.initialState("RUNNING");
            return Unit.INSTANCE;
        }));
        assertEquals("RUNNING", timer.getState());
        assertEquals(Collections.emptyList(), log);
        assertEquals("TERMINATED", ((Transition.Valid<?, ?, ?>) timer.transition("STOP")).getToState());
    }
}
