package de.ralnelin.advertisement.prestream.smartclip;

/**
 * Callback interface to notify the creater of the ad of success or failure.
 */

public interface SmartClipCallbacks {
    /**
     * Signal successful completion
     */
    void onComplete();

    /**
     * Signal error
       */
    void onError();

    /**
     * Signal aborted playback
     */
    void onAbort();
}
