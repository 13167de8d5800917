/*
 * Reports the playback progress of an RMS audio ad to the ad's VAST tracking URLs and shows or
 * hides the companion ad. start takes the loader from the Application, when the Application
 * implements RMSLoaderProvider, and reads the VAST data from that loader; without both, the
 * tracker stays uninitialized and ignores state changes. After the first started state, a
 * main-thread runnable polls the player every 400 ms and feeds the position to a
 * QuarterlyProgressAnalyzer, whose quarter callbacks are mapped to quartile URLs. Start and end
 * tracking each fire once, and release drops every reference and stops polling.
 */
package de.ralnelin.advertisement.prestream.rms;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import de.ralnelin.advertisement.progress.OnQuaterProgressListener;
import de.ralnelin.advertisement.progress.QuarterlyProgressAnalyzer;
import de.ralnelin.android.logger.Log;
import de.ralnelin.audio.model.AudioTracker;
import de.ralnelin.audio.player.AudioPlayer;
import de.ralnelin.rms.RMSLoader;
import de.ralnelin.rms.VAST;

public class RMSTrackerController implements AudioTracker {
    private static final String TAG = "RMSTrackerController";

    /**
     * True only between a start that found both a loader and VAST data and the following release;
     * calling start while it is true throws.
     */
    private boolean trackerInitialized = false;
    private boolean released;

    /**
     * These flags make the start impression and ad display, and the end tracking, happen once
     * each, even when the player reports the same state again.
     */
    private boolean playerStartHandled;
    private boolean playerEndedHandled;

    private boolean trackedImpression;
    private boolean trackedStartImpression;
    private boolean trackedCompleteImpression;
    private VAST rmsData;
    private Handler mainHandler;
    private AudioPlayer audioPlayer;
    RMSLoader rmsLoader;

    private OnQuaterProgressListener quaterProgressListener = new OnQuaterProgressListener() {

        @Override
        public void onProgressToQuater(int quater) {
            trackQuarter(quater);
        }
    };

    private QuarterlyProgressAnalyzer quarterlyProgressAnalyzer;

    /**
     * Polling interval for progress sampling, in milliseconds.
     */
    private final int UPDATE_DELAY = 400;
    /**
     * While playing, this runnable builds the analyzer from the first positive duration the player
     * reports, keeps that analyzer for later samples, and reposts itself as long as mainHandler
     * exists.
     */
    private final Runnable updateRunnable = new Runnable() {

        @Override
        public void run() {
            // A run that was already dequeued when release happened stops here without reposting.
            if (released) {
                return;
            }

            if (audioPlayer != null) {
                long duration = audioPlayer.getDuration();
                Log.i(TAG,"track: duration" + duration + " position:" + audioPlayer.getCurrentPosition());
                if (duration > 0) {
                    if (quarterlyProgressAnalyzer == null) {
                        quarterlyProgressAnalyzer = new QuarterlyProgressAnalyzer(duration);
                        quarterlyProgressAnalyzer.setListener(quaterProgressListener);
                    }
                    quarterlyProgressAnalyzer.updateProgressMillies(audioPlayer.getCurrentPosition());
                }
            }

            if (mainHandler != null) {
                mainHandler.postDelayed(updateRunnable, UPDATE_DELAY);
            }
        }
    };


    /**
     * Returns early with trackerInitialized still false when the player is null or no loader or
     * VAST data is found, so later onPlayerStateChanged calls do nothing.
     */
    @Override
    public void start(Application context, AudioPlayer audioPlayer, Uri uri) {
        Log.i(TAG, "Start Tracking for uri: "+uri);
        if (trackerInitialized) {
            throw new IllegalStateException("Tracker Instance may be used only once");
        }
        this.audioPlayer = audioPlayer;
        if (this.audioPlayer == null) {
            return;
        }

        // The loader is taken only from an Application that implements RMSLoaderProvider;
        // otherwise the package-private rmsLoader field must already be set.
        if (context instanceof RMSLoaderProvider) {
            RMSLoaderProvider provider = (RMSLoaderProvider) context;
            rmsLoader = provider.provideRMSLoader();
        }
        if (rmsLoader != null) {
            rmsData = rmsLoader.getRMSData();
        }
        if (rmsLoader == null || rmsData == null) {
            Log.e(TAG, "No RMS Data - trackerInitialized = false");
            return;
        }

        Log.w(TAG, "RMS Data present - trackerInitialized = true");
        trackerInitialized = true;
        mainHandler = new Handler(Looper.getMainLooper());

    }

    /**
     * Final teardown: hides the ad, cancels polling and nulls all state. The released flag stops a
     * pending run, and trackerInitialized set to false makes later state changes no-ops.
     */
    @Override
    public void release(int reasonForRelease) {
        Log.d(TAG, "release() / reasonForRelease = " + reasonForRelease);
        released = true;
        trackerInitialized = false;
        if (rmsLoader != null) {
            hideAdView();
            rmsLoader = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacks(updateRunnable);
            mainHandler = null;
        }
        rmsData = null;
        quaterProgressListener = null;
        quarterlyProgressAnalyzer = null;
        audioPlayer = null;
    }

    /**
     * Stops polling but keeps the tracker initialized, so a later started state posts the runnable
     * again.
     */
    @Override
    public void onPlayerError() {
        Log.e(TAG, "onPlayerError()");
        if (mainHandler != null) {
            mainHandler.removeCallbacks(updateRunnable);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (!trackerInitialized) {
            return;
        }

        Log.i(TAG, "onPlayerStateChanged() called with: playWhenReady = [" + playWhenReady + "], playbackState = [" + playbackState + "]");
        // Start means play is requested and the state is STATE_PAUSED_OR_PLAYING.
        boolean started = playWhenReady && playbackState == AudioPlayer.STATE_PAUSED_OR_PLAYING;
        // Removing the runnable before posting keeps a single polling chain when started is
        // reported repeatedly; polling does not restart once the end has been handled.
        if (started) {
            if (mainHandler != null) {
                mainHandler.removeCallbacks(updateRunnable);
                if (!playerEndedHandled) {
                    mainHandler.postDelayed(updateRunnable, UPDATE_DELAY);
                }
            }

            if (!playerStartHandled) {
                trackStartImpression();
                showAdView();
                playerStartHandled = true;
            }
        }

        boolean ended = playbackState == AudioPlayer.STATE_ENDED;
        // The end also sends the impression, so the impression URL fires only for playback that
        // reaches STATE_ENDED, together with the complete URL.
        if (ended) {
            Log.i(TAG, "PLAYBACK ENDED NORMALLY");
            if (!playerEndedHandled) {
                hideAdView();
                trackCompleteImpression();
                trackImpression();
                playerEndedHandled = true;
            }
        }
    }


    /**
     * Null, empty and blank URLs are skipped.
     */
    private void sendTracking(String impressionUrl) {
        Log.d(TAG, "sendTracking() called with: impressionUrl = [" + impressionUrl + "]");
        if (impressionUrl != null && !impressionUrl.trim().isEmpty()) {
            rmsLoader.sendTracking(impressionUrl);
        }
    }

    private void trackStartImpression() {
        Log.d(TAG, "trackStartImpression() called with: ");
        if (!trackedStartImpression && rmsData != null) {
            sendTracking(rmsData.getTrackingStart());
        }
    }

    /**
     * The flag is set before sending, so the impression is reported at most once.
     */
    private void trackImpression() {
        if (trackedImpression || rmsData == null) {
            return;
        }
        Log.d(TAG, "trackImpression() called with: " + rmsData.getImpressionUrl());
        trackedImpression = true;

        sendTracking(rmsData.getImpressionUrl());
    }


    /**
     * Quarters 1, 2 and 3 map to the first quartile, the midpoint and the third quartile; any
     * other value leaves the URL null, and sendTracking drops it.
     */
    private void trackQuarter(int quater) {
        Log.d(TAG, "trackQuarter() called with: quater = " + quater);

        String url = null;
        if (rmsData == null) {
            return;
        }
        switch (quater) {
            case 1:
                url = rmsData.getTrackingFirstQuartile();
                break;
            case 2:
                url = rmsData.getTrackingMidpoint();
                break;
            case 3:
                url = rmsData.getTrackingThirdQuartile();
                break;
        }
        sendTracking(url);
    }

    private void trackCompleteImpression() {
        Log.d(TAG, "trackCompleteImpression() called with: ");
        if (!trackedCompleteImpression && rmsData != null) {
            trackedCompleteImpression = true;
            sendTracking(rmsData.getTrackingComplete());
        }
    }

    /**
     * Does nothing once release has cleared rmsLoader.
     */
    private void showAdView() {
        if (rmsLoader != null) {
            rmsLoader.displayAd();
        }
    }

    private void hideAdView() {
        if (rmsLoader != null) {
            rmsLoader.hideAd();
        }
    }

}
