/*
 * Translates raw player callbacks from the audio service into the app's own playback states and
 * publishes each change. Construction calls observeState, which subscribes to playerCallbacks and
 * feeds each matching PlaybackState into the state machine. The state machine keeps the current
 * state as a String, starting at idle, and the match functions decide which rule a callback
 * triggers. On each valid transition it logs, runs any side effect and emits an
 * AudioPlaybackUpdateEvent carrying the new state and current connectivity.
 */
package de.brirevio.radioapp.media.player

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.VisibleForTesting
import de.ralnelin.android.logger.error
import de.ralnelin.android.logger.info
import de.ralnelin.audio.AudioService
import de.ralnelin.audio.player.AudioPlayer
import de.ralnelin.statemachine.StateMachine
import de.ralnelin.statemachine.StateMachine.Matcher
import de.brirevio.radioapp.media.player.interfaces.AudioPlaybackStateProvider
import de.brirevio.radioapp.media.player.model.AudioPlaybackState
import de.brirevio.radioapp.media.player.model.AudioPlaybackUpdateEvent
import de.brirevio.radioapp.media.player.util.PlaybackState
import de.brirevio.radioapp.media.player.util.playerCallbacks
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Observe/translate Player states into different states.
 *
 * Provides playbackStateObservable to observe playback state update
 */

class DefaultAudioServicePlaybackStateProvider @Inject constructor(
        val application: Application
) : AudioPlaybackStateProvider {

    /**
     * As a PublishSubject it replays nothing, so a subscriber that joins late sees no state until
     * the next valid transition.
     */
    override val playbackStateObservable = PublishSubject.create<AudioPlaybackUpdateEvent>()

    /**
     * Holds the subscription to player callbacks that observeState creates.
     */
    private var disposable: Disposable? = null
    /**
     * Read on each valid transition to attach connectivity to the emitted event.
     */
    internal val connectivityManager: ConnectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each state lists the callbacks it reacts to, and any other callback is an invalid transition
     * that leaves the state as it is. For example, a paused callback while IDLE matches no rule,
     * so the state stays IDLE and nothing is emitted.
     */
    var stateMachine = StateMachine.create<String, PlaybackState, () -> Unit> {

        initialState(AudioPlaybackState.STATE_IDLE)

        // Buffering and preparing both lead to LOADING here, while ended or idle callbacks are
        // ignored.
        state(Matcher.any<String>().where { this == AudioPlaybackState.STATE_IDLE }) {
            on(matchPlayState())                { transitionTo(AudioPlaybackState.STATE_PLAYING) }
            on(matchBufferingState())           { transitionTo(AudioPlaybackState.STATE_LOADING) }
            on(matchPreparingState())           { transitionTo(AudioPlaybackState.STATE_LOADING) }
        }

        state(Matcher.any<String>().where { this == AudioPlaybackState.STATE_LOADING }) {
            on(matchPlayState())                { transitionTo(AudioPlaybackState.STATE_PLAYING) }
            on(matchIdleState())                { transitionTo(AudioPlaybackState.STATE_IDLE) }
            on(matchStoppedState())             { transitionTo(AudioPlaybackState.STATE_STOPPED) }
            on(matchPausedState())              { transitionTo(AudioPlaybackState.STATE_PAUSED) }
        }

        // Buffering while playing leads to REBUFFERING rather than LOADING, which separates a
        // stall from an initial load.
        state(Matcher.any<String>().where { this == AudioPlaybackState.STATE_PLAYING }) {
            on(matchPausedState())              { transitionTo(AudioPlaybackState.STATE_PAUSED) }
            on(matchStoppedState())             { transitionTo(AudioPlaybackState.STATE_STOPPED) }
            on(matchBufferingState())           { transitionTo(AudioPlaybackState.STATE_REBUFFERING) }
            on(matchIdleState())                { transitionTo(AudioPlaybackState.STATE_IDLE) }
        }

        state(Matcher.any<String>().where { this == AudioPlaybackState.STATE_REBUFFERING }) {
            on(matchPlayState())                { transitionTo(AudioPlaybackState.STATE_PLAYING) }
            on(matchStoppedState())             { transitionTo(AudioPlaybackState.STATE_STOPPED) }
            on(matchPausedState())              { transitionTo(AudioPlaybackState.STATE_PAUSED) }
            on(matchIdleState())                { transitionTo(AudioPlaybackState.STATE_IDLE) }
        }

        // A buffering callback while paused is ignored and the state stays PAUSED.
        state(Matcher.any<String>().where { this == AudioPlaybackState.STATE_PAUSED }) {
            on(matchPlayState())                { transitionTo(AudioPlaybackState.STATE_PLAYING) }
            on(matchStoppedState())             { transitionTo(AudioPlaybackState.STATE_STOPPED) }
            on(matchIdleState())                { transitionTo(AudioPlaybackState.STATE_IDLE) }
        }

        // Buffering and preparing callbacks are ignored while stopped.
        state(Matcher.any<String>().where { this == AudioPlaybackState.STATE_STOPPED }) {
            on(matchPlayState())                { transitionTo(AudioPlaybackState.STATE_PLAYING) }
            on(matchPausedState())              { transitionTo(AudioPlaybackState.STATE_PAUSED) }
            on(matchIdleState())                { transitionTo(AudioPlaybackState.STATE_IDLE) }
        }

        // No rule leads back to its own state, so repeated identical callbacks produce no event,
        // and every emitted event names a state different from the previous one.
        onTransition {
            // invalid transitions are ignored
            val validTransition = it as? StateMachine.Transition.Valid
            if (validTransition != null) {
                info(this, "onValidTransition: from=[${validTransition.fromState}] toState=[${validTransition.toState}]")
                // callback runs on the thread that called stateMachine.transition(PlaybackState)
                validTransition.sideEffect?.invoke()
                // Connectivity is read only at transition time, so a network change on its own
                // emits nothing.
                val event = AudioPlaybackUpdateEvent(validTransition.toState, isNetworkConnected(connectivityManager))
                playbackStateObservable.onNext(event)
            }
        }
    }

    /**
     * Must stay below the stateMachine and connectivityManager initializers, since Kotlin runs
     * them in order and callbacks would otherwise reach an unset state machine.
     */
    init {
        observeState()
    }

    /**
     * Callbacks runs on Schedulers.newThread()
     * */
    private fun observeState() {

        // Events from other services are dropped by the filter. Transitions and onNext run on the
        // new thread, so subscribers get events there unless they switch threads. Under Rx rules
        // an error ends the stream after it is logged, and no further transitions follow.
        disposable = playerCallbacks(application)
                .subscribeOn(Schedulers.newThread())
                .filter { it.serviceReferenceID == AudioService.ID }
                .subscribe(
                        { stateMachine.transition(it) },
                        { error(this, "Error occurred while observe player state", it) }
                )

    }

    @SuppressLint("MissingPermission")
    @VisibleForTesting
    fun isNetworkConnected(manager: ConnectivityManager) : Boolean {
        // A null activeNetworkInfo, meaning no active network, gives false.
        return manager
                .activeNetworkInfo?.isConnected ?: false
    }

    @VisibleForTesting
    fun matchIdleState() : Matcher<PlaybackState, PlaybackState> {
        // Leads to IDLE from every state except IDLE itself.
        return Matcher.any<PlaybackState>().where { playbackState == AudioPlayer.STATE_IDLE }
    }

    @VisibleForTesting
    fun matchPlayState() : Matcher<PlaybackState, PlaybackState> {
        // The same playbackState STATE_PAUSED_OR_PLAYING maps to playing or paused depending on
        // playWhenReady, so these two matchers never both match.
        return Matcher.any<PlaybackState>().where { playbackState == AudioPlayer.STATE_PAUSED_OR_PLAYING && playWhenReady }
    }

    @VisibleForTesting
    fun matchPausedState() : Matcher<PlaybackState, PlaybackState> {
        return Matcher.any<PlaybackState>().where { playbackState == AudioPlayer.STATE_PAUSED_OR_PLAYING && !playWhenReady }
    }

    @VisibleForTesting
    fun matchStoppedState() : Matcher<PlaybackState, PlaybackState> {
        // ENDED from the player is shown as STOPPED.
        return Matcher.any<PlaybackState>().where { playbackState == AudioPlayer.STATE_ENDED }
    }

    @VisibleForTesting
    fun matchBufferingState() : Matcher<PlaybackState, PlaybackState> {
        // Whether this leads to LOADING or REBUFFERING depends on the current state.
        return Matcher.any<PlaybackState>().where { playbackState == AudioPlayer.STATE_BUFFERING }
    }

    @VisibleForTesting
    fun matchPreparingState() : Matcher<PlaybackState, PlaybackState> {
        // Only IDLE reacts to preparing.
        return Matcher.any<PlaybackState>().where { playbackState == AudioPlayer.STATE_PREPARING }
    }
}
