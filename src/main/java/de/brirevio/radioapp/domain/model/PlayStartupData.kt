/*
 * Holds the outcome of the prestream ad step for one channel start and turns it into three
 * yes-or-no decisions for playback. Instances are immutable and only come from Builder.build,
 * which copies the builder's current values; to change one, copy it back into a builder with
 * create(playStartupData), set fields and build again.
 */
package de.brirevio.radioapp.domain.model

class PlayStartupData private constructor(builder: Builder) {

    @PrestreamState
    val prestreamState: Int = builder.prestreamState

    val channelId: String = builder.channelId

    /**
     * True for NO_PRESTREAM_AD_CONFIGURED up to STREAM_SETTINGS_CHANGE, while the other four states
     * drive the two ad checks below, so no state triggers both.
     */
    fun shouldAppendPrestreamPlayedContext(): Boolean {
        return prestreamState == PrestreamState.NO_PRESTREAM_AD_CONFIGURED
                || prestreamState == PrestreamState.PLAYED
                || prestreamState == PrestreamState.CAPPED
                || prestreamState == PrestreamState.SKIPPED_ON_APPSTART_AUTO_PLAY
                || prestreamState == PrestreamState.PREVENT_INSTREAM_PRESTREAM
                || prestreamState == PrestreamState.STREAM_SETTINGS_CHANGE
    }

    /**
     * Uses the same four states as shouldIncreaseCappingOnPlay, so the two answers always agree
     * for any state.
     */
    fun shouldPlayInstreamAd(): Boolean {
        return when (prestreamState) {
            PrestreamState.FORCE_INSTREAM_AD_COMMAND_FROM_PRESTREAM_CONTROLLER,
            PrestreamState.UNKNOWN_PRESTREAM_TYPE,
            PrestreamState.ERROR_PRESTREAM_INIT_IO_EXCEPTION,
            PrestreamState.ERROR_PRESTREAM_PLAYBACK -> true
            else -> false
        }
    }

    fun shouldIncreaseCappingOnPlay(): Boolean {
        return when (prestreamState) {
            PrestreamState.FORCE_INSTREAM_AD_COMMAND_FROM_PRESTREAM_CONTROLLER,
            PrestreamState.UNKNOWN_PRESTREAM_TYPE,
            PrestreamState.ERROR_PRESTREAM_INIT_IO_EXCEPTION,
            PrestreamState.ERROR_PRESTREAM_PLAYBACK -> true
            else -> false
        }
    }

    /**
     * Defaults give NO_PRESTREAM_AD_CONFIGURED and an empty channel id, so a bare build() still
     * appends the prestream context.
     */
    class Builder(
        @PrestreamState
        var prestreamState: Int = PrestreamState.NO_PRESTREAM_AD_CONFIGURED,
        var channelId: String = ""
    ) {

        /**
         * Copies both values so a modified object can be built without touching the original.
         */
        constructor(playStartupData: PlayStartupData) : this(
            playStartupData.prestreamState,
            playStartupData.channelId
        )

        /**
         * Setters return the builder so calls chain, as in
         * create().prestreamState(s).channelId(id).build().
         */
        fun prestreamState(@PrestreamState prestreamState: Int): Builder {
            this.prestreamState = prestreamState
            return this
        }

        fun channelId(channelId: String): Builder {
            this.channelId = channelId
            return this
        }

        /**
         * Each call makes a new object from the current values; changing the builder afterwards
         * does not affect objects already built.
         */
        fun build(): PlayStartupData {
            return PlayStartupData(this)
        }

        companion object {

            fun create(): Builder {
                return Builder()
            }

            fun create(playStartupData: PlayStartupData): Builder {
                return Builder(playStartupData)
            }
        }
    }
}
