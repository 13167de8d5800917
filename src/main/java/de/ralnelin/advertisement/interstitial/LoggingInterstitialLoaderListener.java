package de.ralnelin.advertisement.interstitial;

import de.ralnelin.android.logger.Log;

/**
 * A simpe wrapper implementation to catch relevant logging output. Can be used as global instance, which catches all
 * relevant advertisement relevant events in central place.
 */
public class LoggingInterstitialLoaderListener extends WrappedInterstitialLoaderListener {

    private static final String TAG = "LoggingInterstitialLoad";

    /**
     * The wrapped listener may be null; events are then only logged.
     */
    public LoggingInterstitialLoaderListener(InterstitialLoaderListener interstitialListener) {
        super(interstitialListener);
    }

    @Override
    public void onAdClosed() {
        Log.i(TAG, "InterstitialLoader onAdClosed");
        // Each override logs first and then forwards, so the log entry is written even if the
        // wrapped listener throws.
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e(TAG, "InterstitialLoader onAdFailedToLoad");
        // The error code is logged as received and passed on unchanged.
        String msg = "InterstitialLoader for errorCode = " + errorCode + " - FAILED TO LOAD";
        Log.e(TAG, msg);
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        // indicate that user currently left application - i.e. ad was clicked
        Log.i(TAG, "InterstitialLoader onAdLeftApplication");
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        // indicate that the ad was opened
        Log.i(TAG, "InterstitialLoader onAdOpened");
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        Log.i(TAG, "InterstitialLoader onAdLoaded");
        super.onAdLoaded();
    }
}
