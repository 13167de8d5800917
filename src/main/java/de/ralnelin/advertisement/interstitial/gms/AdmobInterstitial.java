/*
 * Wraps a Google Mobile Ads interstitial behind the Interstitial interface and passes its
 * lifecycle events on to an optional InterstitialLoaderListener. load builds a new ad object and
 * registers this instance as its AdListener. It then sends a request that carries the test devices
 * and custom targeting extras from the advertisement data. The adLoaded flag is the shared state:
 * load clears it, onAdLoaded sets it, and show refuses to run until it is set. Callers must
 * therefore call load and wait for onAdLoaded, or check isAdLoaded, before calling show.
 */
package de.ralnelin.advertisement.interstitial.gms;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import de.ralnelin.advertisement.adconfig.AdvertisementDataUtil;
import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.interstitial.Interstitial;
import de.ralnelin.advertisement.interstitial.InterstitialLoaderListener;
import de.ralnelin.android.logger.Log;

public class AdmobInterstitial extends AdListener implements Interstitial {
    private static final String TAG = "DfpInterstitialImplementation";
    private InterstitialAd interstitialAd;
    /**
     * Set only by onAdLoaded and cleared at the start of every load, so show depends on the
     * request that is currently in progress.
     */
    private boolean adLoaded;
    private InterstitialLoaderListener interstitialListener;

    @Override
    public void load(Context context, IAdvertisementData advertisementData, String[] testDevices) {
        // Cleared first so that a result from an earlier load cannot let show run against the new
        // ad object before it has loaded.
        adLoaded = false;
        interstitialAd = createInterstitial(context, advertisementData);
        interstitialAd.setAdListener(this);

        AdRequest.Builder adRequestBuilder = createAdRequestBuilder(advertisementData, testDevices);

        AdRequest request = adRequestBuilder.build();
        interstitialAd.loadAd(request);

    }

    /**
     * Allow subclasses to overwrite this method and add modifications to the AdRequest
     * using the adConfig properties.
     *
     * @return A builder pre-initialized with the adConfig parameter.
     */
    public AdRequest.Builder createAdRequestBuilder(IAdvertisementData advertisementData, String[] testDevices) {
        AdRequest.Builder builder = new AdRequest.Builder();

        // testDevices must be non-null, because iterating a null array throws
        // NullPointerException; an empty array adds no test devices.
        for (String testDevice : testDevices) {
            builder.addTestDevice(testDevice);
        }

        // Custom targeting taken from the advertisement data goes out as AdMob network extras on
        // the request.
        builder.addNetworkExtras(new AdMobExtras(AdvertisementDataUtil.getCustomTargetingBundle(advertisementData)));

        return builder;
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    @Override
    public void show() {
        // Calling show before onAdLoaded has fired is a caller error, and it fails fast here
        // instead of silently doing nothing.
        if (!adLoaded) {
            throw new IllegalStateException("Interstitial not yet loaded");
        }
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public void setListener(InterstitialLoaderListener listener) {
        this.interstitialListener = listener;
    }

    private InterstitialAd createInterstitial(Context context, IAdvertisementData advertisementData) {
        InterstitialAd ad = new InterstitialAd(context);

        // Only the first id becomes the ad unit, and any further ids are ignored; with a null or
        // empty id list the ad gets no unit id at all.
        if (advertisementData.getIds() != null && advertisementData.getIds().size() > 0) {
            ad.setAdUnitId(advertisementData.getIds().get(0));

            Log.d(TAG, "ADMOB UNIT ID = " + ad.getAdUnitId());
        }

        return ad;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (interstitialListener != null) {
            interstitialListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // adLoaded is left untouched, so after a failed load it stays false and show keeps
        // throwing.
        if(interstitialListener != null) {
            interstitialListener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (interstitialListener != null) {
            interstitialListener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (interstitialListener != null) {
            interstitialListener.onAdOpened();
        }
    }

    @Override
    public void onAdLoaded() {
        // The flag is set before the listener is notified, so a listener that calls show from
        // inside onAdLoaded passes the guard.
        adLoaded = true;
        if (interstitialListener != null) {
            interstitialListener.onAdLoaded();
        }
    }
}
