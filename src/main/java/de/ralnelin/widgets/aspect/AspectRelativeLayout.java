/*
 * Sizes a RelativeLayout from a stored ratio, using the same measure steps as the frame layout
 * variant in this package. The constructors hand the attributes to AspectAttributes, which calls
 * setAspectRatio only if the aspectRatio attribute is set. setAspectRatio and clearAspectRatio
 * flip containRatio and request layout, and onMeasure rewrites one spec to EXACTLY before
 * delegating to RelativeLayout.
 */
package de.ralnelin.widgets.aspect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative Layout, dessen Größe nicht von der Breite/Höhe seines Containers abhägig ist
 */
public class AspectRelativeLayout extends RelativeLayout implements AspectView {

    /**
     * TAG zum Loggen
     */
    private static final String TAG = "AspectRelativeLayout";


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
    public AspectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0, which parseAttributes reads, is this array's only entry, the aspectRatio
        // attribute.
        AspectAttributes.parseAttributes(context, attrs, R.styleable.AspectRelativeLayout, this);
    }

    /**
     * Konstruktor
     */
    public AspectRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AspectAttributes.parseAttributes(context, attrs, R.styleable.AspectRelativeLayout, this);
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
        // onMeasure tests this flag, not the stored value.
        containRatio = true;
        requestLayout();
    }

    /**
     * Löscht das aktuelle Seitenverhältnis.
     */
    @Override
    public void clearAspectRatio() {
        containRatio = false;
        // aspectRatio keeps its last value; measuring simply stops using it.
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

        // A side counts as dynamic unless the parent set it EXACTLY, so a wrap_content side
        // measured under AT_MOST is derived.
        boolean dynamicWidth = widthMode != MeasureSpec.EXACTLY;
        boolean dynamicHeight = heightMode != MeasureSpec.EXACTLY;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        if (dynamicWidth) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = AspectMath.getWidthByRatio(height - paddingTop - paddingBottom,aspectRatio);
            // For example, height 120, no padding and ratio 0.75 give width (int)(120 / 0.75) =
            // 160, which RelativeLayout receives as an exact width.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        } else if (dynamicHeight) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = AspectMath.getHeightByRatio(width - paddingLeft - paddingRight, aspectRatio);
            // For example, width 400, no padding and ratio 0.25 give height 100 as an exact spec,
            // so RelativeLayout lays out its children in 400 by 100.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        } else {
            // When both sides are exact, the ratio has no effect.
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

}
