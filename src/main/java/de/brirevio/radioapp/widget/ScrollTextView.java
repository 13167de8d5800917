/*
 * Single-line text view that scrolls its text from right to left in endless passes, using a
 * Scroller with a linear interpolator. setText measures the text, sets the duration of one pass
 * from the speed, and starts a pass. computeScroll sees when a pass is done and calls
 * onScrollingFinished, which starts the next one. pauseScroll and resumeScroll share pausedXOffset
 * and the paused flag, so a paused pass goes on from where it stopped.
 */
package de.brirevio.radioapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import de.brirevio.radioapp.R;

public class ScrollTextView extends AppCompatTextView {
    private static final String TAG = ScrollTextView.class.getSimpleName();

    /**
     * The default is used when the layout gives no speed attribute.
     */
    private static final float DEFAULT_SPEED_IN_PIXELS_PER_SECOND = 30.0f;

    protected Scroller scroller;
    private float speedInPixelsPerSecond = DEFAULT_SPEED_IN_PIXELS_PER_SECOND;
    /**
     * Field initializers run before parseAttributes, so this first value always uses the default
     * speed. setText works it out again later.
     */
    private int durationForOneRound = calculateDuration(speedInPixelsPerSecond);
    /**
     * The scroll x where the next pass starts. A negative value puts the text to the right of the
     * visible area.
     */
    private int pausedXOffset = 0;
    /**
     * Starts as true so that the first resumeScroll is not skipped.
     */
    private boolean paused = true;

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        init();
    }

    @SuppressWarnings("unused")
    public ScrollTextView(Context context) {
        this(context, null);
        init();
    }

    @SuppressWarnings("unused")
    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        init();
    }

    private void init() {
        setSingleLine();
        setEllipsize(null);
    }

    public void startScroll() {
        // A scroll x of minus the view width puts the text's left edge at the view's right edge.
        pausedXOffset = -1 * getWidth();
        paused = true;
        resumeScroll();
    }

    public void resumeScroll() {
        if (!paused) {
            return;
        }

        setHorizontallyScrolling(true);

        // Use LinearInterpolator for steady scrolling
        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);

        int scrollingLen = calculateScrollingLen();
        // Example: text 200 px, view 100 px, so scrollingLen is 300. Starting at -100 gives a
        // distance of 300. Resuming at 50 gives 150. Both end at x 200, where the text has fully
        // left the view.
        int distance = scrollingLen - (getWidth() + pausedXOffset);
        // Scales the full-pass duration by the share of the distance still left, so the speed
        // stays the same. 10000 ms × 150/300 gives 5000 ms.
        int duration = (int) ((float) durationForOneRound * distance * 1.0f / scrollingLen);
        scroller.startScroll(pausedXOffset, 0, distance, 0, duration);

        paused = false;
    }

    private int calculateDuration(float speedInPixelsPerSecond) {
        TextPaint tp = getPaint();
        Rect rect = new Rect();
        String strTxt = getText().toString();
        tp.getTextBounds(strTxt, 0, strTxt.length(), rect);
        // Example: text 200 px plus view 100 px at 30 px/s gives 300/30 × 1000, which is 10000 ms.
        return (int) ((rect.width() + getWidth()) / speedInPixelsPerSecond * 1000);
    }

    private int calculateScrollingLen() {
        TextPaint tp = getPaint();
        Rect rect = new Rect();
        String strTxt = getText().toString();
        tp.getTextBounds(strTxt, 0, strTxt.length(), rect);
        return rect.width() + getWidth();
    }

    @SuppressWarnings("unused")
    public void pauseScroll() {
        if (null == scroller) {
            return;
        }

        // The flag is checked and set together under the lock, so a second call returns early.
        synchronized (this) {
            if (paused) {
                return;
            }
            paused = true;
        }

        pausedXOffset = scroller.getCurrX();
        scroller.abortAnimation();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        durationForOneRound = calculateDuration(speedInPixelsPerSecond);
        // Any text change starts a new pass from the right edge.
        startScroll();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller == null) {
            return;
        }

        // The paused check stops a pass stopped by pauseScroll from being treated as done and
        // starting again.
        if (scroller.isFinished() && !paused) {
            onScrollingFinished();
        }
    }

    protected void onScrollingFinished() {
        startScroll();
    }

    @SuppressWarnings("unused")
    public int getDurationForOneRound() {
        return durationForOneRound;
    }

    @SuppressWarnings("unused")
    public void setDurationForOneRound(int durationForOneRound) {
        this.durationForOneRound = durationForOneRound;
    }

    @SuppressWarnings("unused")
    public boolean isPaused() {
        return paused;
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextView);
        try {
            // getDimension turns the attribute's unit into pixels.
            speedInPixelsPerSecond = a.getDimension(0, DEFAULT_SPEED_IN_PIXELS_PER_SECOND);
        } finally {
            a.recycle();
        }
    }
}
