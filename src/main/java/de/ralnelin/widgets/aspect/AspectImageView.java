/*
 * Gives an image view a size derived from a ratio. The constructors pass the XML attributes to
 * AspectAttributes, which sets the ratio only when the attribute is present, and onMeasure then
 * computes the missing side. Unlike the layout variants, it sets the measured size itself rather
 * than letting the image view measure.
 */
package de.ralnelin.widgets.aspect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView, dessen Größe nicht von der Breite/Höhe seines Containers abhägig ist
 */
@SuppressWarnings("unused")
public class AspectImageView extends AppCompatImageView implements AspectView {

    /**
     * TAG zum Loggen
     */
    private static final String TAG = "AspectImageView";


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
    public AspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of this single-entry array is the aspectRatio attribute that parseAttributes
        // reads.
        AspectAttributes.parseAttributes(context, attrs, R.styleable.AspectImageView, this);
    }

    /**
     * Konstruktor
     */
    public AspectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AspectAttributes.parseAttributes(context, attrs, R.styleable.AspectImageView, this);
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
        containRatio = true;
        // Forces a new measure pass so the ratio takes effect on the next layout.
        requestLayout();
    }

    /**
     * Löscht das aktuelle Seitenverhältnis.
     */
    @Override
    public void clearAspectRatio() {
        containRatio = false;
        // Only the flag is reset, so getAspectRatio still returns the old value.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!containRatio) {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            return;
        }

        // Check ob Height/Width berechnet werden muss
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean dynamicWidth = widthMode != MeasureSpec.EXACTLY;
        boolean dynamicHeight = heightMode != MeasureSpec.EXACTLY;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // When neither side is exact, width wins and is derived from the height spec.
        if (dynamicWidth) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = AspectMath.getWidthByRatio(height - paddingTop - paddingBottom,aspectRatio);
            // Skips super.onMeasure, so the drawable's size plays no part, and the height kept is
            // the spec size even for AT_MOST. For example, height 200, no padding and ratio 2 give
            // width 100.
            setMeasuredDimension(width,height);
        } else if (dynamicHeight) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = AspectMath.getHeightByRatio(width - paddingLeft - paddingRight, aspectRatio);
            // For example, width 300, left and right padding 20 each and ratio 0.5 give height
            // (int)(260 * 0.5) = 130, with no padding added back.
            setMeasuredDimension(width,height);
        } else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

}
