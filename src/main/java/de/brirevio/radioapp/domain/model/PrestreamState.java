package de.brirevio.radioapp.domain.model;

import androidx.annotation.IntDef;

@IntDef({
        PrestreamState.NO_PRESTREAM_AD_CONFIGURED,
        PrestreamState.PLAYED,
        PrestreamState.CAPPED,
        PrestreamState.SKIPPED_ON_APPSTART_AUTO_PLAY,
        PrestreamState.PREVENT_INSTREAM_PRESTREAM,
        PrestreamState.STREAM_SETTINGS_CHANGE,
        PrestreamState.FORCE_INSTREAM_AD_COMMAND_FROM_PRESTREAM_CONTROLLER,
        PrestreamState.UNKNOWN_PRESTREAM_TYPE,
        PrestreamState.ERROR_PRESTREAM_INIT_IO_EXCEPTION,
        PrestreamState.ERROR_PRESTREAM_PLAYBACK})
public @interface PrestreamState {

    /**
     * Indicates successfully played prestream ad.
     */
    int PLAYED = 1;

    /**
     * Capped.
     */
    int CAPPED = 2;

    /**
     * Indicates that no ad has been configured.
     */
    int NO_PRESTREAM_AD_CONFIGURED = 0;

    /**
     * Prestream content has been skipped on app start auto play.
     */
    int SKIPPED_ON_APPSTART_AUTO_PLAY = 3;

    int PREVENT_INSTREAM_PRESTREAM = 4;

    /**
     * Stream settings have changed.
     */
    int STREAM_SETTINGS_CHANGE = 5;

    /**
     * Controller can force preparing the prestream content for playback.
     */
    int FORCE_INSTREAM_AD_COMMAND_FROM_PRESTREAM_CONTROLLER = 6;


    /**
     * If configured prestream type cannot be resolved.
     */
    int UNKNOWN_PRESTREAM_TYPE = 7;

    int ERROR_PRESTREAM_INIT_IO_EXCEPTION = 8;

    int ERROR_PRESTREAM_PLAYBACK = 9;

}
