/*
 * Sends player events as LocalBroadcastManager broadcasts, so they stay within the app process,
 * and gives receivers a matching filter. Both state methods build identical PLAYBACK_STATE
 * intents, so a receiver cannot tell a new state from a current-state report by action or extras.
 * Error broadcasts carry no extras.
 */
package de.ralnelin.audio.player

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.model.BufferState

object AudioPlayerCallback {
    @JvmField val PLAYBACK_STATE = "player.state"
    @JvmField val ERROR = "player.error"
    @JvmField val EXTRA_PLAY_WHEN_READY  = "player.extra.playWhenReady"
    @JvmField val EXTRA_PLAYBACK_STATE  = "player.extra.playbackState"
    @JvmField val EXTRA_DATA  = "player.extra.data"
    @JvmField val EXTRA_BUFFER_STATE = "player.extra.bufferState"
    @JvmField val EXTRA_SERVICE_REFERENCE  = "player.service.ref"

    /*
     * CREATE INTENT FILTER
     */
    fun createIntentFilter() : IntentFilter {
        // The filter covers both actions sent from here, ERROR and PLAYBACK_STATE, so a receiver
        // registered with it gets every broadcast this object sends.
        val intentFilter = IntentFilter(AudioPlayerCallback.ERROR)
        intentFilter.addAction(AudioPlayerCallback.PLAYBACK_STATE)
        return intentFilter
    }

    private fun sendBroadcast(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun error(context: Context) {
        val intent = Intent(AudioPlayerCallback.ERROR)
        sendBroadcast(context, intent)
    }

    /**
     * NEW STATE
     */
    fun newState(context: Context, playWhenReady: Boolean, playbackState: Int, audioStream: AudioStream?, bufferState: BufferState?, serviceReference: String) {
        val intent = Intent(AudioPlayerCallback.PLAYBACK_STATE)
        intent.putExtra(AudioPlayerCallback.EXTRA_PLAY_WHEN_READY, playWhenReady)
        intent.putExtra(AudioPlayerCallback.EXTRA_PLAYBACK_STATE, playbackState)
        // audioStream and bufferState may be null and are put as they are, so receivers reading
        // EXTRA_DATA or EXTRA_BUFFER_STATE must handle a missing value.
        intent.putExtra(AudioPlayerCallback.EXTRA_DATA, audioStream)
        intent.putExtra(AudioPlayerCallback.EXTRA_BUFFER_STATE, bufferState)
        intent.putExtra(AudioPlayerCallback.EXTRA_SERVICE_REFERENCE, serviceReference)

        sendBroadcast(context, intent)
    }

    /**
     * CURRENT STATE
     */
    fun currentState(context: Context, playWhenReady: Boolean, playbackState: Int, audioStream: AudioStream?, bufferState: BufferState?, serviceReference: String) {
        // The action and extras are the same as in newState, so receivers handle both the same
        // way.
        val intent = Intent(AudioPlayerCallback.PLAYBACK_STATE)
        intent.putExtra(AudioPlayerCallback.EXTRA_PLAY_WHEN_READY, playWhenReady)
        intent.putExtra(AudioPlayerCallback.EXTRA_PLAYBACK_STATE, playbackState)
        intent.putExtra(AudioPlayerCallback.EXTRA_DATA, audioStream)
        intent.putExtra(AudioPlayerCallback.EXTRA_BUFFER_STATE, bufferState)
        intent.putExtra(AudioPlayerCallback.EXTRA_SERVICE_REFERENCE, serviceReference)

        sendBroadcast(context, intent)
    }
}
