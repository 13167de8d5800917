/*
 * Sizes a FrameLayout from a stored ratio. The constructors hand the XML attributes to
 * AspectAttributes, which calls setAspectRatio only when the aspectRatio attribute is present.
 * setAspectRatio and clearAspectRatio toggle containRatio and request layout, and onMeasure then
 * derives one side from the other.
 */
package de.ralnelin.widgets.aspect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame Layout, dessen Größe nicht von der Breite/Höhe seines Containers abhägig ist
 */
public class AspectFrameLayout extends FrameLayout implements AspectView {

    /**
     * TAG zum Loggen
     */
    private static final String TAG = "AspectFrameLayout";


    /**
     * Seitenverhältnis (Breite : Höhe)
     */
    private float aspectRatio;

    /**
     * Flag, dass angibt, ob ein Seitenverhältnis vorhanden ist
     */
    private boolean containRatio;








    /**
     * Konstruktor
     */
    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // parseAttributes reads index 0 of this array, its only entry. If the attribute is
        // missing, no ratio is set and containRatio stays false.
        AspectAttributes.parseAttributes(context, attrs, R.styleable.AspectFrameLayout, this);
    }

    /**
     * Konstruktor
     */
    public AspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AspectAttributes.parseAttributes(context, attrs, R.styleable.AspectFrameLayout, this);
    }





    /**
     * Gibt das aktuelle Seitenverhältnis zurück.
     *
     * @return Seitenverhältnis
     */
    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Setzt das Seitenverhältnis der View.
     *
     * @param aspectRatio Neues Seitenverhältnis
     */
    @Override
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // onMeasure checks this flag, not the value, to decide whether the ratio applies.
        containRatio = true;
        requestLayout();
    }

    /**
     * Löscht das aktuelle Seitenverhältnis.
     */
    @Override
    public void clearAspectRatio() {
        containRatio = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!containRatio) {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // EXACTLY means the parent fixed that side; AT_MOST and UNSPECIFIED leave it to this view,
        // so such a side is derived.
        boolean dynamicWidth = widthMode != MeasureSpec.EXACTLY;
        boolean dynamicHeight = heightMode != MeasureSpec.EXACTLY;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Width is tested first, so when neither side is exact the width is derived from the
        // height spec's size.
        if (dynamicWidth) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // For example, height 200, top and bottom padding 10 each and ratio 0.5 give
            // getWidthByRatio(180, 0.5) = 360, and the padding is not added back.
            int width = AspectMath.getWidthByRatio(height - paddingTop - paddingBottom,aspectRatio);
            // Turning the derived width into an EXACTLY spec makes FrameLayout measure itself and
            // its children at that width.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        } else if (dynamicHeight) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = AspectMath.getHeightByRatio(width - paddingLeft - paddingRight, aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

}
