package de.brirevio.radioapp.connectivity.interfaces

import androidx.lifecycle.LiveData
import de.brirevio.radioapp.media.player.model.AudioPlaybackUpdateEvent

/**
 * Controller cares of restricted connectivity states
 * Provides warning events by livedata
 */
interface RestrictedConnectivityController {
    /**
     * Observable of warning events related to audio playback
     */
    val warningAudioPlaybackObservable: LiveData<AudioPlaybackUpdateEvent>
}
