/*
 * Fans each tracking call out to every injected controller, ordered by ascending map key. URL
 * interception is chained, so each controller sees the URL as rewritten by the ones before it.
 * With an empty map every call does nothing, and the original URL comes back.
 */
package de.brirevio.radioapp.tracking

import de.ralnelin.audio.player.AudioPlayer
import de.brirevio.radioapp.domain.model.ActionTracking
import de.brirevio.radioapp.domain.model.PlayStartupData
import de.brirevio.radioapp.domain.model.ScreenTracking
import de.brirevio.radioapp.tracking.base.TrackingController
import de.brirevio.radioapp.utils.Logger
import javax.inject.Inject

/**
 * JvmSuppressWildcards keeps the Java signature as Map<Integer, TrackingController> without a
 * wildcard, so the injected map type matches exactly.
 */
class MultiTrackingController @Inject constructor(trackingControllers: Map<Int, @JvmSuppressWildcards TrackingController>) :
    TrackingController, Logger {

    private var controller: List<TrackingController>

    init {
        // Keys only fix order: {2: A, 1: B} becomes [B, A], and a Map cannot hold duplicate keys.
        controller = trackingControllers.toList().sortedBy { it.first }.map { it.second }.toList()
    }

    override fun trackScreen(screenTracking: ScreenTracking) {
        controller.forEach {
            it.trackScreen(screenTracking)
        }
    }

    override fun trackAction(action: ActionTracking) {
        controller.forEach { it.trackAction(action) }
    }

    override fun enabled() {
        controller.forEach { it.enabled() }
    }

    override fun disabled() {
        controller.forEach { it.disabled() }
    }

    override fun audioPlayerCreated(player: AudioPlayer) {
        controller.forEach { it.audioPlayerCreated(player) }
    }

    override fun interceptAudioStreamUrl(playStartupData: PlayStartupData, streamUrl: String): String {
        info("Intercept url: original=[$streamUrl]")
        // Given "u", if A appends "?a=1" and B then appends "&b=2", the result is "u?a=1&b=2".
        return controller.fold(streamUrl) { intercepted, tracking ->
            // in case of multiple trackers we have to apply the interception repeatedly
            tracking.interceptAudioStreamUrl(playStartupData, intercepted).also { intercepted ->
                info("Intercept url: instance={${tracking.javaClass.simpleName}] intercepted=[$intercepted]")
            }
        }
    }
}
