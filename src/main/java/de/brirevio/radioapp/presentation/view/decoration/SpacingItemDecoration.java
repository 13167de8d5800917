/*
 * Applies fixed spacing to RecyclerView items, using values read once from a builder. Every item
 * gets the same left, top, right and bottom offsets. When outer spacing is on, the first adapter
 * item's top and the last item's bottom use separate outer values instead. The setters change only
 * the inner values, and the new values affect only offsets computed after the change.
 */
package de.brirevio.radioapp.presentation.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    protected int leftSpacing;
    protected int topSpacing;
    protected int rightSpacing;
    protected int bottomSpacing;

    protected boolean useOuterSpacing;
    protected int outterTopSpacing;
    protected int outterBottomSpacing;

    /**
     * A null builder leaves every spacing at zero and outer spacing off, so items get no offsets
     * at all.
     */
    protected SpacingItemDecoration(CommonItemDecorationBuilder builder) {
        if (builder == null) {
            return;
        }

        leftSpacing = builder.getLeft();
        topSpacing = builder.getTop();
        rightSpacing = builder.getRight();
        bottomSpacing = builder.getBottom();

        useOuterSpacing = builder.getUseOutterSpacing();
        outterTopSpacing = builder.getOutterTop();
        outterBottomSpacing = builder.getOutterBottom();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftSpacing;
        outRect.top = topSpacing;
        outRect.right = rightSpacing;
        outRect.bottom = bottomSpacing;

        if (useOuterSpacing) {
            int currentPosition = parent.getChildAdapterPosition(view);
            // The count comes from the adapter, not from the visible children, so "last" means the
            // last adapter item even while it is off screen.
            int count = parent.getAdapter().getItemCount();

            // A single item gets both the outer top and the outer bottom. A child at NO_POSITION
            // keeps the inner spacing.
            if (currentPosition == 0) {
                outRect.top = outterTopSpacing;
            }
            // With 5 items, only position 4 matches count - 1 = 4 and gets the outer bottom.
            if (currentPosition == count - 1) {
                outRect.bottom = outterBottomSpacing;
            }
        }
    }

    public int getLeftSpacing() {
        return leftSpacing;
    }

    public void setLeftSpacing(int leftSpacing) {
        this.leftSpacing = leftSpacing;
    }

    public int getTopSpacing() {
        return topSpacing;
    }

    public void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    public int getRightSpacing() {
        return rightSpacing;
    }

    public void setRightSpacing(int rightSpacing) {
        this.rightSpacing = rightSpacing;
    }

    public int getBottomSpacing() {
        return bottomSpacing;
    }

    public void setBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }
}
