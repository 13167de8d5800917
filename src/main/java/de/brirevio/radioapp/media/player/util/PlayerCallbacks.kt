/*
 * Turns playback-state broadcast intents into PlaybackState objects and offers a variant limited
 * to the file audio service.
 */
package de.brirevio.radioapp.media.player.util

import android.content.Context

import de.ralnelin.audio.FileAudioService
import de.ralnelin.audio.player.AudioPlayerCallback

import de.brirevio.radioapp.utils.IntentObservable

import io.reactivex.Observable

fun playerCallbacks(context: Context): Observable<PlaybackState> {
    // Missing extras fall back to false, -1, a null stream and an empty reference, so a sparse
    // intent still yields an event instead of failing the stream.
    return IntentObservable(context, AudioPlayerCallback.PLAYBACK_STATE, true).map { intent ->
        PlaybackState(
            intent.getBooleanExtra(AudioPlayerCallback.EXTRA_PLAY_WHEN_READY, false),
            intent.getIntExtra(AudioPlayerCallback.EXTRA_PLAYBACK_STATE, -1),
            intent.getParcelableExtra(AudioPlayerCallback.EXTRA_DATA),
            intent.getStringExtra(AudioPlayerCallback.EXTRA_SERVICE_REFERENCE) ?: ""
        )

    }
}

fun filePlayerCallbacks(context: Context): Observable<PlaybackState> = playerCallbacks(context).filter { it.serviceReferenceID == FileAudioService.ID }
