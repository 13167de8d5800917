/*
 * Base class for prestreams that play inside a fragment in the host activity's ad video container
 * and learn their outcome through VideoPrestreamCallbacks broadcasts. loadAndPlay clears the
 * companion container and registers the receiver, which maps each action to the matching
 * final-state notification of PrestreamPlayback; release unregisters it. Subclasses place their
 * player fragment with displayAdVideoFragment. Abort requests and back presses reach that fragment
 * through VideoFragmentInterface.
 */
package de.ralnelin.advertisement.prestream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.ralnelin.android.logger.Log;

public abstract class VideoPrestreamPlayback extends PrestreamPlayback {
    private static final String TAG = "VideoPrestreamPlayback";
    /**
     * Duplicate or late broadcasts are harmless, because the base class lets only the first
     * terminal event reach the callback.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null || intent.getAction() == null){
                return;
            }
            final String action = intent.getAction();
            Log.i(TAG, "VideoPrestreamCallbacks Recieve: " + action);

            if(VideoPrestreamCallbacks.ACTION_PRESTREAM_COMPLETE.equals(action)){
                onFinishedPlaying();
            }
            else
            if(VideoPrestreamCallbacks.ACTION_PRESTREAM_ERROR.equals(action)){
                onErrorCallback();
            }
            else
            if(VideoPrestreamCallbacks.ACTION_PRESTREAM_ABORT.equals(action)){
                onAbort();
            }
            else{
                Log.e(TAG, "Unknown action: "+action);
            }
        }
    };

    private int adVideoContainerId;
    public VideoPrestreamPlayback(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The activity must implement PrestreamActivityInterface at construction; otherwise the
        // getter returns null and this line throws NullPointerException.
        adVideoContainerId = getPrestreamActivityInterface().getAdVideoContainerId();
    }

    @Override
    public void loadAndPlay() {
        // A subclass that overrides loadAndPlay without calling super leaves the receiver
        // unregistered, so it gets no outcome broadcasts.
        getPrestreamActivityInterface().clearCompanionAdContainer();

        // Register for callback
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, VideoPrestreamCallbacks.createIntentFilter());
    }

    @Override
    public void release() {
        // After this call, outcome broadcasts no longer update the notification flags or reach the
        // callback.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void abort() {
        requestAbort();
    }

    /**
     * Returns true only when the fragment now in the ad video container implements
     * VideoFragmentInterface and has been asked to abort. No notification is sent here;
     * abortNotified changes only when onAbort runs.
     */
    protected boolean requestAbort(){
        boolean abortSend = false;
        Log.i(TAG, "Abort requested.");
        FragmentActivity fragmentActivity = this.activityWeakReference.get();
        if(fragmentActivity != null) {
            Fragment adFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(adVideoContainerId);
            if (adFragment instanceof VideoFragmentInterface) {
                Log.w(TAG, "abort: VideoFragmentInterface abortRequested");
                ((VideoFragmentInterface) adFragment).abortRequested();
                abortSend = true;
            } else {
                Log.w(TAG, "abort: No VideoFragmentInterface Fragment found");
            }
        }
        return abortSend;
    }

    protected void displayAdVideoFragment(final Fragment fragment){
        FragmentActivity fragmentActivity =
                activityWeakReference.get();
        if(fragmentActivity != null){
            FragmentManager fragmentManager =
                    fragmentActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in the container, so only one ad fragment
            // occupies it at a time.
            fragmentTransaction.replace(adVideoContainerId, fragment);
            fragmentTransaction.commit();
        }else{
            Log.e(TAG, "displayAdVideoFragment fragmentActivity or prestreamActivityInterface is null");
            // Without an activity the ad cannot be shown, so it is reported as an error, which
            // ends the playback for the callback.
            onErrorCallback();
        }
    }

    @Override
    public boolean handleOnBackPressed() {
        // Until an abort has been notified, back is consumed and turned into an abort request,
        // even if no fragment was found. For example, the first press returns true, and after the
        // abort broadcast has been handled a press returns false.
        if(!isAbortNotified()) {
            Log.i(TAG, "handleOnBackPressed: true / requestAbort");
            requestAbort();
            return true;
        }
        return false;
    }
}
