/*
 * A focusable button that grows and rises while it holds focus, for moving around the screen with
 * a remote or keypad. Each constructor runs init, which makes the view focusable, reads the raised
 * elevation from a dimension resource and registers the button as its own focus listener. Each
 * focus change then calls animationSelectedState, which animates toward either the raised or the
 * resting values.
 */
package de.brirevio.radioapp.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import de.brirevio.radioapp.R;

public class TVAnimatedButton extends AppCompatButton implements View.OnFocusChangeListener {

    private static final String TAG = "TVAnimatedButton";
    private int selectedTranslationZ = 0;

    public TVAnimatedButton(Context context) {
        super(context);
        init();
    }

    public TVAnimatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TVAnimatedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);

        selectedTranslationZ = getResources().getDimensionPixelSize(R.dimen.tv_button_selected_translateZ);

        // A view keeps only one focus listener, so a caller that sets its own listener replaces
        // this one and the animation stops.
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        animationSelectedState(hasFocus);
    }

    public void animationSelectedState(boolean selected) {
        float translationZ = selected ? selectedTranslationZ : 0f;
        // When selected, 1.1 makes the button 10% larger on both axes; 1 restores its normal size.
        float scale = selected ? 1.1f : 1f;
        ViewPropertyAnimatorCompat compat = ViewCompat.animate(this);
        // Cancelling first stops any animation still running, so a quick focus change starts from
        // the current values rather than racing the old animation.
        compat.cancel();
        compat.translationZ(translationZ).scaleX(scale).scaleY(scale).start();
    }

}
