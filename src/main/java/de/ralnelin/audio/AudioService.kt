/*
 * Plays queues of audio streams as a media browser service: a start intent carries a list of
 * streams, which are played one at a time, with audio focus requested and locks acquired before
 * each play and released on stop. Player events pass through audioPlayerListener into
 * onPlayerStateChanged, which broadcasts the state through AudioPlayerCallback, maps it to a media
 * session state and moves to the next stream when a track ends. Audio focus changes, noisy-output
 * events, network changes and media session callbacks all go through the shared pause, resume and
 * stop helpers, which read and write currentAudioStream, currentAudioTracker and the two state
 * flags. onCreate builds the session and registers the listeners; onDestroy releases them.
 */
package de.ralnelin.audio

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import de.ralnelin.android.logger.error
import de.ralnelin.android.logger.info
import de.ralnelin.android.logger.warning
import de.ralnelin.audio.locks.LockManager
import de.ralnelin.audio.model.AudioComponentParameters
import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.model.AudioTracker
import de.ralnelin.audio.model.BufferState
import de.ralnelin.audio.player.AudioPlayer
import de.ralnelin.audio.player.AudioPlayerAction
import de.ralnelin.audio.player.AudioPlayerCallback
import de.ralnelin.audio.player.AudioPlayerListener
import de.ralnelin.audio.util.AudioFocusManager
import de.ralnelin.audio.util.AudioFocusManagerCompat
import de.ralnelin.audio.util.CarUtil

import io.reactivex.functions.Consumer

/**
 * AudioService which handles the playback behaviour.
 *
 * Can be inherit from to build a customized audio service.
 */
open class AudioService : MediaBrowserServiceCompat() {
    /**
     * Use Lock Manager to keep wifi and cpu awake.
     */
    private val lockManager by lazy { LockManager(applicationContext) }

    /**
     * Created in onCreate from the media session controller and released in onDestroy.
     */
    private var mediaSessionCompat: MediaSessionCompat? = null
    /**
     * True only between a pause caused by network loss and the next reconnect, so a reconnect
     * resumes only playback that network loss paused.
     */
    private var isInNetworkLostPause: Boolean = false
    /**
     * Set by onPlayerError and read on reconnect to restart the stream instead of resuming it.
     */
    private var isPlayerErrorState: Boolean = false
    private var currentAudioTracker: AudioTracker? = null
    /**
     * The stream now playing; null means nothing is current, which lets a PLAY start command stop
     * the service.
     */
    private var currentAudioStream: AudioStream? = null
    /**
     * Streams still waiting to play; playNext removes the head, so the list shrinks as tracks
     * finish.
     */
    protected var playlist: MutableList<AudioStream>? = null
    private var mediaSessionController: MediaSessionController<*>? = null
    private var notificationController: NotificationController? = null

    /**
     * The duration that the audio focus is requested for.
     */
    protected open val audioFocusDuration: Int = AudioManager.AUDIOFOCUS_GAIN

    /**
     * Built lazily, so audioFocusDuration is read only on first use, after a subclass override is
     * in place.
     */
    private val audioFocusManager: AudioFocusManager by lazy {
        AudioFocusManagerCompat(applicationContext, audioFocusChangeListener, durationHint = audioFocusDuration)
    }

    /**
     * Lazy; onCreate touches it so network observation starts with the service.
     */
    private val networkStateController by lazy {
        NetworkStateController(this, this::onNetworkStateChange)
    }
    /**
     * A reconnect after a player error restarts the stream and skips the pause/resume step; with
     * ignoreNetworkState set, network changes do nothing.
     */
    internal fun onNetworkStateChange(connected: Boolean) {
        if (!parameters.ignoreNetworkState && !restartStreamOnErrorConnected(connected)) {
            pauseOrResumeOnNetworkStateChange(connected)
        }
    }

    /**
     * Read from the audio component on first use.
     */
    protected val parameters: AudioComponentParameters by lazy { audioComponent.parameters }

    /**
     * The [AudioComponent] which is used by the service.
     * The component can be overridden to pass custom behaviour to the service.
     */
    protected open val audioComponent: AudioComponent by lazy {
        (application as? AudioComponentProvider)?.provideAudioComponent()
                ?: throw IllegalArgumentException("Service depends on AudioComponent. implement AudioComponentProvider in your application.")
    }

    /**
     * The [AudioPlayer] which is used by the service.
     */
    protected val audioPlayer: AudioPlayer by lazy {
        // Created once, on first access, by the audio component.
        audioComponent.createAudioPlayer()
    }

    /**
     * Registered with audioOutputEventConsumer in onCreate and unregistered in onDestroy.
     */
    private val audioOutputController by lazy {
        AudioOutputController(this)
    }

    /**
     * The last service id which was used to start.
     * Useful for stopping the service immediately.
     */
    private var latestPlayServiceId: Int = -1

    /**
     * The reference ID of the current service to notify the correct reference after state change.
     * This value will be added to the callback bundle.
     */
    protected open val serviceReferenceId: String = ID

    /**
     * Only BECOMING_NOISY is handled. It pauses but keeps audio focus. Null and any other value
     * are ignored.
     */
    private val audioOutputEventConsumer = Consumer<Long?> { event ->
        when (event) {
            AudioOutputController.BECOMING_NOISY -> onPausePlaybackWithoutLosingAudioFocus()
        }
    }

    /**
     * True only when the session's last state is STATE_PAUSED; a null controller or null playback
     * state gives false.
     */
    private fun isPaused(): Boolean {
        return mediaSessionController?.playbackState?.state == PlaybackStateCompat.STATE_PAUSED
    }

    /**
     * The service may stop after a start command only when no stream is current.
     */
    private fun canStopSelf(): Boolean {
        return currentAudioStream == null
    }

    private val audioPlayerListener = object : AudioPlayerListener {
        // Forwards first, so trackers and callbacks see the state before the error flag changes.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            this@AudioService.onPlayerStateChanged(playWhenReady, playbackState)

            // Any state other than 1 clears the error flag, so a reconnect restarts the stream
            // only if no other state has been reported since the error.
            if (1 != playbackState) {
                isPlayerErrorState = false
            }
        }

        // The tracker and broadcast receivers are told first; the flag then waits for a network
        // reconnect to restart the stream.
        override fun onPlayerError() {
            currentAudioTracker?.onPlayerError()
            AudioPlayerCallback.error(application)
            isPlayerErrorState = true
        }
    }

    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        info(this, "onAudioFocusChange() called with: focusChange = [$focusChange]")

        when (focusChange) {
            // A gain resumes only if focus is granted again and a stream is current, then restores
            // full volume.
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                onResumePlayback()
                audioPlayer.volume = VOLUME_FULL
            }
            // This gain only restores full volume; playback state is not changed.
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> audioPlayer.volume = VOLUME_FULL
            // Transient loss pauses but keeps focus, so the later gain callback can resume
            // playback.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                onPausePlaybackWithoutLosingAudioFocus()
                audioPlayer.volume = VOLUME_DUCKED
            }
            // Permanent loss stops fully, releasing the tracker, locks and focus.
            AudioManager.AUDIOFOCUS_LOSS -> stop("audioFocusChangeListener AUDIOFOCUS_LOSS")
            // Ducking only lowers the volume; playback continues.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> audioPlayer.volume = VOLUME_DUCKED
        }
    }

    override fun onCreate() {
        super.onCreate()
        info(this, "onCreate() called")

        // Both controllers come from the component; either may be null, and every later use is
        // null-checked.
        mediaSessionController = audioComponent.provideMediaSessionController()
        notificationController = audioComponent.provideNotificationController()

        notificationController?.let {
            // The notification controller listens to the session, so it follows state changes sent
            // through playbackStateChanged.
            mediaSessionController?.addMediaControllerCallback(it)
        }
        audioOutputController.register(audioOutputEventConsumer)
        audioPlayer.addListener(audioPlayerListener)

        // initialize network observer
        networkStateController

        // The session is created, handed to the controller and its token published, so browser
        // clients can connect; the callback routes transport controls into this service.
        mediaSessionController?.let { controller ->
            mediaSessionCompat = controller.createMediaSession(applicationContext)
            controller.onMediaSession(mediaSessionCompat)

            mediaSessionCompat?.let {
                sessionToken = it.sessionToken
                it.setCallback(mediaSessionCallback)
            }
        }

        notificationController?.onServiceCreate(this)
    }

    /**
     * The tracker is released first while the stream is still known; the callback is removed
     * before the controller is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        info(this, "onDestroy() called")

        // RELEASE_REASON_PLAYER_STOPPED is the same code stop() uses.
        releaseTracker(AudioTracker.RELEASE_REASON_PLAYER_STOPPED)
        notificationController?.also {
            it.onServiceDestroy(this)
        }
        mediaSessionCompat?.also {
            it.release()
        }
        mediaSessionController?.also {
            notificationController?.let { controller ->
                it.removeMediaControllerCallback(controller)
            }
            // Tells the controller the session is gone before this service forgets the controller.
            it.onMediaSession(null)
            mediaSessionController = null
        }

        // Releases observers, locks, focus and the player, and clears the queue, so nothing runs
        // after destruction.
        networkStateController.release()
        audioOutputController.unregister()
        releaseLockManager()
        audioFocusManager.abandonAudioFocus()
        audioPlayer.removeListener(audioPlayerListener)
        audioPlayer.destroy()
        currentAudioStream = null
        playlist = null
    }

    private fun releaseLockManager() {
        lockManager.release()
    }

    /**
     * The start id is stored before handling, so STOP and session stop commands stop the service
     * with the newest id.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        latestPlayServiceId = startId
        handleIntent(intent, startId)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleIntent(intent: Intent?, startId: Int) {
        info(this, "handleIntent() called with: intent = [$intent]")

        // A start without an action stops only this start request.
        if (intent == null || intent.action == null) {
            warning(this, "stop self on handleIntent bad null intent.")
            stopSelf(startId)
            return
        }

        when (intent.action) {
            // After a PLAY, the service stops itself only if no stream is current; stopSelfResult
            // ignores the request if a newer start id exists.
            AudioPlayerAction.PLAY -> {
                onPlayIntent(intent)
                if (canStopSelf()) {
                    stopSelfResult(startId)
                }
            }
            // latestPlayServiceId equals this startId here, because onStartCommand has just set
            // it.
            AudioPlayerAction.STOP -> {
                onStopIntent(intent)
                stopSelf(latestPlayServiceId)
            }
            // Answers with a snapshot of position, buffer and state without changing playback.
            AudioPlayerAction.REQUEST_PLAYBACK_STATE -> {
                val bufferState = BufferState(audioPlayer.currentPosition, audioPlayer.bufferedPosition, audioPlayer.bufferedPercentage)
                AudioPlayerCallback.currentState(this, audioPlayer.playWhenReady, audioPlayer.playbackState, currentAudioStream, bufferState, serviceReferenceId)
            }
        }
    }

    /**
     * Replaces the whole queue; a missing or empty list clears it but leaves a current stream
     * playing.
     */
    private fun onPlayIntent(intent: Intent) {
        info(this, "onPlayIntent() called with: intent = [$intent]")

        val dataExtra = intent.getParcelableArrayListExtra<AudioStream>(AudioPlayerAction.EXTRA_DATA)
        when {
            dataExtra == null || dataExtra.size == 0 -> playlist = null
            else -> {
                playlist = dataExtra
                playNext()
            }
        }
    }

    /**
     * Nothing plays without audio focus; the stream playNext made current stays set when focus is
     * refused.
     */
    private fun onPlay(audioStream: AudioStream) {
        info(this, "onPlay()")

        val hasAudioFocus = audioFocusManager.requestAudioFocus()
        if (!hasAudioFocus) {
            return
        }

        // release current tracker before play next
        releaseTracker(AudioTracker.RELEASE_REASON_PLAY_NEXT)

        // Locks are held before playback so the device stays awake while the stream loads.
        acquireLocks()
        audioPlayer.play(audioStream.url)

        // A tracker runs only when the stream names a tracker class that can be instantiated.
        val tracker = instantiateTracker(audioStream)
        if (tracker) {
            currentAudioTracker?.start(application, audioPlayer, audioStream.url)
        }
    }

    /**
     * State names are logged only when LOG_ENABLED is set; the session update always happens.
     */
    private fun notifyPlayingStateChanged(playerStateCompat: Int, currentAudioStream: AudioStream?) {
        if (LOG_ENABLED) when (playerStateCompat) {
            PlaybackStateCompat.STATE_STOPPED -> info(this, "notifyPlayingStateChanged: PlaybackStateCompat.STATE_STOPPED")
            PlaybackStateCompat.STATE_PAUSED -> info(this, "notifyPlayingStateChanged: PlaybackStateCompat.STATE_PAUSED")
            PlaybackStateCompat.STATE_PLAYING -> info(this, "notifyPlayingStateChanged: PlaybackStateCompat.STATE_PLAYING")
            PlaybackStateCompat.STATE_BUFFERING -> info(this, "notifyPlayingStateChanged: PlaybackStateCompat.STATE_BUFFERING")
            PlaybackStateCompat.STATE_CONNECTING -> info(this, "notifyPlayingStateChanged: PlaybackStateCompat.STATE_CONNECTING")
            else -> info(this, "notifyPlayingStateChanged: PlaybackStateCompat = $playerStateCompat")
        }
        mediaSessionController?.playbackStateChanged(playerStateCompat, currentAudioStream)
    }


    /**
     * Uses reflection, so the tracker class needs an accessible no-argument constructor; returns
     * false when the stream has no tracker class or creation throws.
     */
    private fun instantiateTracker(audioStream: AudioStream): Boolean {
        audioStream.audioTrackerClass?.also {
            try {
                currentAudioTracker = it.newInstance()
                return true
            } catch (exception: InstantiationException) {
                error(this, "instantiateTracker: ", exception)
            } catch (exception: IllegalAccessException) {
                error(this, "instantiateTracker: ", exception)
            }
        }
            return false
    }

    private fun onStopIntent(intent: Intent) {
        info(this, "onStopIntent() called with: intent = [$intent]")
        stop("onStopIntent")
    }

    /**
     * Listeners get STATE_ENDED with the current stream before it is cleared, then the session,
     * tracker, player, locks and focus are shut down in turn.
     */
    private fun stop(callerLogName: String) {
        info(this, "stop(caller = $callerLogName)")

        val bufferState = BufferState(audioPlayer.currentPosition, audioPlayer.bufferedPosition, audioPlayer.bufferedPercentage)
        // STATE_ENDED is sent with playWhenReady false before the player stops, so the buffer state
        // reflects the position at stop time.
        AudioPlayerCallback.newState(application, false, AudioPlayer.STATE_ENDED, currentAudioStream, bufferState, serviceReferenceId)
        notifyPlayingStateChanged(PlaybackStateCompat.STATE_STOPPED, currentAudioStream)
        releaseTracker(AudioTracker.RELEASE_REASON_PLAYER_STOPPED)
        audioPlayer.stop()
        releaseLocks()
        audioFocusManager.abandonAudioFocus()

        // Clearing the stream makes later resume, network and PLAY checks treat the service as
        // idle.
        currentAudioTracker = null
        currentAudioStream = null
    }

    /**
     * Example: with playlist [a, b], the first call plays a and leaves [b]; when a ends,
     * STATE_ENDED calls here again and b plays; the next call finds the list empty and releases
     * the locks.
     */
    private fun playNext() {
        info(this, "playNext()")

        if (playlist == null || playlist?.isEmpty() != false) {
            releaseLocks()
            return
        }

        currentAudioStream = playlist?.removeAt(0)
        currentAudioStream?.also {
            onPlay(it)
        }
    }

    /**
     * Every player state is forwarded to the tracker and broadcast with the current buffer state,
     * then mapped to a session state.
     */
    private fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        currentAudioTracker?.onPlayerStateChanged(playWhenReady, playbackState)

        val bufferState = BufferState(audioPlayer.currentPosition, audioPlayer.bufferedPosition, audioPlayer.bufferedPercentage)
        AudioPlayerCallback.newState(application,
                playWhenReady,
                playbackState,
                currentAudioStream,
                bufferState,
                serviceReferenceId)
        when (playbackState) {
            // STATE_IDLE is reported as paused while the session is already paused, and as stopped
            // otherwise.
            AudioPlayer.STATE_IDLE -> notifyPlayingStateChanged(if (isPaused()) PlaybackStateCompat.STATE_PAUSED else PlaybackStateCompat.STATE_STOPPED, currentAudioStream)
            // A finished track clears the stream and gives up focus; playNext then requests focus
            // again for the next stream.
            AudioPlayer.STATE_ENDED -> {
                notifyPlayingStateChanged(PlaybackStateCompat.STATE_STOPPED, currentAudioStream)
                releaseTracker(AudioTracker.RELEASE_REASON_TRACK_ENDED)
                currentAudioStream = null
                audioFocusManager.abandonAudioFocus()
                playNext()
            }
            AudioPlayer.STATE_PREPARING -> notifyPlayingStateChanged(PlaybackStateCompat.STATE_BUFFERING, currentAudioStream)
            // STATE_PREPARING and STATE_BUFFERING both map to buffering.
            AudioPlayer.STATE_BUFFERING -> notifyPlayingStateChanged(PlaybackStateCompat.STATE_BUFFERING, currentAudioStream)
            // Only playing is reported here; pauses reach the session through
            // onPausePlaybackWithoutLosingAudioFocus.
            AudioPlayer.STATE_PAUSED_OR_PLAYING -> {
                info(this, "STATE_PAUSED_OR_PLAYING : playWhenReady = $playWhenReady / isPaused() =${isPaused()}")
                if (playWhenReady) {
                    notifyPlayingStateChanged(PlaybackStateCompat.STATE_PLAYING, currentAudioStream)
                }
            }
        }
    }

    /**
     * Does nothing when no tracker is current; otherwise releases it with the reason and clears
     * the field.
     */
    private fun releaseTracker(reasonForRelease: Int) {
        currentAudioTracker?.also {
            it.release(reasonForRelease)
            when (reasonForRelease) {
                AudioTracker.RELEASE_REASON_PLAY_NEXT -> info(this, "Release Tracker / PLAY NEXT")
                AudioTracker.RELEASE_REASON_TRACK_ENDED -> info(this, "Release Tracker / Track Ended")
                AudioTracker.RELEASE_REASON_PLAYER_STOPPED -> info(this, "Release Tracker / Player Stop")
            }
            currentAudioTracker = null
        }
    }

    private fun acquireLocks() {
        lockManager.acquire()
    }

    private fun releaseLocks() {
        lockManager.release()
    }

    /**
     * A paused session means something else chose to pause, so network changes leave it alone.
     */
    private fun pauseOrResumeOnNetworkStateChange(connected: Boolean) {
        if (mediaSessionController?.playbackState?.let { it.state == PlaybackStateCompat.STATE_PAUSED } == true) {
            return
        }

        // Resumes only a pause this method made; the flag is cleared even when no stream is
        // current.
        if (connected && isInNetworkLostPause) {
            isInNetworkLostPause = false
            // resume if player was paused because of network loss
            if (currentAudioStream != null) {
                audioPlayer.resume()
            }
        } else if (!connected && !isInNetworkLostPause && currentAudioStream != null) {
            // Pauses only when a stream is current and no network pause is in place, so repeated
            // disconnects pause once.
            isInNetworkLostPause = true
            audioPlayer.pause()
        }
    }

    /**
     * Returns true when it handled the reconnect by replaying the current URL, which keeps
     * onNetworkStateChange from also resuming.
     */
    private fun restartStreamOnErrorConnected(connected: Boolean): Boolean {
        // if connection is available again, restart the stream by resetting the url
        if (connected && isPlayerErrorState) {
            isPlayerErrorState = false
            isInNetworkLostPause = false
            currentAudioStream?.let {
                audioPlayer.play(it.url)
            }
            return true
        }
        return false
    }

    /**
     * Returns true only when focus is granted and a stream is current; the session onPlay uses
     * false to fall back.
     */
    private fun onResumePlayback(): Boolean {
        if (audioFocusManager.requestAudioFocus() && currentAudioStream != null) {
            audioPlayer.resume()
            return true
        }
        return false
    }

    /**
     * A pause from the session gives up focus, so focus gain callbacks no longer arrive to resume
     * it.
     */
    private fun onPausePlayback() {
        audioFocusManager.abandonAudioFocus()
        onPausePlaybackWithoutLosingAudioFocus()
    }

    /**
     * Pauses and reports STATE_PAUSED, so later network changes and STATE_IDLE events treat the
     * session as paused.
     */
    private fun onPausePlaybackWithoutLosingAudioFocus() {
        audioPlayer.pause()
        notifyPlayingStateChanged(PlaybackStateCompat.STATE_PAUSED, currentAudioStream)
    }

    /**
     * Transport controls from the session; search and media id requests go to the media session
     * controller.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            super.onPlayFromSearch(query, extras)
            info(this, "onPlayFromSearch() called with: query = [$query], extras = [$extras]")
            mediaSessionController?.onPlayFromSearch(query, extras)
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            info(this, "onPlayFromMediaId() called with: mediaId = [$mediaId], extras = [$extras]")
            mediaSessionController?.onPlayFromMediaId(mediaId, extras)
        }

        // If nothing can be resumed and the device is in car UI mode, the controller is asked to
        // play its current item.
        override fun onPlay() {
            super.onPlay()
            if (!onResumePlayback() && CarUtil.isCarUiMode(applicationContext)) {
                mediaSessionController?.onPlayCurrent()
            }
        }

        override fun onSkipToNext() {
            super.onSkipToNext()
            mediaSessionController?.onSkipToNext()
        }

        override fun onSkipToPrevious() {
            super.onSkipToPrevious()
            mediaSessionController?.onSkipToPrevious()
        }

        override fun onPause() {
            super.onPause()
            onPausePlayback()
        }

        // A session stop also ends the service, using the newest start id.
        override fun onStop() {
            super.onStop()
            stop("mediaSessionCallback onStop")
            stopSelf(latestPlayServiceId)
        }
    }

    /**
     * Without a media provider a null root is returned, which refuses the browser connection.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        return if (mediaSessionController != null && mediaSessionController?.mediaProvider != null) {
            mediaSessionController?.mediaProvider?.onGetRoot(clientPackageName, clientUid, rootHints)
        } else null
    }

    /**
     * Children are loaded only when the controller has a media provider.
     */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        if (mediaSessionController != null && mediaSessionController?.mediaProvider != null) {
            mediaSessionController?.mediaProvider?.onLoadChildren(parentId, result)
        }
    }

    /**
     * Removing the app task stops playback and the service.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stop("taskRemoved")
        stopSelf()
    }

    /**
     * Shared constants and the logging switch.
     */
    companion object {
        /**
         * The default reference ID of the service.
         */
        const val ID = "audioService"

        /**
         * The volume when to [AudioManager.AUDIOFOCUS_GAIN].
         */
        const val VOLUME_FULL = 100

        /**
         * The volume when we [AudioManager.AUDIOFOCUS_LOSS_TRANSIENT].
         */
        const val VOLUME_DUCKED = 30

        /**
         * JvmStatic exposes the flag as a static field to Java callers.
         */
        @JvmStatic
        var LOG_ENABLED: Boolean = false
    }
}
