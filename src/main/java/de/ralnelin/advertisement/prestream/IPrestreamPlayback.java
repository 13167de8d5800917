package de.ralnelin.advertisement.prestream;

public interface IPrestreamPlayback {
    /**
     * Basic playback callback structure.
     */
    interface Callback {
        /**
         * Of the last three callbacks, PrestreamPlayback delivers at most one, and each callback
         * at most once.
         */
        void onStartPlaying(IPrestreamPlayback prestreamPlayback);
        void onAbort(IPrestreamPlayback prestreamPlayback);
        void onFinishedPlaying(IPrestreamPlayback prestreamPlayback);
        void onError(IPrestreamPlayback prestreamPlayback);
    }

    /**
     * Called to setup the player and forward the state
     * changes to the player.
     */
    void loadAndPlay();

    /**
     * Value the was submitted via {@link #setCallbacks(Callback)}.
     */
    Callback getCallbacks();

    /**
     * Register callbacks.
     */
    void setCallbacks(Callback callback);

    void release();

    void abort();

    /**
     * Returns true when the back press was consumed.
     */
    boolean handleOnBackPressed();

    boolean isStartNotified();

    boolean isAbortNotified();

    boolean isErrorNotified();

    boolean isFinishNotified();

    /**
     * True once finish, abort or error has been notified.
     */
    boolean isFinalStateNotified();

    void onPlayerStateChanged(boolean playWhenReady, int state);
}
