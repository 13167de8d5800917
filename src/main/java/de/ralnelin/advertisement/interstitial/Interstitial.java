package de.ralnelin.advertisement.interstitial;

import android.content.Context;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;

/**
 * An interstitial ad, which should be displayed in full screen for a few seconds (in general until skip button is clicked).
 * The basic functions are: pre load, check if it is loaded and defining listener to get notification on closing the ad.
 */
public interface Interstitial {

    /**
     * Check if the interstitial is already loaded.
     * @return true if ready to show, otherwise false
     */
    public boolean isAdLoaded();

    /**
     * Load ad: preloads the ad, which is the first step before it can be shown.
     * @param context The context which can be used within the method
     * @param advertisementData advertisement proxy for the generic advertisement.
     * @param testDevices An array of the devices, which should get test advertisement
     */
    public void load(Context context, IAdvertisementData advertisementData, String[] testDevices);

    /**
     * sets type spec listener instance. This listener instance will receive notifications on relevant events of
     * this interstitial.
     * @param listener listener for relevant events
     */
     public void setListener(InterstitialLoaderListener listener);

    /**
     * Show the interstitial, only the preloaded ad can be shown
     */
    public void show();

}
