/*
 * Shows a full-screen splash dialog that, once runAnimationAndDismiss is called, scales its
 * foreground view up fivefold after a delay and then dismisses itself. animationStep drives the
 * sequence: step 0 starts the scale animation with this fragment as its listener, and the end
 * callback calls runAnimationStep again, which on any later step dismisses. Dismissal goes through
 * stopSelf, which cancels the animation, clears its listener and drops the foreground reference
 * before dismissing with state loss allowed.
 */
package de.brirevio.radioapp.presentation.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnticipateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.DialogFragment;

import de.brirevio.radioapp.R;

public class AnimatedSplashDialogFragment extends DialogFragment implements ViewPropertyAnimatorListener {
    private View foreground;
    public static int ANIMATION_DURATION_SUM = 1650;
    /**
     * Counts calls to runAnimationStep; 0 means the scale-up has not started, and any higher value
     * makes the next call dismiss.
     */
    private int animationStep = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_SplashDialog);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before the dialog's content view is set, which is why it
            // happens here and not once the view exists.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.splash_background);

            window.setWindowAnimations(R.style.AppTheme_SplashDialog);
        }


        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_splash, container, false);
        // Kept as a field so that the animation can target it and releaseReferences can cancel it;
        // it stays null if the layout has no such id.
        foreground = view.findViewById(R.id.dialog_splash_foreground);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("AnimatedSplash", "onResume");
    }

    public void runAnimationAndDismiss() {
        // Calling this again while the animation runs dismisses at once, because animationStep is
        // already past 0.
        runAnimationStep();
    }

    private void runScaleUpAnimation() {
        if (foreground == null) {
            stopSelf();
            return;
        }

        // The run lasts a 1 000 ms delay plus 800 ms of scaling, and the anticipate interpolator
        // dips back slightly before growing to 5x.
        ViewCompat.animate(foreground)
                .scaleX(5)
                .scaleY(5)
                .setStartDelay(1_000)
                .setDuration(800)
                .setInterpolator(new AnticipateInterpolator())
                .setListener(this)
                .start();
    }

    public void runAnimationStep() {
        if (animationStep == 0) {
            runScaleUpAnimation();
        } else {
            stopSelf();
        }
        // The increment comes after the branch, so the first call sees 0 and every later call sees
        // 1 or more.
        animationStep++;
    }

    private void stopSelf() {
        try {
            // Releasing first removes the listener, so the cancel inside it cannot reach
            // onAnimationEnd and re-enter runAnimationStep.
            releaseReferences();
            dismissAllowingStateLoss();
        } catch (Exception e) {
            // Any exception from releasing or dismissing is logged and swallowed, so lifecycle
            // callbacks never fail here.
            Log.e("AnimatedSplash", "stopSelf: error", e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Since stopSelf has already nulled foreground, a second call only repeats the dismiss
        // attempt.
        stopSelf();
    }

    private void releaseReferences() {
        if (foreground != null) {
            ViewCompat.animate(foreground).setListener(null).cancel();
            foreground = null;
        }
    }

    @Override
    public void onAnimationStart(View view) {
        Log.d("AnimatedSplash", "onAnimationStart");
    }

    @Override
    public void onAnimationEnd(View view) {
        Log.d("AnimatedSplash", "onAnimationEnd");
        // After the scale-up this is step 1, which dismisses the dialog.
        runAnimationStep();
    }

    @Override
    public void onAnimationCancel(View view) {
        // A cancel only logs, so dismissal after a cancel has to come through another path.
        Log.d("AnimatedSplash", "onAnimationCancel");
    }
}
