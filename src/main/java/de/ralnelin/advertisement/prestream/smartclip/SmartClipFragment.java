/*
 * Hosts a SmartClipView as a fragment. onCreate reads the ad id from the arguments. onCreateView
 * inflates the layout, wires the callbacks and starts the ad, and the lifecycle methods pass pause
 * and resume on to the view. The view reports back through the smartClipCallbacks object, which
 * forwards each outcome to VideoPrestreamCallbacks and then removes this fragment from its
 * activity. The completed, aborted and error flags are the state these paths share: they keep an
 * outcome from being reported twice and decide whether pause is still forwarded.
 */
package de.ralnelin.advertisement.prestream.smartclip;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.ralnelin.advertisement.prestream.VideoFragmentInterface;
import de.ralnelin.advertisement.prestream.VideoPrestreamCallbacks;
import de.ralnelin.android.logger.Log;

public class SmartClipFragment extends Fragment implements VideoFragmentInterface {
    private static final String TAG = "SmartClipFragment";

    private SmartClipView smartClipView;
    private String smartClipId;

    private boolean completed;  // set once onComplete() has been handled
    private boolean aborted;    // set once onAbort() has been handled
    private boolean error;      // set once onError() has been handled

    /**
     * Argument key under which the ad id must be stored; SmartClipPrestreamPlayback builds its
     * argument Bundle with this key.
     */
    public static final String SMART_CLIP_ID = "smartClipId";

    /**
     * Only the completion path uses this; it posts the removal 500 ms later, and new Handler()
     * binds to the Looper of the calling thread, so that thread must have one.
     */
    private void removeFragmentAfterDelay() {
        // remove fragment after some delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                removeFragment();
            }
        }, 500);
    }

    private void removeFragment() {
        Log.i(TAG, "removeFragment");
        FragmentActivity activity = getActivity();
        // A delayed or late callback can arrive after the fragment has been detached, and then
        // there is no activity to remove it from.
        if (activity == null) {
            return;
        }
        try {
            // commitNow runs the transaction synchronously and throws IllegalStateException once
            // the activity state has been saved; the catch logs that instead of letting it
            // propagate.
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitNow();
            Log.i(TAG, "Fragment removed");
        } catch (Exception e) {
            Log.e(TAG, "Fragment remove failed", e);
        }
    }

    /**
     * Each handler acts at most once per fragment instance because of its flag. Error and abort
     * remove the fragment at once, while completion removes it after the delay.
     */
    private final SmartClipCallbacks smartClipCallbacks =
            new SmartClipCallbacks() {
                @Override
                public void onComplete() {
                    Log.e(TAG, "SmartClipCallbacks onComplete");
                    if (!completed) {
                        completed = true;
                        VideoPrestreamCallbacks.onComplete(getContext());
                        removeFragmentAfterDelay();
                    }
                }

                @Override
                public void onError() {
                    Log.e(TAG, "SmartClipCallbacks onError");
                    if (!error) {
                        error = true;
                        VideoPrestreamCallbacks.onError(getContext());
                        removeFragment();
                    }
                }

                @Override
                public void onAbort() {
                    Log.e(TAG, "SmartClipCallbacks onAbort");
                    if(!aborted) {
                        aborted = true;
                        VideoPrestreamCallbacks.onAbort(getContext());
                        removeFragment();
                    }
                }
            };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // Without an id no ad can be requested, so the error path runs straight away; the error
        // flag set there also makes onResume skip the view later.
        if (args != null && args.containsKey(SMART_CLIP_ID)) {
            smartClipId = args.getString(SMART_CLIP_ID);
        }else {
            smartClipCallbacks.onError();
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.video_advertisement, container, false);
        smartClipView = view.findViewById(R.id.advertisement_smartClipView);
        // smartClipId is null only when onCreate took the error path, and then the view is
        // inflated but never started. Callbacks are set before starting so responses reach this
        // fragment, and the id must be set before startAdVideo, which throws when it is null.
        if (smartClipId != null) {
            smartClipView.setSmartClipCallbacks(smartClipCallbacks);
            smartClipView.setSmartClipId(smartClipId);
            smartClipView.startAdVideo();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // After an error the view is not resumed; onError only logs again here, because its flag
        // keeps it from notifying a second time.
        if (error) {
            smartClipCallbacks.onError();
            super.onResume();
            return;
        }

        if(smartClipView != null) {
            smartClipView.onResume();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // After completion or error there is nothing left to pause; an aborted ad still has
        // onPause forwarded, but the view acts only while the SDK reports a playing ad.
        if (!completed && !error) {
            if(smartClipView != null) {
                smartClipView.onPause();
            }
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the callbacks means SDK responses that arrive after the view is destroyed no
        // longer reach this fragment.
        if(smartClipView != null) {
            smartClipView.setSmartClipCallbacks(null);
            smartClipView = null;
        }
    }

    /**
     * Must only be called while the view exists, between onCreateView and onDestroyView, because
     * smartClipView is used without a null check; the view's abort reports back through onAbort,
     * which removes the fragment.
     */
    @Override
    public void abortRequested() {
        smartClipView.abort();

    }
}
