package de.ralnelin.advertisement.interstitial;

/**
 * TypeSafe listener interface for interstitial loader.
 */
public interface InterstitialLoaderListener {


    /**
     * DefaultInterstitialLoader resets itself before this reaches the controller.
     */
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();
}
