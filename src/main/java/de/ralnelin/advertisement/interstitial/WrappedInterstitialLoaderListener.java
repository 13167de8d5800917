/*
 * Forwards each of the five interstitial loader events unchanged to one wrapped listener and skips
 * the call when that listener is null; subclasses override single events to add work and then call
 * super so the event still reaches the wrapped listener.
 */
package de.ralnelin.advertisement.interstitial;

/**
 * Simple listener which forwards all calls to the internal listener
 */
public class WrappedInterstitialLoaderListener implements InterstitialLoaderListener {

    /**
     * Set only in the constructor and may be null, in which case every event stops here.
     */
    private InterstitialLoaderListener internalInterstitialListener;

    public WrappedInterstitialLoaderListener(InterstitialLoaderListener internalInterstitialListener) {
        this.internalInterstitialListener = internalInterstitialListener;
    }

    @Override
    public void onAdClosed() {
        // Each event method repeats this null check, so subclass overrides still run their own
        // work even when no target listener was given.
        if (internalInterstitialListener != null) {
            internalInterstitialListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (internalInterstitialListener != null) {
            internalInterstitialListener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (internalInterstitialListener != null) {
            internalInterstitialListener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        if (internalInterstitialListener != null) {
            internalInterstitialListener.onAdOpened();
        }
    }

    @Override
    public void onAdLoaded() {
        if (internalInterstitialListener != null) {
            internalInterstitialListener.onAdLoaded();
        }
    }
}
