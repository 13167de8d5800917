/*
 * Wraps a required local AudioPlayer and sends playback to a Cast receiver whenever a CastSession
 * is present; otherwise it uses the local player. In play the local player always loads the uri
 * first, and it is paused if a session exists, so it can resume after a disconnect. Connection
 * callbacks swap castSession. Events from the local player and remote status updates both go out
 * to the same listener list. currentStreamUri and playWhenReady decide whether connecting reloads
 * the stream remotely and whether disconnecting resumes locally.
 */
package de.ralnelin.audio.player.chromecast

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import de.ralnelin.android.logger.error
import de.ralnelin.android.logger.info
import de.ralnelin.audio.player.AudioPlayer
import de.ralnelin.audio.player.AudioPlayerListener

class ChromeCastAudioPlayer(localAudioPlayer: AudioPlayer?, chromeCastController: ChromeCastController?) :
        RemoteMediaClient.Callback(), ChromeCastCallbacks, AudioPlayer {
    companion object {
        private val TAG = "ChromeCastAudioPlayer"
        private const val UPDATE_METADATA_NAMESPACE = "urn:x-cast:de.ralnelin.audio.songinfo"
    }

    /**
     * Never null after init, because the constructor throws NullPointerException otherwise.
     */
    private val localAudioPlayer: AudioPlayer
    override var playWhenReady = false
    /**
     * Set by play and cleared by stop. Non-null means there is a stream to move between local and
     * remote playback.
     */
    private var currentStreamUri: Uri? = null
    /**
     * Kept from onUpdateMediaMetadata and attached to the MediaInfo built by the next play.
     */
    private var mediaMetadata: MediaMetadata? = null
    private var castSession: CastSession? = null
    private val audioPlayerListeners = ArrayList<AudioPlayerListener>()
    /**
     * Relays local player events to this class's listeners, so they receive local events the same
     * way as remote ones.
     */
    private val localAudioPlayerListener = object : AudioPlayerListener {
        override fun onPlayerError() {
            this@ChromeCastAudioPlayer.onPlayerError()
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            this@ChromeCastAudioPlayer.onPlayerStateChanged(playWhenReady, playbackState)
        }
    }

    init {
        if(localAudioPlayer == null) {
            throw  NullPointerException("ChromeCastAudioPlayer exepect an local Audioplayer")
        }

        this.localAudioPlayer = localAudioPlayer
        localAudioPlayer.addListener(this.localAudioPlayerListener)

        // castSession starts null, so calls go to the local player until onConnected supplies a
        // session.
        if(chromeCastController != null) {
            castSession = chromeCastController.castSession
            chromeCastController.addConnectionListener(this)
        }
    }

    override fun onConnected(session: CastSession?) {
        castSession = session

        // Moves the current stream to the new session by replaying it. play pauses the local
        // player and loads the uri remotely.
        if (castSession != null && currentStreamUri != null) {
            play(currentStreamUri!!)
        }
    }

    override fun onDisconnected() {
        castSession = null

        // Resumes locally only if playback was wanted at disconnect. After pause, for example,
        // playWhenReady is false and nothing restarts.
        if (currentStreamUri != null && playWhenReady) {
            localAudioPlayer.resume()
        }
    }

    override fun play(uri: Uri) {
        playWhenReady = true
        currentStreamUri = uri
        // The local player always gets the uri, even when casting, so it can take over on
        // disconnect.
        localAudioPlayer.play(uri)

        if (castSession != null) {
            // Paused rather than stopped, so onDisconnected can resume it.
            localAudioPlayer.pause()

            val remoteMediaClient = castSession!!.remoteMediaClient
            // Registered so that onStatusUpdated reports remote state changes to the listeners.
            remoteMediaClient.registerCallback(this)

            val mediaLoadOptions = MediaLoadOptions.Builder().setAutoplay(true).build()
            remoteMediaClient.load(constructMediaInfo(uri), mediaLoadOptions)

            // Listeners get PREPARING at once; later remote states arrive through onStatusUpdated.
            onPlayerStateChanged(true, AudioPlayer.STATE_PREPARING)
        }
    }

    override fun stop() {
        // Clearing the uri keeps onConnected, onDisconnected and onUpdateMediaMetadata from acting
        // on the old stream.
        currentStreamUri = null

        localAudioPlayer.stop()
        if(castSession != null) {
            val remoteMediaClient = castSession!!.remoteMediaClient
            remoteMediaClient?.stop()

            onPlayerStateChanged(true, AudioPlayer.STATE_IDLE)
        }
    }

    override var volume: Int
        get() = localAudioPlayer.volume
        set(volume) {
        localAudioPlayer.volume = volume

        if (castSession != null) {
            val remoteMediaClient = castSession!!.remoteMediaClient
            // Scales 0..100 to the receiver's 0.0..1.0 range; for example, 75 becomes 0.75.
            val volumeF = volume / 100f
            remoteMediaClient?.setStreamVolume(volumeF.toDouble())
        }
    }

    override fun destroy() {
        if(castSession != null) {
            val remoteMediaClient = castSession!!.remoteMediaClient
            // Undoes the callback registration made in play.
            remoteMediaClient?.unregisterCallback(this)
        }

        localAudioPlayer.destroy()
    }

    private fun constructMediaInfo(uri: Uri): MediaInfo {


        return MediaInfo.Builder(uri.toString())
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setContentType("audio/aac")
                .setMetadata(mediaMetadata)
                .build()
    }

    /**
     * Stores the metadata for the next load. While an active stream is being cast, it also sends
     * the metadata as JSON on the custom namespace, and null metadata sends an empty string.
     */
    override fun onUpdateMediaMetadata(mediaMetadata: MediaMetadata?) {
        this.mediaMetadata = mediaMetadata

        if(currentStreamUri != null && playWhenReady && castSession != null) {
            val message = this.mediaMetadata?.toJson() ?: ""
            castSession?.sendMessage(UPDATE_METADATA_NAMESPACE, message.toString())
        }
    }

    override fun resume() {
        playWhenReady = true

        if(castSession != null) {
            // With a session, only the receiver is told to play; the local player stays paused.
            var remoteMediaClient: RemoteMediaClient? = null

            if (castSession != null) {
                remoteMediaClient = castSession!!.remoteMediaClient
            }

            remoteMediaClient?.play()

            onPlayerStateChanged(true, AudioPlayer.STATE_PREPARING)
        }
        else {
            localAudioPlayer.resume()
        }
    }

    override fun pause() {
        playWhenReady = false

        if(castSession != null) {
            var remoteMediaClient: RemoteMediaClient? = null

            if (castSession != null) {
                remoteMediaClient = castSession!!.remoteMediaClient
            }

            remoteMediaClient?.pause()

            // Listeners receive IDLE, not a paused state, after a remote pause.
            onPlayerStateChanged(false, AudioPlayer.STATE_IDLE)
        }
        else {
            localAudioPlayer.pause()
        }
    }

    /**
     * Loops by index up to a size read once, so a listener added during the loop is first called
     * on the next event.
     */
    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val length = this.audioPlayerListeners.size
        for(i in 0 until length) {
            val audioPlayerListener = audioPlayerListeners[i]
            audioPlayerListener.onPlayerStateChanged(playWhenReady, playbackState)
        }
    }

    /**
     * Logs the exception, then notifies listeners the same way as a local error.
     */
    fun onPlayerError(e: Exception) {
        error(this, "onPlayerError: ", e)
        this.onPlayerError()
    }

    fun onPlayerError() {
        val length = this.audioPlayerListeners.size
        for(i in 0 until length) {
            val audioPlayerListener = audioPlayerListeners[i]
            audioPlayerListener.onPlayerError()
        }
    }

    override fun addListener(audioPlayerListener: AudioPlayerListener) {
        audioPlayerListeners.add(audioPlayerListener)
    }

    override fun removeListener(audioPlayerListener: AudioPlayerListener) {
        audioPlayerListeners.remove(audioPlayerListener)
    }

    /**
     * Uses the remote stream duration whenever the session has a media client, and the local
     * player's otherwise.
     */
    override val duration: Long get() {
        if (castSession != null) {
            val remoteMediaClient = castSession!!.remoteMediaClient
            if (remoteMediaClient != null) {
                return remoteMediaClient!!.streamDuration
            }
        }

        return localAudioPlayer.duration
    }

    override val currentPosition: Long get() {
        if (castSession != null) {
            val remoteMediaClient = castSession!!.remoteMediaClient
            if (remoteMediaClient != null) {
                return remoteMediaClient!!.approximateStreamPosition
            }
        }

        return localAudioPlayer.currentPosition
    }

    /**
     * Buffering values always come from the local player, even while casting.
     */
    override val bufferedPosition: Long
        get() = localAudioPlayer.bufferedPosition

    override val bufferedPercentage: Int
        get() = localAudioPlayer.bufferedPercentage

    override val playbackState: Int get() {
        if (castSession != null) {
            val remoteMediaClient = castSession!!.remoteMediaClient
            if (remoteMediaClient != null) {
                // The returned state comes from PlayerStateAdapter.getState, given the remote idle
                // reason and player state.
                return PlayerStateAdapter.getState(remoteMediaClient!!.idleReason, remoteMediaClient!!.playerState)
            }

            // A session without a media client counts as idle.
            return AudioPlayer.STATE_IDLE
        }

        return localAudioPlayer.playbackState
    }

    override fun onStatusUpdated() {
        info(this, "onStatusUpdated() called")
        // Forwards remote status changes with the stored playWhenReady and the state read back
        // through playbackState.
        onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onMetadataUpdated() {
        info(this, "onMetadataUpdated() called")
    }

    override fun onQueueStatusUpdated() {
        info(this, "onQueueStatusUpdated() called")
    }

    override fun onPreloadStatusUpdated() {
        info(this, "onPreloadStatusUpdated() called")
    }

    override fun onAdBreakStatusUpdated() {
        // Do nothing
    }

    override fun onSendingRemoteMediaRequest() {
        // Do nothing
    }
}
