/*
 * Plays a warning clip from the app's assets when the watched playback rebuffers or loses network,
 * and cancels it once playback is playing, idle or stopped. The init block routes each state to
 * startDispatchingNotifications or cleanSubscription. Starting queues a Single in
 * compositeDisposable that waits 5000 ms, plays the asset through DuckableAudioService until the
 * file player reports STATE_ENDED, then sends AudioPlayerAction.stop. cleanSubscription disposes
 * and nulls that container, cancelling any queued or playing clip.
 */
package de.brirevio.radioapp.connectivity

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData

import de.ralnelin.android.logger.info
import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.player.AudioPlayer
import de.ralnelin.audio.player.AudioPlayerAction
import de.brirevio.radioapp.connectivity.interfaces.RestrictedConnectivityController
import de.brirevio.radioapp.media.player.interfaces.AudioPlaybackStateProvider
import de.brirevio.radioapp.media.player.model.AudioPlaybackState
import de.brirevio.radioapp.media.player.model.AudioPlaybackUpdateEvent
import de.brirevio.radioapp.media.player.util.PlaybackState
import de.brirevio.radioapp.media.player.util.filePlayerCallbacks

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DefaultRestrictedConnectivityController @Inject constructor(
  val application: Application,
  stateObservable: AudioPlaybackStateProvider
) : RestrictedConnectivityController {

  override val warningAudioPlaybackObservable = MutableLiveData<AudioPlaybackUpdateEvent>()

  private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

  init {
    // when takes the first matching branch, so each REBUFFERING state queues another clip, even if
    // one is already waiting.
    stateObservable.playbackStateObservable.subscribe { state ->
      when {
        // Streaming is in reset/recover buffering state
        state.state == AudioPlaybackState.STATE_REBUFFERING -> {
          startDispatchingNotifications()
        }

        // Stop the warning when the stream is playing, idle or stopped.
        state.state == AudioPlaybackState.STATE_PLAYING || state.state == AudioPlaybackState.STATE_IDLE || state.state == AudioPlaybackState.STATE_STOPPED -> {
          cleanSubscription()
        }

        // This condition will be met when the network state is changed and there is not a real stream state change.
        state.networkConnected.not() && isRunning().not() -> {
          // The container exists from construction, so this branch only fires after
          // cleanSubscription has set it to null.
          startDispatchingNotifications()
        }
      }
    }
  }

  private fun startDispatchingNotifications() {
    // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is made
    // here.
    if (compositeDisposable == null) {
      compositeDisposable = CompositeDisposable()
    }
    compositeDisposable?.add(
      Single.just(true)
        .delay(DEFAULT_INITIAL_DELAY, TimeUnit.MILLISECONDS)

        .flatMap {
          playStreamFromAssets(DEFAULT_WARNING_AUDIO_FILE)
            .doOnSuccess {
              // Runs only after the clip reached STATE_ENDED.
              AudioPlayerAction.stop(application)
            }
        }

        .subscribe(
          {
            // Nothing to do when the audio playback is finished.
          },
          {
            // An error, such as the clip stream completing without STATE_ENDED, disposes every
            // queued clip.
            cleanSubscription()
          }
        )
    )
  }

  private fun cleanSubscription() {
    compositeDisposable?.let {
      if (!it.isDisposed) {
        // Disposing cancels a delay still counting or, once the clip has started, triggers its
        // doOnDispose. Example: PLAYING arriving 3 s after REBUFFERING cancels the 5000 ms delay
        // before anything plays.
        compositeDisposable?.dispose()
        compositeDisposable = null
      }
    }
  }

  @Suppress("SameParameterValue")
  @VisibleForTesting
  internal fun playStreamFromAssets(audioFileUrl: String): Single<PlaybackState> = try {
    val audioFile = Uri.parse("file:///android_asset/$audioFileUrl")
    filePlayerCallbacks(application)
      .doOnNext(::onNewFilePlaybackState)
      .skipWhile {
        info("playStreamFromAssets: onNewPlayerState=[${it.playbackState}]")
        // Skip until the player reports STATE_ENDED
        it.playbackState != AudioPlayer.STATE_ENDED
      }
      .firstOrError()
      .doOnSubscribe {
        // Play when a subscriber will subscribe to the returned single.
        info("playStreamFromAssets: OnSubscribe")
        // The play command is sent only on subscription, so building the Single plays nothing.
        DuckableAudioService.play(application, AudioStream(audioFile, AudioTracker::class.java, true))
      }
      .doOnDispose {
        info("playStreamFromAssets: onDispose")
        // Runs only on disposal, not after a normal end, so listeners get a final STOPPED event
        // when a clip is cut off.
        warningAudioPlaybackObservable.postValue(AudioPlaybackUpdateEvent(AudioPlaybackState.STATE_STOPPED, true))
        DuckableAudioService.stop(application)
      }
  } catch (e: Throwable) {
    // Turns exceptions thrown while building the chain into an error the subscriber receives.
    Single.error(e)
  }

  private fun onNewFilePlaybackState(state: PlaybackState) {
    warningAudioPlaybackObservable.postValue(
      AudioPlaybackUpdateEvent(if (state.isPlaying) AudioPlaybackState.STATE_PLAYING else AudioPlaybackState.STATE_STOPPED, true)
    )
  }

  private fun isRunning() = compositeDisposable != null && compositeDisposable?.isDisposed == false

  class AudioTracker : de.ralnelin.audio.model.AudioTracker {
    private var context: WeakReference<Context>? = null

    override fun start(application: Application, audioPlayer: AudioPlayer, uri: Uri) {
      // The context is held weakly; if it has been collected, release skips the stop.
      context = WeakReference(application)
    }

    override fun onPlayerError() {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun release(releaseReason: Int) {
      // Only RELEASE_REASON_TRACK_ENDED stops playback through the kept context; the reference
      // is cleared for every reason.
      if (releaseReason == de.ralnelin.audio.model.AudioTracker.RELEASE_REASON_TRACK_ENDED) {
        context?.get()?.let {
          AudioPlayerAction.stop(it)
        }
      }
      context?.clear()
      context = null
    }
  }

  companion object {
    private const val DEFAULT_WARNING_AUDIO_FILE = "sonar/connection-warning.mp3"

    /**
     * In milliseconds: five seconds between the triggering state and the clip, during which a
     * playing, idle or stopped state cancels it.
     */
    const val DEFAULT_INITIAL_DELAY: Long = 5000
  }
}
