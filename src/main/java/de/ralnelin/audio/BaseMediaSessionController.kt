/*
 * Shared media session handling for a controller of items of type T. createMediaSession builds a
 * session but does not keep it. onMediaSession attaches it, re-applies stored metadata, wires the
 * callback collection to its controller and activates it. Metadata and playback state are cached
 * in fields so they survive session swaps, and playback state changes drive subclass hooks that
 * start, pause or stop metadata updates. Playing by media id resolves the item through
 * mediaProvider before handing it to onPlay.
 */
package de.ralnelin.audio

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.annotation.CallSuper

import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.model.MediaControllerCallbackCollection

abstract class BaseMediaSessionController<T> : MediaSessionController<T> {

    private var mediaSessionCompat: MediaSessionCompat? = null
    /**
     * Last metadata passed to updateMetadata, kept so restoreMetaData can apply it to a newly
     * attached session.
     */
    protected var metaData: MediaMetadataCompat? = null

    override var playbackState: PlaybackStateCompat? = null

    override val mediaSession: MediaSessionCompat?
        get() = mediaSessionCompat

    private val mediaControllerCallbackCollection: MediaControllerCallbackCollection = MediaControllerCallbackCollection()


    override fun createMediaSession(context: Context): MediaSessionCompat {
        val session = MediaSessionCompat(context, "audio player session")
        playbackState = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0,
                1.0f).build()
        session.setPlaybackState(playbackState)
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        return session
    }

    override fun onMediaSession(mediaSessionCompat: MediaSessionCompat?) {
        // Detaches the callback collection from the previous session's controller before the swap,
        // so it is never registered on two sessions; a null argument therefore only detaches.
        this.mediaSessionCompat?.controller?.unregisterCallback(mediaControllerCallbackCollection)
        this.mediaSessionCompat = mediaSessionCompat
        mediaControllerCallbackCollection.onMediaSession(mediaSessionCompat)

        mediaSessionCompat?.let {
            restoreMetaData()
            it.controller.registerCallback(mediaControllerCallbackCollection)
            it.isActive = true
        }
    }

    protected open fun restoreMetaData() {
        metaData?.let { mediaSessionCompat?.setMetadata(it) }
    }

    override fun updateMetadata(metaData: MediaMetadataCompat?) {
        val oldMeta = this.metaData
        // Carries the old album art bitmap over when the new metadata has none but names the same
        // art URI. For example, if the old metadata has ART_URI u and ART bitmap b and the new one
        // has only ART_URI u, the stored metadata is the new one plus ART b; if the new one names
        // URI v or has no URI, it is used as given.
        val newMeta = if ((metaData != null)
                && !metaData.containsKey(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
                && oldMeta != null
                && oldMeta.containsKey(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
                && oldMeta.containsKey(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
                && oldMeta.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) == metaData.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)) {
            MediaMetadataCompat.Builder(metaData).putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    oldMeta.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
            ).build()
        } else {
            metaData
        }

        this.metaData = newMeta
        mediaSessionCompat?.setMetadata(newMeta)
    }

    @CallSuper
    override fun playbackStateChanged(newPlaybackState: Int, audioStream: AudioStream?) {
        updatePlaybackState(newPlaybackState)

        // Other states, such as buffering, leave the metadata update job as it is.
        when (newPlaybackState) {
            PlaybackStateCompat.STATE_PLAYING -> startMetaDataUpdateJob()
            PlaybackStateCompat.STATE_PAUSED -> pauseMetaDataUpdateJob()
            PlaybackStateCompat.STATE_ERROR, PlaybackStateCompat.STATE_STOPPED -> stopMetaDataUpdateJob()
        }
    }

    @CallSuper
    protected open fun updatePlaybackState(playbackState: Int) {
        // Position is always reported as 0 at speed 1 with a fixed set of transport actions, and
        // the field is updated even when no session is attached.
        this.playbackState = PlaybackStateCompat.Builder()
                .setState(playbackState, 0L, 1f)
                .setActions(PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .build()
        mediaSession?.setPlaybackState(this.playbackState)
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        // A null item from the provider is still passed on to onPlay.
        onPlay(mediaProvider.getMediaItem(mediaId, extras), extras)
    }

    abstract fun onPlay(mediaItem: T?, extras: Bundle?)

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
    }

    protected abstract fun startMetaDataUpdateJob()

    protected abstract fun pauseMetaDataUpdateJob()

    protected abstract fun stopMetaDataUpdateJob()


    override fun addMediaControllerCallback(mediaControllerCallback: MediaSessionController.MediaControllerCallback) {
        mediaControllerCallbackCollection.add(mediaControllerCallback)
    }

    override fun removeMediaControllerCallback(mediaControllerCallback: MediaSessionController.MediaControllerCallback) {
        mediaControllerCallbackCollection.remove(mediaControllerCallback)
    }

    @CallSuper
    override fun release() {
        mediaControllerCallbackCollection.clear()
    }
}
