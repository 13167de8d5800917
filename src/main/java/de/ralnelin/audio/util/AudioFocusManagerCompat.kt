/*
 * Requests and abandons audio focus through AudioManager, choosing once at construction between
 * the AudioFocusRequest API and the older listener-and-stream API by SDK level. Both
 * implementations are inner classes, so they share the outer audioManager, listener and
 * durationHint. Each requestAudioFocus should be paired with abandonAudioFocus on the same
 * instance, so that the matching request or listener is the one released.
 */
package de.ralnelin.audio.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

class AudioFocusManagerCompat(
    context: Context,
    private val listener: AudioManager.OnAudioFocusChangeListener,
    private val streamType: Int = AudioManager.STREAM_MUSIC,
    private val durationHint: Int = AudioManager.AUDIOFOCUS_GAIN
) : AudioFocusManager {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * The request-based path is chosen only when SDK_INT is strictly greater than O. Otherwise the
     * deprecated calls are used.
     */
    private val implementation = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
        OreoAudioFocusManager()
    } else {
        DefaultAudioFocusManager()
    }

    override fun requestAudioFocus(): Boolean {
        return implementation.requestAudioFocus()
    }

    override fun abandonAudioFocus() {
        implementation.abandonAudioFocus()
    }

    inner class OreoAudioFocusManager : AudioFocusManager {

        /**
         * The request is built lazily on first use and then reused, so abandonAudioFocusRequest
         * gets the same object that was passed to requestAudioFocus.
         */
        @delegate:RequiresApi(Build.VERSION_CODES.O)
        private val request by lazy {
            AudioFocusRequest.Builder(durationHint)
                .setAudioAttributes(
                    AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_MEDIA)
                        setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        build()
                    }
                )
                .setOnAudioFocusChangeListener(listener)
                .build()
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun requestAudioFocus(): Boolean {
            // Any result other than AUDIOFOCUS_REQUEST_GRANTED, such as a failed request, gives
            // false.
            return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun abandonAudioFocus() {
            audioManager.abandonAudioFocusRequest(request)
        }
    }

    inner class DefaultAudioFocusManager : AudioFocusManager {
        override fun requestAudioFocus(): Boolean {
            @Suppress("DEPRECATION")
            return audioManager.requestAudioFocus(listener, streamType, durationHint) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }

        override fun abandonAudioFocus() {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(listener)
        }
    }
}
