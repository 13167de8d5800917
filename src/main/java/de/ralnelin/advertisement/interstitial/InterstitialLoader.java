package de.ralnelin.advertisement.interstitial;

import android.content.Context;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;

/**
 * InterstitialLoader is the helper object of InterstitialController. It is used to manage the loading process of interstitial instances.
 * Most important is to keep track of asynchronous loading process.
 */
public interface InterstitialLoader {

    /**
     * Initialises the loader.
     * 
     * @param controller The calling controller that get notified
     * @param factory The interstitial factory that provides the proper interstitial
     */
    void init(InterstitialController controller, InterstitialFactory factory);

    /**
     * Reset the advertisement. In this case a new Interstitial instance has to be created even in case of no advertisementData are present.
     */
    void reset();

    /**
     * Preload this interstitial.
     * 
     * @param context the context used for loading
     * @param category the category of the advertisement
     * @param listener listener for the interstitial events
     * @return <code>true</code> in case interstitial is created and asynchronous call is in progress. Return <code>false</code> when interstitial is not
     *         available or another interstitial is shown.
     */
    boolean preloadAd(Context context, String category, InterstitialLoaderListener listener);

    /**
     * Preloads this interstitial for the passed category using the passed advertisement data.
     *
     * @param context the context used for loading
     * @param category the category of the advertisement
     * @param listener listener for the interstitial events
     * @param advertisementData the advertisement data to use
     * @return <code>true</code> in case interstitial is created and asynchronous call is in progress. Return <code>false</code> when interstitial is not
     *         available or another interstitial is shown.
     */
    boolean preloadAd(Context context, String category, InterstitialLoaderListener listener, IAdvertisementData advertisementData);

    /**
     * Returns <code>true</code> in case interstitial has declared as loaded.
     * 
     * @return <code>true</code> in case the interstitial can be shown
     */
    boolean isAdLoaded();


    /**
     * Show an interstitial this instance has loaded.
     * @return <code>true</code> in case interstitial is shown.
     */
    boolean show();

    /**
     * Get the category as it is calculated
     * @return the category of the current interstitial.
     */
    String getCategory();
}
