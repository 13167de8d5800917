// Stand-in for the OIS / smartclip SDK's instream controller (com.ois.android.controller), not rebuilt: asked for
// the pre-roll before the content, it finds no ad and tells the response listener so (didFailLoad, then
// proceedEnd); no ad ever plays.
package com.ois.android.controller;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class OISinstreamController {
    static final String TAG = "OIS";

    public interface ResponseListener {
        void proceedStart();

        void proceedEnd();

        void showControls();

        void hideControls();

        void updateProgress(int durationTime, int positionTime, int bufferPercent);

        void pauseContent(boolean stop);

        void midrollIsActive(boolean active);

        int[] updateDimensions(int width, int height);

        void linearPreparedToPlay();

        void willShowAd();

        void didFailLoad();

        boolean handleClickThru(String uri);
    }

    private final OISInstreamConfigController config = new OISInstreamConfigController();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ResponseListener responseListener;

    public OISInstreamConfigController config() {
        return config;
    }

    public void setResponseListener(final ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * The answer comes later on the main thread, as a loaded answer would; the listener may be replaced by then.
     */
    public void onBeforeContent() {
        Log.i(TAG, "onBeforeContent: no ad for the pre-rolls " + config.prerolls);
        handler.post(() -> {
            if (responseListener != null) {
                responseListener.didFailLoad();
            }
            if (responseListener != null) {
                responseListener.proceedEnd();
            }
        });
    }

    public void pauseLinearAd() {
        Log.i(TAG, "pauseLinearAd");
    }

    public void resumeLinearAd() {
        Log.i(TAG, "resumeLinearAd");
    }

    public void stopLinearAd() {
        Log.i(TAG, "stopLinearAd");
    }

    public boolean adIsPlaying() {
        return false;
    }
}
