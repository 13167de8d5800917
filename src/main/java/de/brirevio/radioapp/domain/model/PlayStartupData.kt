package de.brirevio.radioapp.domain.model

class PlayStartupData private constructor(builder: Builder) {

    @PrestreamState
    val prestreamState: Int = builder.prestreamState

    val channelId: String = builder.channelId

    /**
     * True for states 0–5, while 6–9 drive the two ad checks below, so no state triggers both.
     */
    fun shouldAppendPrestreamPlayedContext(): Boolean {
        return prestreamState == 0
                || prestreamState == 1
                || prestreamState == 2
                || prestreamState == 3
                || prestreamState == 4
                || prestreamState == 5
    }

    /**
     * Must stay in step with shouldIncreaseCappingOnPlay, since playing an ad is what raises the
     * capping.
     */
    fun shouldPlayInstreamAd(): Boolean {
        return when (prestreamState) {
            6,
            7,
            8,
            9 -> true
            else -> false
        }
    }

    fun shouldIncreaseCappingOnPlay(): Boolean {
        return when (prestreamState) {
            6,
            7,
            8,
            9 -> true
            else -> false
        }
    }

    /**
     * Defaults give state 0 and an empty channel id, so a bare build() still appends the prestream
     * context.
     */
    class Builder(
        @PrestreamState
        var prestreamState: Int = 0,
        var channelId: String = ""
    ) {

        /**
         * Copies an existing instance so single fields can be changed before rebuilding.
         */
        constructor(playStartupData: PlayStartupData) : this(
            playStartupData.prestreamState,
            playStartupData.channelId
        )

        fun prestreamState(@PrestreamState prestreamState: Int): Builder {
            this.prestreamState = prestreamState
            return this
        }

        fun channelId(channelId: String): Builder {
            this.channelId = channelId
            return this
        }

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
