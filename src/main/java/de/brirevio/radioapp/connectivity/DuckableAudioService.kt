package de.brirevio.radioapp.connectivity

import android.content.Context
import android.content.Intent

import de.ralnelin.audio.AudioComponent
import de.ralnelin.audio.AudioComponentProvider
import de.ralnelin.audio.AudioService
import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.player.AudioPlayerAction

/**
 * Override the [AudioService] with a unique id so we can create another instance of the
 * player and use it in different areas.
 */
class DuckableAudioService : AudioService() {
  /**
   * Resolved on first use; fails with IllegalArgumentException if the application does not
   * implement AudioComponentProvider.
   */
  override val audioComponent: AudioComponent by lazy {
    (application as? AudioComponentProvider
      ?: throw IllegalArgumentException("Service depends on AudioComponent. implement AudioComponentProvider in your application."))
      .provideFileAudioComponent()
  }

  override val audioFocusDuration: Int = 3

  override val serviceReferenceId: String = ID

  companion object {
    const val ID = "fileAudioService"

    /**
     * Call this to play an audio stream.
     */
    fun play(context: Context, audioStream: AudioStream) {
      val intent = Intent(context.applicationContext, DuckableAudioService::class.java)
        .setAction(AudioPlayerAction.PLAY)
        .putExtra(AudioPlayerAction.EXTRA_DATA, arrayListOf(audioStream))

      sendActionToAudioService(context, intent)
    }

    /**
     * Call this to stop any ongoing audio.
     */
    fun stop(context: Context) {
      // Stop carries no extras; only the action distinguishes it from play.
      val intent = Intent(context.applicationContext, DuckableAudioService::class.java)
        .setAction(AudioPlayerAction.STOP)

      sendActionToAudioService(context, intent)
    }

    private fun sendActionToAudioService(context: Context, intent: Intent) {
      context.startService(intent)
    }
  }
}
