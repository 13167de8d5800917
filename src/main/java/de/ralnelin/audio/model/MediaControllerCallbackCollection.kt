/*
 * Fans out media controller callbacks to a list of registered listeners, so one object can be
 * given to the session controller while many receivers get its events. Each override first runs
 * the base implementation and then forwards the same arguments, nulls included, to every listener
 * in the order they were added. Listeners are registered and dropped through add, remove and
 * clear, which all work on one shared list.
 */
package de.ralnelin.audio.model

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import de.ralnelin.audio.MediaSessionController

class MediaControllerCallbackCollection : MediaSessionController.MediaControllerCallback() {

    /**
     * Plain list: a listener can be added twice, and then it receives each event twice.
     */
    private val mediaControllerCallbacks: MutableList<MediaSessionController.MediaControllerCallback> =
        mutableListOf()

    fun add(mediaControllerCallback: MediaSessionController.MediaControllerCallback) {
        mediaControllerCallbacks.add(mediaControllerCallback)
    }

    fun remove(mediaControllerCallback: MediaSessionController.MediaControllerCallback) {
        // Drops only the first equal entry; an unknown listener leaves the list unchanged.
        mediaControllerCallbacks.remove(mediaControllerCallback)
    }

    /**
     * After clearing, events still reach the base callback but no listener.
     */
    fun clear() {
        mediaControllerCallbacks.clear()
    }

    /**
     * Hands the possibly null session to each listener once the base class has handled it.
     */
    override fun onMediaSession(mediaSessionCompat: MediaSessionCompat?) {
        super.onMediaSession(mediaSessionCompat)
        for (i in mediaControllerCallbacks.indices) {
            mediaControllerCallbacks[i].onMediaSession(mediaSessionCompat)
        }
    }

    override fun onSessionDestroyed() {
        super.onSessionDestroyed()
        mediaControllerCallbacks.forEach {
            it.onSessionDestroyed()
        }
    }

    override fun onSessionEvent(event: String?, extras: Bundle?) {
        super.onSessionEvent(event, extras)
        mediaControllerCallbacks.forEach {
            it.onSessionEvent(event, extras)
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)
        mediaControllerCallbacks.forEach {
            it.onPlaybackStateChanged(state)
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        super.onMetadataChanged(metadata)
        mediaControllerCallbacks.forEach {
            it.onMetadataChanged(metadata)
        }
    }

    override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        super.onQueueChanged(queue)
        mediaControllerCallbacks.forEach {
            it.onQueueChanged(queue)
        }
    }

    override fun onQueueTitleChanged(title: CharSequence?) {
        super.onQueueTitleChanged(title)
        mediaControllerCallbacks.forEach {
            it.onQueueTitleChanged(title)
        }
    }

    override fun onExtrasChanged(extras: Bundle?) {
        super.onExtrasChanged(extras)
        mediaControllerCallbacks.forEach {
            it.onExtrasChanged(extras)
        }
    }

    override fun onAudioInfoChanged(info: MediaControllerCompat.PlaybackInfo?) {
        super.onAudioInfoChanged(info)
        mediaControllerCallbacks.forEach {
            it.onAudioInfoChanged(info)
        }
    }

    /**
     * Tells each listener that the remote controller process has died.
     */
    override fun binderDied() {
        super.binderDied()
        mediaControllerCallbacks.forEach {
            it.binderDied()
        }
    }
}
