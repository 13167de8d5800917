/*
 * Wraps the OIS instream controller in a layout. Each constructor sets up the SDK and its response
 * listener, setSmartClipId registers the id as a preroll, and startAdVideo begins playback with
 * onBeforeContent. Completion comes from proceedStart, failure from didFailLoad, and abort is
 * requested by the owner. Each of these clears the response listener before calling
 * SmartClipCallbacks, and the aborted flag blocks completion or error once an abort has happened.
 * The owner must set the callbacks and the id before starting and must forward onPause and
 * onResume.
 */
package de.ralnelin.advertisement.prestream.smartclip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ois.android.OIS;
import com.ois.android.controller.OISInstreamConfigController;
import com.ois.android.controller.OISinstreamController;

import de.ralnelin.android.logger.Log;

/**
 * View displaying the pre stream ad
 */
public class SmartClipView extends RelativeLayout {
    private static final String TAG = "SmartClipView";

    /**
     * Created in initSDK during construction, so it is set before any public method can run.
     */
    private OISinstreamController instreamSDK;

    /**
     * Only "stop" and "play" are used. startAdVideo moves it from stop to play and nothing resets
     * it, so a second start call does nothing.
     */
    private String playerState = "stop"; // or play
    private String smartClipId;
    private SmartClipCallbacks smartClipCallbacks;
    private boolean aborted;

    public SmartClipView(Context context) {
        super(context);
        init(context);
    }

    public SmartClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void startAdVideo() {
        // setSmartClipId must have run first; it also registers the preroll that onBeforeContent
        // is expected to play.
        if(smartClipId == null){
            throw new IllegalArgumentException();
        }
        if (playerState.equals("stop")) {
            playerState = "play";
            instreamSDK.onBeforeContent();
        }
    }

    private void init(final Context context) {
        initSDK();
    }

    public SmartClipCallbacks getSmartClipCallbacks() {
        return smartClipCallbacks;
    }

    public void setSmartClipCallbacks(SmartClipCallbacks smartClipCallbacks) {
        this.smartClipCallbacks = smartClipCallbacks;
    }

    public String getSmartClipId() {
        return smartClipId;
    }

    public void setSmartClipId(final String smartClipId) {
        this.smartClipId = smartClipId;
        // The id goes into the SDK config as a preroll; this must happen before startAdVideo
        // triggers playback.
        instreamSDK.config().addPreroll(smartClipId);
    }

    /**
     * Runs from every constructor. It binds the controller to this view, turns off the
     * click-through alert, reads the background colour from a string resource, installs the
     * listener, and finally calls pauseLinearAd.
     */
    private void initSDK() {
        final OIS ois = new OIS(getContext());
        instreamSDK = ois.instreamController(this);

        final OISInstreamConfigController oisInstreamConfig = instreamSDK.config();
        oisInstreamConfig.setclickThruAlertEnabled(false);
        oisInstreamConfig.setLinearBackgroundColor(getResources().getString(R.string.smartclip_background));

        instreamSDK.setResponseListener(new OISinstreamController.ResponseListener() {
            // proceedStart is taken as successful completion of the ad, while proceedEnd is
            // ignored.
            @Override
            public void proceedStart() {
                Log.d(TAG, "proceedStart() called");
                notifyComplete();
            }

            @Override
            public void proceedEnd() {

            }

            @Override
            public void showControls() {
                Log.d(TAG, "showControls() called");

            }

            @Override
            public void hideControls() {
                Log.d(TAG, "hideControls() called");

            }

            @Override
            public void updateProgress(int durationTime, int positionTime, int bufferPercent) {
                Log.d(TAG, "updateProgress() called with: durationTime = [" + durationTime + "], positionTime = [" + positionTime + "], bufferPercent = [" + bufferPercent + "]");
            }

            @Override
            public void pauseContent(boolean stop) {
                Log.d(TAG, "pauseContent() called with: pause = [" + stop + "]");
            }

            @Override
            public void midrollIsActive(boolean active) {
                Log.d(TAG, "midrollIsActive() called with: active = [" + active + "]");
            }

            // The SDK is always given this view's measured size, whatever size the ad asks for;
            // before the first layout pass both values are 0.
            @Override
            public int[] updateDimensions(int aWidth, int aHeight) {
                Log.d(TAG, "updateDimensions() called with: adWidth = [" + aWidth + "], adHeight = [" + aHeight + "]");
                return new int[]{getMeasuredWidth(), getMeasuredHeight()};
            }

            @Override
            public void linearPreparedToPlay() {
                Log.d(TAG, "linearPreparedToPlay() called");
            }

            @Override
            public void willShowAd() {
                Log.d(TAG, "willShowAd() called");
            }

            @Override
            public void didFailLoad() {
                Log.d(TAG, "didFailLoad() called");
                notifyError();
            }

            @Override
            public boolean handleClickThru(String uri) {
                Log.d(TAG, "handleClickThru() called with: URL = [" + uri + "]");
                return false;
            }

        });
        instreamSDK.pauseLinearAd();

    }

    /**
     * The listener is cleared first, so a late proceedStart or didFailLoad can no longer reach
     * notifyComplete or notifyError. The SDK is stopped only if an ad is playing, and a second
     * call only logs an error.
     */
    public void abort() {
        if (!aborted) {
            aborted = true;
            Log.w(TAG, "abort");
            instreamSDK.setResponseListener(null);

            if(instreamSDK.adIsPlaying()) {
                instreamSDK.stopLinearAd();
            }

            if (smartClipCallbacks != null) {
                smartClipCallbacks.onAbort();
            }
        }else {
            Log.e(TAG, "abort failed: already aborted");
        }
    }

    /**
     * The listener is cleared so the SDK cannot report another outcome to this view; after an
     * abort the completion is dropped.
     */
    private void notifyComplete() {
        if (!aborted) {
            instreamSDK.setResponseListener(null);
            if (smartClipCallbacks != null) {
                smartClipCallbacks.onComplete();
            }
        }else {
            Log.e(TAG, "notifyComplete failed: already aborted");
        }
    }

    /**
     * Same pattern as notifyComplete: once the view is aborted, a load failure is only logged.
     */
    private void notifyError() {
        if (!aborted) {
            instreamSDK.setResponseListener(null);
            if (smartClipCallbacks != null) {
                smartClipCallbacks.onError();
            }
        }else {
            Log.e(TAG, "notifyError failed: already aborted");
        }
    }

    /**
     * onPause and onResume act only while the SDK reports a playing ad, so before start or after
     * the ad has ended they do nothing.
     */
    public void onPause() {
        if(instreamSDK != null) {
            if (instreamSDK.adIsPlaying()) {
                instreamSDK.pauseLinearAd();
            }
        }
    }

    public void onResume() {
        if(instreamSDK != null) {
            if (instreamSDK.adIsPlaying()) {
                instreamSDK.resumeLinearAd();
            }
        }
    }
}
