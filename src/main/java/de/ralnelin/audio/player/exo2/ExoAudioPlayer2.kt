/*
 * Wraps an ExoPlayer instance behind the AudioPlayer interface and plays one URI at a time as a
 * progressive media source. ExoPlayer callbacks go to one internal listener, which maps ExoPlayer
 * states to AudioPlayer state codes through the shared adapter and passes them to every registered
 * AudioPlayerListener. Position, duration, buffering and volume are read directly from the player,
 * and destroy detaches the listener and releases the player, which ends the instance's use.
 */
package de.ralnelin.audio.player.exo2

import android.content.Context
import android.net.Uri
import android.os.Handler

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import de.ralnelin.audio.player.AudioPlayer
import de.ralnelin.audio.player.AudioPlayerListener
import de.ralnelin.audio.player.PlaybackStateAdapter

internal class ExoAudioPlayer2(context: Context) : AudioPlayer {

    /**
     * Listeners are kept in the order they were added. A listener added twice is notified twice,
     * and removeListener removes only one of its entries.
     */
    private val audioPlayerListeners = mutableListOf<AudioPlayerListener>()
    private var loadControl: LoadControl = DefaultLoadControl.Builder().createDefaultLoadControl()
    private val context = context.applicationContext
    /**
     * This listener is registered on the player in init. Each callback walks audioPlayerListeners
     * at the moment it fires, so listeners added later still get events.
     */
    private val listener: SimplePlayerEventListener = object : SimplePlayerEventListener() {
        override fun onPlayerError(error: ExoPlaybackException) {
            for (listener in audioPlayerListeners) {
                listener.onPlayerError()
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // playbackStateAdapter is declared below, but its initializer runs before init
            // registers this listener, so it is already set when the first callback arrives.
            val state = playbackStateAdapter.state(playbackState)
            for (listener in audioPlayerListeners) {
                listener.onPlayerStateChanged(playWhenReady, state)
            }
        }
    }
    private val playbackStateAdapter: PlaybackStateAdapter = object : PlaybackStateAdapter() {
        override fun state(remoteState: Int): Int {
            // Buffering maps to STATE_BUFFERING, ready to STATE_PAUSED_OR_PLAYING and ended to STATE_ENDED.
            // Idle and any unknown state map to STATE_IDLE.
            return when (remoteState) {
                Player.STATE_BUFFERING -> AudioPlayer.STATE_BUFFERING
                Player.STATE_READY -> AudioPlayer.STATE_PAUSED_OR_PLAYING
                Player.STATE_ENDED -> AudioPlayer.STATE_ENDED
                Player.STATE_IDLE -> AudioPlayer.STATE_IDLE
                else -> AudioPlayer.STATE_IDLE
            }
        }
    }

    private var mainHandler: Handler? = Handler()
    private val exoPlayer: SimpleExoPlayer

    private val dataSourceFactory: DataSource.Factory
    private val extractorsFactory: ExtractorsFactory

    init {
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)

        // Inside init, the bare name context means the constructor argument, so the builder gets
        // the context that was passed in. The data source factory below uses this.context, which
        // is the application context.
        exoPlayer = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        exoPlayer.addListener(listener)

        dataSourceFactory = DefaultDataSourceFactory(this.context, USER_AGENT)
        extractorsFactory = DefaultExtractorsFactory()
    }

    override val duration get() = exoPlayer.duration

    override val currentPosition get() = exoPlayer.currentPosition

    override val bufferedPosition get() = exoPlayer.bufferedPosition

    override val bufferedPercentage get() = exoPlayer.bufferedPercentage

    /**
     * The raw state goes through the same adapter the listener uses, so polled and pushed states
     * agree. For example, Player.STATE_READY reads as STATE_PAUSED_OR_PLAYING whether or not
     * playback is paused.
     */
    override val playbackState get() = exoPlayer.let { player ->
        player.playbackState.let { playbackStateAdapter.state(it) }
    }

    override val playWhenReady: Boolean
        get() = exoPlayer.playWhenReady

    override fun play(uri: Uri) {

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(uri))

        exoPlayer.prepare(mediaSource)
        // Seeking to 0 starts the new item from the beginning, and setting playWhenReady starts
        // playback as soon as the player becomes ready.
        exoPlayer.seekTo(0)
        exoPlayer.playWhenReady = true
    }

    /**
     * resume and pause only change playWhenReady. The prepared source and the position stay as
     * they are.
     */
    override fun resume() {
        exoPlayer.playWhenReady = true
    }

    override fun pause() {
        exoPlayer.playWhenReady = false
    }

    override fun stop() {
        exoPlayer.stop()
    }

    override fun destroy() {
        // The listener is removed before release, so no more events reach the registered
        // AudioPlayerListeners during or after teardown.
        exoPlayer.removeListener(listener)
        exoPlayer.release()
        mainHandler = null
    }

    override fun addListener(audioPlayerListener: AudioPlayerListener) {
        audioPlayerListeners.add(audioPlayerListener)
    }

    override fun removeListener(audioPlayerListener: AudioPlayerListener) {
        audioPlayerListeners.remove(audioPlayerListener)
    }

    /**
     * Volume is an integer percent mapped onto ExoPlayer's 0.0 to 1.0 float. Setting 50 stores
     * 0.5, and reading multiplies by 100 and truncates, so a stored 0.333 reads as 33.
     */
    override var volume: Int
        get() = (exoPlayer.volume * 100).toInt()
        set(volume) {
            exoPlayer.volume = (volume / 100.0f)
        }

    companion object {
        const val USER_AGENT = "exoplayer2"
    }
}
