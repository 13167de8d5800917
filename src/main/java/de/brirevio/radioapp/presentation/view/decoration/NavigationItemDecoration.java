/*
 * Decorates the navigation list in three ways: every item but the first is pushed down by the
 * indicator's intrinsic height, a divider is drawn under each visible child, and the indicator is
 * painted beside the first selected child. All drawing happens in onDrawOver, so both drawables
 * sit above the item views. The caller supplies the two drawables, and each one is reused for
 * every child by resetting its bounds before each draw.
 */
package de.brirevio.radioapp.presentation.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NavigationItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable indicatorDrawable;
    private Drawable dividerDrawable;

    public NavigationItemDecoration(Drawable indicatorDrawable, Drawable dividerDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        this.dividerDrawable = dividerDrawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // The first adapter item has nothing above it and gets no gap; every other position gets
        // one, NO_POSITION (-1) included.
        if (position == 0) {
            return;
        }

        outRect.top = indicatorDrawable.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = indicatorDrawable.getIntrinsicWidth();
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts below the child's bottom margin and is as tall as the drawable,
            // e.g. bottom 120, margin 4 and height 2 give y 124 to 126.
            int topDivider = child.getBottom() + params.bottomMargin;
            int bottom = topDivider + dividerDrawable.getIntrinsicHeight();

            dividerDrawable.setBounds(dividerLeft, topDivider, dividerRight, bottom);
            dividerDrawable.draw(c);
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int top = child.getTop();
            int bottom = child.getBottom();

            if (child.isSelected()) {
                indicatorDrawable.setBounds(left, top, right, bottom);
                indicatorDrawable.draw(c);
                // Only the first selected child in layout order gets the indicator; later selected
                // children are not checked.
                return;
            }
        }
    }
}
