package de.ralnelin.rms;

/**
 * Result of RMSLoader.startAd, called on the main thread.
 */
public interface RMSListener {
    void onAdReceived(VAST rmsData);
    void onError();
}
