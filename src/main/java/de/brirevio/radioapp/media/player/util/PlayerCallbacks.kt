package de.brirevio.radioapp.media.player.util

import android.content.Context

import de.brirevio.radioapp.utils.IntentObservable

import io.reactivex.Observable

/**
 * Missing extras fall back to defaults: playWhenReady false, playbackState -1 and an empty service
 * ref.
 */
fun playerCallbacks(context: Context): Observable<PlaybackState> {
    return IntentObservable(context, "player.state", true).map { intent ->
        PlaybackState(
            intent.getBooleanExtra("player.extra.playWhenReady", false),
            intent.getIntExtra("player.extra.playbackState", -1),
            intent.getParcelableExtra("player.extra.data"),
            intent.getStringExtra("player.service.ref") ?: ""
        )

    }
}

/**
 * Keeps only events whose ref is "fileAudioService". Events without a ref become "" and are
 * dropped.
 */
fun filePlayerCallbacks(context: Context): Observable<PlaybackState> = playerCallbacks(context).filter { it.serviceReferenceID == "fileAudioService" }
