package de.brirevio.radioapp.controller

import androidx.annotation.WorkerThread
import androidx.fragment.app.FragmentActivity
import de.ralnelin.advertisement.capping.CappingException
import de.ralnelin.advertisement.prestream.ForceInstreamAdvertisementException
import de.ralnelin.advertisement.prestream.IPrestreamPlayback
import de.ralnelin.advertisement.prestream.UnknownPrestreamTypeException
import de.ralnelin.audio.player.AudioPlayerListener
import java.io.IOException

/**
 * Extends AudioPlayerListener, so the controller itself can receive audio player events.
 */
interface PrestreamController : AudioPlayerListener {

    /**
     * true, if the prestream ad is capped
     */
    val isPrestreamCapped: Boolean

    var prestreamControllerActivity: FragmentActivity?

    /**
     * @param prestreamPlayback: prestream playback to be started
     * @param callbacks: prestream callbacks
     */
    @WorkerThread
    fun startPrestreamPlayback(
        prestreamPlayback: IPrestreamPlayback,
        callbacks: IPrestreamPlayback.Callback
    )

    /**
     * Notifies about prestream shown.
     * After this call, all conditions which leads to a capped state of prestream ad will produce a [isPrestreamCapped] == true
     */
    fun notifyPrestreamAdShown()

    /**
     * handles press on back button
     */
    fun handleOnBackPressed(): Boolean
    /**
     * aborts the running prestream
     */
    fun abortPrestream(): Boolean

    @WorkerThread
    @Throws(
        CappingException::class,
        ForceInstreamAdvertisementException::class,
        UnknownPrestreamTypeException::class,
        IOException::class
    )
    /**
     * Only this variant declares CappingException. The fallback variant below declares the other
     * three.
     */
    fun createNextPreStreamPlayback(): IPrestreamPlayback

    @WorkerThread
    @Throws(
        UnknownPrestreamTypeException::class,
        ForceInstreamAdvertisementException::class,
        IOException::class
    )
    fun createNextFallbackPreStreamPlayback(): IPrestreamPlayback

    /**
     * The category keys repeat AdvertisementController's values as separate literals. Only
     * AD_CONTENT_TYPE_PRESTREAM refers back to it.
     */
    companion object {
        /**
         * key: string of category, which holds the default data, if no media matches the given category, default might be provided
         */
        val CATEGORY_KEY__DEFAULT = "default"

        /**
         * key: string of category, which should be used, if no media was found to match the requested category or if no default was found
         */
        val CATEGORY_KEY__FALLBACK = "fallback"

        val AD_CONTENT_TYPE_PRESTREAM = AdvertisementController.AD_CONTENT_TYPE_PRESTREAM
    }
}
