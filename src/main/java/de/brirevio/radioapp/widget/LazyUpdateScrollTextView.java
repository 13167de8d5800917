/*
 * Scrolling text view that holds back text changes while a pass is running. The first text shows
 * at once. Later texts are stored and only shown when the current pass ends.
 */
package de.brirevio.radioapp.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LazyUpdateScrollTextView extends ScrollTextView {
    private static final String TAG = LazyUpdateScrollTextView.class.getSimpleName();
    private CharSequence text = null;
    private BufferType type = null;

    public LazyUpdateScrollTextView(Context context) {
        super(context);
    }

    public LazyUpdateScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LazyUpdateScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollingFinished() {
        // Shows the latest stored text. The base setText works out the round duration again from
        // that text and starts over from the right edge, so a new text always begins a full pass.
        super.setText(this.text, this.type);
        super.onScrollingFinished();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        //on first call (null) do update. Otherwise defer the update until scrolling finishes
        if (this.text == null || this.type == null) {
            super.setText(text, type);
        }
        this.text = text;
        this.type = type;
    }
}
