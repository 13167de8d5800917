/*
 * Base class for prestream ad playbacks that turns events reported by subclasses into at-most-once
 * notifications on the registered Callback. Start is tracked on its own, while abort, finish and
 * error share one guard. Only the first terminal event reaches the callback; later ones are logged
 * and dropped. The host activity is held through a weak reference, and the application context is
 * kept separately so it does not depend on the activity staying alive. Subclasses supply
 * loadAndPlay, release and abort, and they can call validateAdvertisementData to check the data
 * first.
 */
package de.ralnelin.advertisement.prestream;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.adconfig.IAdvertisementData;
import de.ralnelin.android.logger.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class PrestreamPlayback implements IPrestreamPlayback {
    private static final String TAG = "PrestreamPlayback";

    protected IPrestreamPlayback.Callback callback;

    private boolean startNotified;
    private boolean abortNotified;
    private boolean errorNotified;
    private boolean finishNotified;

    protected Context context;
    protected WeakReference<FragmentActivity> activityWeakReference;
    protected IAdvertisementData advertisementData;

    /**
     * Returns null when the activity has been collected or does not implement
     * PrestreamActivityInterface, so callers must handle null.
     */
    public PrestreamActivityInterface getPrestreamActivityInterface(){
        FragmentActivity fragmentActivity = activityWeakReference.get();
        if(fragmentActivity != null && fragmentActivity instanceof PrestreamActivityInterface){
            return (PrestreamActivityInterface) fragmentActivity;
        }
        return null;
    }

    public PrestreamPlayback(FragmentActivity fragmentActivity) {
        // A null activity leaves context null, and the weak reference then always yields null.
        this.context = fragmentActivity != null ? fragmentActivity.getApplicationContext() : null;
        this.activityWeakReference = new WeakReference<>(fragmentActivity);
    }

    public boolean isStartNotified() {
        return startNotified;
    }

    public boolean isFinishNotified() {
        return finishNotified;
    }

    public boolean isAbortNotified() {
        return abortNotified;
    }

    public boolean isErrorNotified() {
        return errorNotified;
    }

    @Override
    public Callback getCallbacks() {
        return callback;
    }

    @Override
    public void setCallbacks(Callback callback) {
        this.callback = callback;
    }

    protected final void onStartPlaying() {
        // Start fires at most once and is not blocked by a terminal state, so it can still be
        // notified after an abort.
        if (!startNotified) {
            Log.i(TAG, "onStartPlaying");
            startNotified = true;
            if (callback != null) {
                callback.onStartPlaying(this);
            }
        } else {
            Log.e(TAG, "onStartPlaying - Ignore, already notified.");
        }
    }

    @Override
    public final boolean isFinalStateNotified() {
        // Any one terminal flag closes the gate for the other two. For example, if an error comes
        // before a finish, only onError reaches the callback.
        return finishNotified || errorNotified || abortNotified;
    }

    protected final void onAbort() {
        if (!isFinalStateNotified()) {
            Log.i(TAG, "onAbort");
            // The flag is set before the callback runs, so if the callback re-enters any terminal
            // method, that call is ignored.
            abortNotified = true;
            if (callback != null) {
                callback.onAbort(this);
            }
        } else {
            Log.e(TAG, "onAbort - Ignore, already notified.");
        }
    }

    protected final void onFinishedPlaying() {
        if (!isFinalStateNotified()) {
            Log.i(TAG, "onFinishedPlaying");
            finishNotified = true;
            if (callback != null) {
                callback.onFinishedPlaying(this);
            }
        } else {
            Log.e(TAG, "onFinishedPlaying - Ignore, already notified.");
        }
    }

    protected final void onErrorCallback() {
        if (!isFinalStateNotified()) {
            Log.i(TAG, "onErrorCallback");
            errorNotified = true;
            if (callback != null) {
                callback.onError(this);
            }
        } else {
            Log.e(TAG, "onErrorCallback - Ignore, already notified.");
        }
    }

    public IAdvertisementData getAdvertisementData() {
        return advertisementData;
    }

    public void setAdvertisementData(IAdvertisementData advertisementData) {
       this.advertisementData = advertisementData;
    }

    public void validateAdvertisementData() throws IOException{
        // Throws when the data is missing, its id list is null, or the list is empty; the id
        // values themselves are not checked.
        if(advertisementData == null || advertisementData.getIds() == null || advertisementData.getIds().size() <= 0){
            throw new IOException("PreStream ID NOT SET");
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // NOP impl.
    }

    @Override
    public abstract void loadAndPlay();

    @Override
    public abstract void release();
    @Override
    public abstract void abort();
}
