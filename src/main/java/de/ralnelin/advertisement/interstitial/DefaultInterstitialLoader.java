package de.ralnelin.advertisement.interstitial;

import android.content.Context;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.android.logger.Log;

import java.util.GregorianCalendar;

/**
 * This class represents the functionality of loading an ad to an Interstitial.
 * Interstitial Lifecycle can be described within the order of # numbers.
 *
 * 1.) InterstitialController is preloading an ad.
 *     for this the Loader is calling the interstitial.load method and waits until the
 *     listeners onAdLoaded method is called.
 * 2.) The controller calling the loader instances show method and the loader calls the
 *     interstitials show method at this time the ad will be displayed.
 * 3.) In the onAdClosed method reset is called.
 *     Back to step 1 for caching the next interstitial
 */


public class DefaultInterstitialLoader implements InterstitialLoader {

    /**
     * Tag for Log messages
     */
    private static final String TAG = "InterstitialLoader";

    /**
     * Time in milliseconds, how long a loaded interstitials is considered saved.
     */
    private static final int CACHED_INTERSTITIAL_TIMEOUT = 60000;

    /**
     * Advertisement data of the current interstitial
     */
    IAdvertisementData advertisementData;
    /**
     * Current interstitial instance
     */
    private Interstitial interstitialInstance;

    /**
     * Advertisement category @see InterstitialController.requestAdvertisementData
     */
    private String category;

    /**
     * Controller using this loader
     */
    private InterstitialController controller;

    /***
     * Factory for the current interstitial
     */
    private InterstitialFactory factory;

    /**
     * Timestamp, when the instance of interstitial is loaded
     */
    private long loadingTimeMillies = 0;

    /**
     * set to true in case of error occurred or currently displayed
     */
    private boolean interstitialInvalidatedFlag;

    @Override
    public void init(InterstitialController controller, InterstitialFactory factory) {
        this.controller = controller;
        this.factory = factory;

        // Starts from an empty state; controller and factory must be set here because preloadAd
        // uses both.
        reset();
    }

    @Override
    public void reset() {
        Log.i(TAG, "RESET preload Advertisement");

        // reset invalidation flag
        interstitialInvalidatedFlag = false;
        if (interstitialInstance != null) {
            // Detaching the listener stops callbacks of a dropped instance from reaching the
            // controller.
            interstitialInstance.setListener(null);
        }
        // reset current advert instance
        loadingTimeMillies = 0;
        category = null;
        interstitialInstance = null;
        advertisementData = null;
    }

    @Override
    public boolean preloadAd(Context context, String category, InterstitialLoaderListener listener) {
        Log.i(TAG, "preload Interstitial for category = " + category + " / interstitialInvalidatedFlag = "+ interstitialInvalidatedFlag);
        // May return null; the four-argument overload then only resets.
        IAdvertisementData data = controller.requestAdvertisementData(category);
        return preloadAd(context, category, listener, data);
    }

    @Override
    public boolean preloadAd(Context context, String category, InterstitialLoaderListener listener, IAdvertisementData advertisementData) {
        boolean successful = false;
        // check if new advertisementData are available, otherwise only do a reset
        if(advertisementData != null) {
            // check if a previously loaded advertisement can be reused
            Interstitial instance = interstitialInstance;
            // Reuse keeps the running or finished load and only points its events at the given
            // listener.
            if (canReuseCurrentAd(category, advertisementData)) {
                Log.w(TAG, "preload Interstitial for for category = " + category + " - REUSE PREVIOUS ADD");
                // then reuse the previously loaded add: only replace the listener
                instance.setListener(constructListener(listener));
            } else {
                Log.w(TAG, "preload Interstitial for for category = " + category + " - LOAD NEW");
                // otherwise reset current store and load a new interstitial
                reset();

                this.category = category;
                this.advertisementData = advertisementData;

                String name = advertisementData.getName();
                if (name == null) {
                    // Without a provider name nothing is loaded; the loader stays reset apart from
                    // category and data.
                    Log.e(TAG, "ERROR: AD PROVIDER TYPE UNKNOWN: " + advertisementData.getName());
                    successful = false;
                } else {
                    // load a new instance of the adprovider
                    instance = factory.construct(name);

                    // If the factory returns null, the method returns false and no instance is
                    // kept.
                    if (instance != null) {
                        interstitialInstance = instance;

                        // The wrapper lets the loader reset on close and invalidate on load
                        // failure before events reach the controller.
                        instance.setListener(constructListener(listener));
                        // restart loading time
                        loadingTimeMillies = new GregorianCalendar().getTimeInMillis();
                        // load ad by the instance itself
                        instance.load(context, advertisementData, controller.getTestDevices(context));
                        // true means loading was started, not that the ad is ready; readiness
                        // arrives through onAdLoaded.
                        successful = true;
                    }
                }
            }
        } else {
            Log.w(TAG, "preloadBackNavigationAd for category = " + category + " - NO ACTIVE ADD DATA FOUND. DO RESET");
            // clean up the previous advertisment due to no advertiseemnt data are found
            reset();
        }

        return successful;
    }

    /**
     * internal method to decide, if the interstitial can reuse its previous load instance or one of the local
     * variables require the refresh of the data. Forces a refresh in case of changed advertisementData.
     *
     * @param category - of the interstitial
     * @param advertisementData - data to compare with the current advertisement data
     * @return <code>true</code> if the current interstitial instance can be reused
     */
    protected boolean canReuseCurrentAd(String category, IAdvertisementData advertisementData) {
        boolean hasInterstitialInstance = (interstitialInstance != null);
        // Order matters only for logging, but note that isLoadedInstanceExpired may set
        // interstitialInvalidatedFlag as a side effect.
        if (!hasInterstitialInstance || interstitialInvalidatedFlag) {
            Log.i(TAG, "Interstitial canReuseCurrentAd = false: no previous instance or invalidated - interstitialInvalidatedFlag = " + interstitialInvalidatedFlag);
            return false;
        }

        if (isLoadedInstanceExpired()) {
            Log.i(TAG, "Interstitial isLoadedInstanceExpired = true");
            return false;
        }

        if (isAdDataChanged(category, advertisementData)) {
            Log.i(TAG, "Interstitial canReuseCurrentAd = false: data changed");
            return false;
        }

        Log.i(TAG, "Interstitial canReuseCurrentAd = true");
        return true;
    }


    /**
     * Check if the Interstitial is older than CACHED_INTERSTITIAL_TIMEOUT.
     * @return <code>true</code> if the current interstitial instance should be forced to reload
     */
    private boolean isLoadedInstanceExpired() {
        boolean isForceReload;
        long currentTimeMillis = new GregorianCalendar().getTimeInMillis();
        // A load time ahead of the clock means the system time moved back; the instance is
        // invalidated for good rather than kept for another minute.
        if (loadingTimeMillies > currentTimeMillis) {
            Log.e(TAG, "Interstitial loadingTimeMillies is in future. Maybe system time has changed");
            loadingTimeMillies = 0;
            interstitialInvalidatedFlag = true;
            isForceReload = true;
        } else if (loadingTimeMillies == 0) {
            // Zero means never loaded or reset, so there is nothing fresh to reuse.
            isForceReload = true;
        } else if (currentTimeMillis < (loadingTimeMillies + CACHED_INTERSTITIAL_TIMEOUT)) {
            // Fresh for 60000 ms: loaded at 1,000,000, it can be reused up to 1,059,999 and is
            // reloaded from 1,060,000.
            isForceReload = false;
            Log.i(TAG, "check isForceReload: loading time is still fresh < 60s");
        } else {
            isForceReload = true;
        }
        return isForceReload;
    }

    /**
     * Check if advertisement data has changed.
     * @param category - of the interstitial
     * @param data - ado to compare with the interstitial ado
     * @return <code>true</code> if there is no previous data or the data has changed
     */
    private boolean isAdDataChanged(String category, IAdvertisementData data) {
        IAdvertisementData previousAdData = getAdvertisementData();
        if (previousAdData == null) {
            return true;
        }

        // Only isEqualAdData of the stored data decides whether the data changed.
        return !previousAdData.isEqualAdData(data);
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialInstance == null? false : interstitialInstance.isAdLoaded();
    }

    @Override
    public String getCategory() {
        return category;
    }

    public IAdvertisementData getAdvertisementData() {
        return advertisementData;
    }

    @Override
    public boolean show() {
        boolean contained = interstitialInstance != null;
        boolean interstitialLoaded = false;
        interstitialLoaded = interstitialInstance == null ? false : interstitialInstance.isAdLoaded();

        // Showing needs a loaded instance that has not been shown or failed since its last reset.
        boolean isShowAllowed = !interstitialInvalidatedFlag && contained &&interstitialLoaded;
        if (isShowAllowed) {
            // mark as invalidated - due to this the interstitial has to be fully recomputed and cannot be reused
            interstitialInvalidatedFlag = true;

            // do not reset interstitialInstance since we want to get notified by its listener
            Interstitial instance = interstitialInstance;
            // Invalidated before showing so a shown ad is never reused; the instance stays
            // referenced so its close event still reaches the wrapper, which then resets.
            instance.show();
        } else {
            Log.w(TAG, "Interstitial Show skipped. interstitialInvalidatedFlag = " + interstitialInvalidatedFlag + " / hasInterstitialInstance " + contained + " / instanceAdLoaded = " + interstitialLoaded);
        }

        return isShowAllowed;
    }

    /**
     * create a simple wrapper for the listener, which frames all relevant events of the interstitial listener.
     * @param interstitialListener listener to be wrapped
     * @return the wrapping listener
     */
    private InterstitialLoaderListener constructListener(InterstitialLoaderListener interstitialListener) {

        return new LoggingInterstitialLoaderListener(interstitialListener) {
            @Override
            public void onAdClosed() {
                // Reset runs before forwarding, so a preload started from the controller's
                // onAdClosed sees an empty loader.
                reset();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // ensure preload on next show
                interstitialInvalidatedFlag = true;
                // The flag set above makes the next preloadAd load a new instance instead of
                // reusing the failed one.
                super.onAdFailedToLoad(errorCode);
            }
        };
    }

}
