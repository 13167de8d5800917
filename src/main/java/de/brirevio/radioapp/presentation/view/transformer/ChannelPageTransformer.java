/*
 * Scales and fades ViewPager pages by their distance from the centre. The page at position 0 gets
 * full scale and alpha, pivoted at its middle. Other pages shrink by MAX_SCALE_TO_REMOVE and lose
 * MAX_ALPHA_TO_REMOVE of alpha per page of offset. They pivot towards the side facing the centre.
 */
package de.brirevio.radioapp.presentation.view.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Transformer for the channel swiping. Scales and fades out the view depending on its position.
 */
public class ChannelPageTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8801f;

    private static final float MAX_SCALE_TO_REMOVE = 0.11989999f;
    private static final float MAX_ALPHA_TO_REMOVE = 0.5f;

    private static final float MAX_ALPHA = 1.0f;
    private static final float MIN_ALPHA = 0.5f;

    private static final float PIVOT_CENTER_PAGE = 0.5f;

    private static final float PIVOT_X_RIGHT_PAGE = 0.3f;
    private static final float PIVOT_X_LEFT_PAGE = 0.7f;

    public ChannelPageTransformer() {

    }

    @Override
    public void transformPage(final View page, final float position) {

        // The vertical pivot is always the middle, so scaling shrinks a page evenly at top and
        // bottom.
        page.setPivotY(PIVOT_CENTER_PAGE * page.getHeight());

        if (position == 0) {

            // This page is centered, so pivot at center, full alpha and scale
            page.setAlpha(MAX_ALPHA);
            page.setPivotX(PIVOT_CENTER_PAGE * page.getWidth());
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);

            return;
        }

        final boolean left = position < 0;

        final float apos = Math.abs(position);

        // Example: position -0.5 gives scale 1 - 0.5 * 0.11989999 ≈ 0.94 and alpha 0.75; at ±1 the
        // scale is about 0.8801, equal to MIN_SCALE.
        final float scale = MAX_SCALE - (apos * MAX_SCALE_TO_REMOVE);

        final float alpha = MAX_ALPHA - (apos * MAX_ALPHA_TO_REMOVE);

        page.setAlpha(alpha);

        // A page left of centre pivots at 70% of its width and a page right of centre at 30%, so
        // each shrinks towards the centred page.
        page.setPivotX(page.getWidth() * (left ? PIVOT_X_LEFT_PAGE : PIVOT_X_RIGHT_PAGE));

        page.setScaleX(scale);

        page.setScaleY(scale);

    }

}
