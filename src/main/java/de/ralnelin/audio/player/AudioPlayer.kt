package de.ralnelin.audio.player

import android.net.Uri

interface AudioPlayer {
    companion object {
        /**
         * Returned by duration when the length isn't known, such as an endless radio stream. It
         * is negative so it can't be mistaken for a real duration.
         */
        const val UNKNOWN_TIME: Long = -1
        const val STATE_IDLE = 1
        const val STATE_PREPARING = 2
        const val STATE_BUFFERING = 3
        /**
         * Paused and playing share one state. Use playWhenReady to tell them apart.
         */
        const val STATE_PAUSED_OR_PLAYING = 4
        const val STATE_ENDED = 5
    }

    /**
     * Gets an approximation of the player's internal clock.
     * Note that this might not be actual time - it could start at 0 for each stream and increment as a stream progresses
     * return The current time, relative to the start of the current program.
     */
    val currentPosition: Long

    /**
     * Gets info on the duration of the current stream. This could be relatively short for a typical song, or extend
     * indefinitely for never-ending radio stations
     * return The duration, in ms. This can be UNKNOWN_TIME.
     */
    val duration: Long
    fun addListener(audioPlayerListener: AudioPlayerListener)
    fun removeListener(audioPlayerListener: AudioPlayerListener)

    /**
     * True when playback should run once ready. Together with STATE_PAUSED_OR_PLAYING it tells
     * playing from paused.
     */
    val playWhenReady: Boolean

    /**
     * Pauses the playback.
     */
    fun pause()
    fun resume()

    /**
     * The player volume, 0..100
     */
    var volume: Int

    /**
     * start playing the given uri
     */
    fun play(uri: Uri)
    fun stop()
    fun destroy()

    /**
     * Gets the position to which playback has been buffered.
     * return The position.
     */
    val bufferedPosition: Long

    /**
     * Gets an estimation of the percentage into the stream that has been buffered
     * return an estimate between 0 and 100.
     */
    val bufferedPercentage: Int
    /**
     * Returns one of the STATE_ constants above.
     */
    val playbackState: Int
}
