/*
 * Builds intents carrying player commands and starts one of two services with them. Single-stream
 * play picks FileAudioService or AudioService from the stream's useFileService flag. List play,
 * stop and state requests always go to AudioService, and stopFileService goes only to
 * FileAudioService.
 */
package de.ralnelin.audio.player

import android.content.Context
import android.content.Intent
import de.ralnelin.audio.AudioService
import de.ralnelin.audio.FileAudioService
import de.ralnelin.audio.model.AudioStream

object AudioPlayerAction {
    @JvmField val STOP = "player.stop"
    @JvmField val PLAY = "player.play"
    @JvmField val REQUEST_PLAYBACK_STATE = "player.request.state"
    @JvmField val EXTRA_DATA = "data"

    /**
     * useFileService defaults to false, so callers that omit it reach AudioService.
     */
    private fun createIntent(context: Context, useFileService: Boolean = false): Intent {
        return if (useFileService)
            Intent(context.applicationContext, FileAudioService::class.java)
        else
            Intent(context.applicationContext, AudioService::class.java)
    }

    private fun sendActionToAudioService(context: Context, intent: Intent) {
        // Every action goes through startService, so the target service is started if it is not
        // running, and then it receives the intent.
        context.startService(intent)
    }

    fun play(context: Context, audioStream: AudioStream) {
        // Wraps the single stream in a list so the service finds the same EXTRA_DATA shape as from
        // the list overload.
        val audioStreamList = ArrayList<AudioStream>()
        audioStreamList.add(audioStream)

        val intent = createIntent(context, audioStream.useFileService)
        intent.action = AudioPlayerAction.PLAY
        intent.putExtra(AudioPlayerAction.EXTRA_DATA, audioStreamList)
        sendActionToAudioService(context, intent)
    }

    fun play(context: Context, audioStreams: ArrayList<AudioStream>) {
        // Always targets AudioService, whatever the useFileService flag of each stream is.
        val intent = createIntent(context)
        intent.action = AudioPlayerAction.PLAY
        intent.putExtra(AudioPlayerAction.EXTRA_DATA, audioStreams)
        sendActionToAudioService(context, intent)
    }

    fun stop(context: Context) {
        val intent = createIntent(context)
        intent.action = AudioPlayerAction.STOP
        sendActionToAudioService(context, intent)
    }

    fun stopFileService(context: Context) {
        val intent = createIntent(context, true)
        intent.action = AudioPlayerAction.STOP
        sendActionToAudioService(context, intent)
    }

    /**
     * Only AudioService is asked, and nothing is returned here.
     */
    fun requestCurrentState(context: Context) {
        val intent = createIntent(context)
        intent.action = AudioPlayerAction.REQUEST_PLAYBACK_STATE
        sendActionToAudioService(context, intent)
    }
}
