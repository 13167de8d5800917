/*
 * Runs one prestream slot as an interstitial ad. loadAndPlay asks the shared controller to load
 * and show the ad automatically, and turns the controller's callbacks into the PrestreamPlayback
 * lifecycle notifications. release and abort both cancel the pending automatic show.
 */
package de.ralnelin.advertisement.prestream.interstitial;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.advertisement.interstitial.InterstitialController;
import de.ralnelin.advertisement.prestream.PrestreamPlayback;

public class InterstitialPrestreamPlayback extends PrestreamPlayback {

    public static final String TAG = "InterstitialPrestream";
    private final PrestreamInterstitialController prestreamInterstitialController;
    private final String category;
    private final IAdvertisementData advertisementData;

    public InterstitialPrestreamPlayback(FragmentActivity context, PrestreamInterstitialController prestreamInterstitialController, String category, IAdvertisementData advertisementData) {
        super(context);
        this.prestreamInterstitialController = prestreamInterstitialController;
        this.category = category;
        this.advertisementData = advertisementData;
    }

    @Override
    public void loadAndPlay() {
        // A show maps to started. A finish maps to finished only when the ad was actually shown
        // and otherwise reports an error, so an ad that fails to load ends the slot through
        // onErrorCallback.
        prestreamInterstitialController.loadAndAutomaticShow(category, advertisementData, new InterstitialController.AutomaticShowListener() {
            @Override
            public void onShow() {
                onStartPlaying();
            }

            @Override
            public void onFinish(boolean itWasShowed) {
                if (itWasShowed) {
                    onFinishedPlaying();
                } else {
                    onErrorCallback();
                }
            }

            // Leaving the app is only logged and does not end the playback.
            @Override
            public void onAdLeftApplication() {
                Log.w(TAG, "onAdLeftApplication");
            }
        });
    }

    /**
     * Cancels the controller's show without sending any lifecycle notification, unlike abort,
     * which also calls onAbort.
     */
    @Override
    public void release() {
        prestreamInterstitialController.abortAutomaticShow();
    }

    @Override
    public void abort() {
        prestreamInterstitialController.abortAutomaticShow();
        onAbort();
    }

    /**
     * This playback never consumes back presses.
     */
    @Override
    public boolean handleOnBackPressed() {
        return false;
    }

}
