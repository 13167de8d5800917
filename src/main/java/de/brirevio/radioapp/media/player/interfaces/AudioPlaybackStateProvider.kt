/*
 * Exposes a stream of playback update events, each pairing a playback state with network
 * connectivity.
 */
package de.brirevio.radioapp.media.player.interfaces

import de.brirevio.radioapp.media.player.model.AudioPlaybackUpdateEvent

import io.reactivex.Observable

interface AudioPlaybackStateProvider {

    val playbackStateObservable: Observable<AudioPlaybackUpdateEvent>

}
