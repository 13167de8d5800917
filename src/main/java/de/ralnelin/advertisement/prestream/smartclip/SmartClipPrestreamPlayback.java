/*
 * Turns the first id in the advertisement data into a SmartClipFragment and hands it to the base
 * class for display. loadAndPlay lets the superclass run first, then picks the id, signals the
 * start of playback and shows the fragment. A missing id, or an exception while building or
 * displaying the fragment, is reported through onErrorCallback.
 */
package de.ralnelin.advertisement.prestream.smartclip;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.prestream.VideoPrestreamPlayback;
import de.ralnelin.android.logger.Log;

/**
 * SmartClip Prestream playback.
 */
public class SmartClipPrestreamPlayback extends VideoPrestreamPlayback {
    private static final String TAG = "SmartClipPrestream";

    public SmartClipPrestreamPlayback(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public void loadAndPlay() {
        super.loadAndPlay();

        parseAdIdAndDisplayAdVideoFragment();
    }

    private void parseAdIdAndDisplayAdVideoFragment() {

        // Only the first id is used; for example, ids ["a", "b"] give "a". A null or empty list
        // leaves adId null.
        String adId = null;
        if (advertisementData.getIds() != null && advertisementData.getIds().size() > 0) {
            adId = (String) advertisementData.getIds().get(0);
        }

        Log.i(TAG, "NOTIFY SMARTCLIP RECEIVER: id = " + adId);

        if (adId == null) {
            onErrorCallback();
            return;
        }

        try {
            // The start of playback is signalled before the fragment is shown, so the catch below
            // can report an error after start has already been signalled.
            onStartPlaying();

            final Bundle args = getSmartClipFragmentArguments(adId);
            final SmartClipFragment fragment = new SmartClipFragment();
            fragment.setArguments(args);

            displayAdVideoFragment(fragment);

        } catch (Exception e) {
            e.printStackTrace();
            onErrorCallback();
        }
    }

    /**
     * The key is the one SmartClipFragment.onCreate requires; without it the fragment takes its
     * error path.
     */
    private Bundle getSmartClipFragmentArguments(final String adId) {
        final Bundle args = new Bundle();
        args.putString(SmartClipFragment.SMART_CLIP_ID, adId);
        return args;
    }

    @Override
    public void release() {
        super.release();
        Log.i(TAG, "release");

    }

}
