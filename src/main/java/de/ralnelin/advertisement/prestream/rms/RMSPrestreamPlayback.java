/*
 * Plays an audio prestream ad. loadAndPlay builds a request URL from the first configured ad id
 * and lets the RMSLoader fetch VAST data. It then sets up an optional companion banner WebView,
 * starts the ad audio through AudioPlayerAction and arms a main-thread timeout. Player state
 * changes clear that timeout and report the end of playback, while the timeout, loader errors and
 * a missing context report an error. abort and release share the cleanup of the companion
 * container and the timeout, but only abort stops the audio and sends onAbort, and release marks
 * the instance so that a late timeout stays silent.
 */
package de.ralnelin.advertisement.prestream.rms;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.prestream.PrestreamActivityInterface;
import de.ralnelin.advertisement.prestream.PrestreamPlayback;
import de.ralnelin.android.logger.Log;
import de.ralnelin.audio.model.AudioStream;
import de.ralnelin.audio.player.AudioPlayer;
import de.ralnelin.audio.player.AudioPlayerAction;
import de.ralnelin.network.NetworkUtils;
import de.ralnelin.rms.RMSListener;
import de.ralnelin.rms.RMSLoader;
import de.ralnelin.rms.VAST;

public class RMSPrestreamPlayback extends PrestreamPlayback{
    private static final String TAG = "RMSPrestreamPlayback";
    /**
     * Tag set on the companion WebView that initAdBanner creates.
     */
    public static final String VIEW_TAG_RMSI = "rmsi";

    /**
     * Placeholders embedded in the URL_AD_RMS template; loadAndPlay replaces the zone placeholder
     * with the ad id.
     */
    public static final String URL_REPLACE_VALUE_ZONE = "[ZONE-ID]";
    public static final String URL_REPLACE_VALUE_SESSION = "[SESSION-ID]";
    public static final String URL_REPLACE_VALUE_LISTENER = "[LISTENER-ID]";
    public static final String URL_AD_RMS = "https://delivery.adam.rmsi.de/vast/" + URL_REPLACE_VALUE_ZONE + "/vast.xml?sid=" + URL_REPLACE_VALUE_SESSION + "&lid=" + URL_REPLACE_VALUE_LISTENER;

    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread whichever thread
     * posts it.
     */
    private final Handler handler;
    /**
     * Set by the first release; the timeout runnable checks it so that a run after release sends
     * no error.
     */
    private boolean released;
    /**
     * When true, a back press aborts a playback that has not yet reached a final state.
     */
    private final boolean abortOnBackspace;
    private RMSLoader rmsLoader;

    /**
     * Fallback for a player that never reports a state. It is posted after the ad is received, and
     * removed by the first non-idle player state, by abort or by release.
     */
    private final Runnable preStreamTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "preStreamTimeoutRunnable calls onErrorCallback - Increase PreStream Capping skipped: onErrorCallback");
            if (false == released) {
                onErrorCallback();
            }
        }
    };

    /**
     * Second stage after the VAST data arrives: it announces the start and hands the media file to
     * the audio player. A null context turns into an error instead.
     */
    private final OnRMSReceivedListener rmsReceivedListener = new OnRMSReceivedListener() {
        @Override
        public void onRMSReceived(VAST vast) {
            if (context == null) {
                onErrorCallback();
            } else {
                onStartPlaying();
                // getAdAudioStream returns null for null VAST, but onAdReceived only calls this
                // listener with non-null data.
                AudioStream adAudioStream = getAdAudioStream(vast);
                AudioPlayerAction.INSTANCE.play(context, adAudioStream);
            }
        }

        @Override
        public void onError() {
            onErrorCallback();
        }
    };

    /**
     * Defaults to letting back presses pass through without aborting.
     */
    public RMSPrestreamPlayback(FragmentActivity context, RMSLoader rmsLoader) {
        this(context, rmsLoader, false);
    }

    public RMSPrestreamPlayback(FragmentActivity context, RMSLoader rmsLoader, boolean abortOnBackspace) {
        super(context);
        this.rmsLoader = rmsLoader;
        this.abortOnBackspace = abortOnBackspace;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Wraps the VAST media file URL in an AudioStream that names RMSTrackerController as its
     * tracker class; null VAST gives null.
     */
    public AudioStream getAdAudioStream(VAST rmsData) {
        if (rmsData != null) {
            String mediaFileUrl = rmsData.getMediaFileUrl();
            return new AudioStream(Uri.parse(mediaFileUrl), RMSTrackerController.class, false);
        }
        return null;
    }

    @Override
    public void loadAndPlay() {
        // Only the first id is used, as the zone that replaces [ZONE-ID]; for example, ids ["42"]
        // put 42 into the URL path.
        String adUrl = null;
        if (advertisementData.getIds() != null && advertisementData.getIds().size() > 0) {
            adUrl = advertisementData.getIds().get(0);
        }
        Log.d(TAG, "AD URL: " + adUrl);
        // A missing loader or a null or empty id list ends the slot with an error before any
        // request is made.
        if (rmsLoader == null || adUrl == null) {
            Log.e(TAG, "rmsLoader is null");
            onErrorCallback();
            return;
        }

        String requestUrl = URL_AD_RMS;
        requestUrl = requestUrl.replace(URL_REPLACE_VALUE_ZONE, adUrl);
        rmsLoader.setRequestUrl(requestUrl);

        // On error, the companion container is unlocked and cleared before the error is reported.
        // A received ad runs banner setup, playback start and the timeout, in that order.
        RMSListener listener = new RMSListener() {
            @Override
            public void onError() {
                Log.d(TAG, "loadAndPlay onError()");
                PrestreamActivityInterface prestreamActivityInterface = getPrestreamActivityInterface();
                if (prestreamActivityInterface != null) {
                    prestreamActivityInterface.lockAdContainerForCompanionAd(false);
                    prestreamActivityInterface.clearCompanionAdContainer();
                }
                onErrorCallback();
            }

            @Override
            public void onAdReceived(VAST rmsData) {
                if (context == null) {
                    onErrorCallback();
                } else {
                    if (rmsData != null) {
                        // The banner is prepared and handed to the loader before the audio is
                        // started, so the loader already holds the view when playback begins.
                        initAdBanner(rmsData, rmsLoader);
                        if (rmsReceivedListener != null) {
                            rmsReceivedListener.onRMSReceived(rmsData);
                        }
                        // The timeout is armed after playback is requested and equals the ad
                        // length plus 30 seconds.
                        startTimeoutCallback(getTimeoutDuration(rmsData));
                    } else {
                        Log.e(TAG, "Vast == null");
                        onErrorCallback();
                    }
                }

            }
        };
        // The URL and the listener are set first; startAd then begins the request.
        rmsLoader.setListener(listener);
        rmsLoader.startAd();
    }

    /**
     * Returns true, consuming the back press, only when abortOnBackspace is set and no finish,
     * error or abort has been notified yet; in that case the playback aborts first.
     */
    @Override
    public boolean handleOnBackPressed() {
        boolean finishedOrFailedOrAborted = isFinalStateNotified();
        if (abortOnBackspace && !finishedOrFailedOrAborted) {
            abort();
            Log.i(TAG, "handleOnBackPressed: true / abort");
            return true;
        }
        Log.i(TAG, "handleOnBackPressed: false [abortOnBackspace = " + abortOnBackspace + " / finishedOrFailedOrAborted = " + finishedOrFailedOrAborted + "]");
        return false;
    }

    /**
     * Skipped when isAbortNotified already reports an abort, so repeated calls do nothing. Besides
     * the shared cleanup, it stops the ad audio, which release does not do.
     */
    @Override
    public void abort() {
        if (!isAbortNotified()) {
            Log.i(TAG, "abort");
            clearAdContainer();
            removeTimeoutCallback();
            AudioPlayerAction.INSTANCE.stop(context);
            onAbort();
        }
    }

    /**
     * The first call marks the instance released and clears the companion container and the
     * timeout; later calls only log. It does not stop the audio player.
     */
    @Override
    public void release() {
        if (!released) {
            Log.i(TAG, "release");
            released = true;
            clearAdContainer();
            removeTimeoutCallback();
        } else {
            Log.i(TAG, "release - already released");
        }
    }

    /**
     * Any state other than STATE_IDLE means the player is reporting, so the timeout fallback is no
     * longer needed. STATE_ENDED ends the playback.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState != AudioPlayer.STATE_IDLE) {
            removeTimeoutCallback();
        }

        if (playbackState == AudioPlayer.STATE_ENDED) {
            onFinishedPlaying();
        }
    }

    /**
     * Ad length from the VAST data plus a 30-second margin; for example, 1 min 15 s gives 60000 +
     * 15000 + 30000 = 105000 ms.
     */
    private int getTimeoutDuration(VAST rmsData) {
        return convertToMillis(rmsData.getDurationMins(),rmsData.getDurationSecs()) + 30000;
    }

    /**
     * Uses int arithmetic, so the minutes term stays in range up to about 35791 minutes.
     */
    private int convertToMillis(int mins, int secs) {
        return (60 * 1000 * mins) + (1000 * secs);
    }

    /**
     * Removing the callback first keeps a single pending timeout even if the timeout is armed
     * again.
     */
    private void startTimeoutCallback(int timeout) {
        handler.removeCallbacks(preStreamTimeoutRunnable);
        handler.postDelayed(preStreamTimeoutRunnable, timeout);
    }

    private void removeTimeoutCallback() {
        if (handler != null) {
            handler.removeCallbacks(preStreamTimeoutRunnable);
        }
    }

    /**
     * Unlocks the companion container and empties it; does nothing when there is no
     * PrestreamActivityInterface.
     */
    public void clearAdContainer() {
        PrestreamActivityInterface prestreamActivityInterface = getPrestreamActivityInterface();
        if (prestreamActivityInterface != null) {
            prestreamActivityInterface.lockAdContainerForCompanionAd(false);
            prestreamActivityInterface.clearCompanionAdContainer();
        }
    }

    /**
     * Builds the banner only when the device is online and the VAST data names a non-empty banner
     * resource. The container stays locked for the companion ad while it is used and is unlocked
     * again if it turns out to be missing.
     */
    private void initAdBanner(VAST rmsData, RMSLoader rmsLoader) {
        if (!NetworkUtils.isConnected(context)) {
            return;
        }
        //  clear old views
        clearAdContainer();
        PrestreamActivityInterface prestreamActivityInterface = getPrestreamActivityInterface();
        if (rmsData.getBannerResUrl() != null && !rmsData.getBannerResUrl().equals("") && context != null && prestreamActivityInterface != null) {
            prestreamActivityInterface.lockAdContainerForCompanionAd(true);
            ViewGroup adContainer = prestreamActivityInterface.getCompanionAdContainer();
            if (adContainer == null) {
                prestreamActivityInterface.lockAdContainerForCompanionAd(false);
                return;
            }
            // The size comes from the VAST companion width and height, given in dp.
            ViewGroup.LayoutParams mWebViewParams = createLayoutParams(rmsData, adContainer);
            WebView adWebView = new WebView(context);
            adWebView.setTag(VIEW_TAG_RMSI);

            // Gives the WebView a minimum height equal to the banner's full height from the VAST
            // data.
            adWebView.setMinimumHeight(mWebViewParams.height);
            adContainer.addView(adWebView, mWebViewParams); //adding bannerView to our container
            adWebView.setVisibility(View.GONE); // hide until playback starts!
            // The loader gets the hidden view, and RMSTrackerController later calls displayAd and
            // hideAd on its loader.
            rmsLoader.setAdView(adWebView);
        } else {
            Log.w(TAG, "initAdBanner: no BannerResUrl");
        }
    }

    /**
     * Picks the LayoutParams subclass that matches the container so that horizontal centering
     * applies; other ViewGroups get plain params without centering. The WRAP_CONTENT values are
     * then overwritten by the converted companion size.
     */
    private ViewGroup.LayoutParams createLayoutParams(VAST rmsData, ViewGroup container) {
        ViewGroup.LayoutParams mWebViewParams;
        // determine type of layout
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL); //this will let the child element be center-horizontal in the parent element
            mWebViewParams = params;
        } else if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL; //this will let the child element be center-horizontal in the parent element
            mWebViewParams = params;
        } else {
            mWebViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mWebViewParams.width = convertDpToPixel(rmsData.getCompanionAdWidth());
        mWebViewParams.height = convertDpToPixel(rmsData.getCompanionAdHeight());
        return mWebViewParams;
    }

    /**
     * Rounds up; for example, 50 dp at density 2.625 gives 131.25, which becomes 132 px. Needs a
     * non-null context.
     */
    private int convertDpToPixel(int dp) {
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

}
