/*
 * Contract between the audio player and a media session for items of type T. An implementation
 * creates the session and is told when one is attached or detached. It pushes metadata and
 * playback state to that session and answers transport requests. Item lookup and browse tree
 * answers come from the MediaProvider it holds.
 */
package de.ralnelin.audio

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import de.ralnelin.audio.model.AudioStream

interface MediaSessionController<T> {

    var mediaProvider: MediaProvider<T>

    val playbackState: PlaybackStateCompat?

    val mediaSession: MediaSessionCompat?

    fun createMediaSession(context: Context): MediaSessionCompat

    fun onMediaSession(mediaSessionCompat: MediaSessionCompat?)

    fun updateMetadata(metaData: MediaMetadataCompat?)

    /**
     * newPlaybackState takes PlaybackStateCompat state constants, which the base implementation
     * switches on.
     */
    fun playbackStateChanged(newPlaybackState: Int, audioStream: AudioStream?)

    fun onPlayCurrent()

    fun onPlayFromMediaId(mediaId: String?, extras: Bundle?)

    fun onPlayFromSearch(query: String?, extras: Bundle?)

    fun onSkipToNext()

    fun onSkipToPrevious()

    fun addMediaControllerCallback(mediaControllerCallback: MediaControllerCallback)

    fun removeMediaControllerCallback(mediaControllerCallback: MediaControllerCallback)

    fun release()

    /**
     * Controller callback with an extra hook for the session being attached or detached, which
     * does nothing by default.
     */
    abstract class MediaControllerCallback : MediaControllerCompat.Callback() {
        open fun onMediaSession(mediaSessionCompat: MediaSessionCompat?) {

        }
    }

    /**
     * Source of items for playback and of browse tree answers for a MediaBrowserServiceCompat.
     */
    interface MediaProvider<T> {

        /**
         * Both arguments may be null; null when no item matches.
         */
        fun getMediaItem(mediaId: String?, extras: Bundle?): T?

        fun onGetRoot(clientPackageName: String, clientUid: Int,
                      rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot?

        fun onLoadChildren(parentId: String,
                           result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>)

        companion object {
            const val MEDIA_ID_ROOT = "__ROOT__"
        }
    }
}
