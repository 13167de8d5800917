/*
 * Lays out every RecyclerView item at once in centred rows that wrap like text, with no scrolling
 * in either direction. On each layout pass onLayoutChildren scraps the old views and adds and
 * measures a view for every adapter position. recreateLayoutState then groups the measured
 * children into rows, and layoutRows places them. The inner LayoutState, RowLayoutState and
 * ViewLayoutState hold the rows, their widths, heights and tops, and each child's index, and are
 * rebuilt on each pass.
 */
package de.brirevio.radioapp.presentation.view.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * LayoutManager for the Flow Layout
 */

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private LayoutState layoutState;

    public FlowLayoutManager() {

        // Auto measure lets the RecyclerView size itself from the children this manager lays out.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {

        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {

        return false;
    }

    @Override
    public boolean canScrollHorizontally() {

        return false;
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {

        // Scrapping first lets getViewForPosition reuse the old views instead of adding each
        // position a second time.
        detachAndScrapAttachedViews(recycler);

        addAllViews(recycler, state);

        recreateLayoutState();

        layoutRows();

    }

    private void addAllViews(final RecyclerView.Recycler recycler, final RecyclerView.State state) {

        final int itemCount = state.getItemCount();

        // Every position is added with no check against the visible area, so each item gets a view
        // on every pass.
        for (int i = 0; i < itemCount; i++) {

            View child = recycler.getViewForPosition(i);

            addView(child);

            // Measuring here supplies the decorated sizes that recreateLayoutState reads.
            measureChildWithMargins(child, 0, 0);
        }

    }

    private void recreateLayoutState() {

        final int width = getWidth();

        layoutState = new LayoutState();

        RowLayoutState rowLayoutState = new RowLayoutState(width);

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);

            final int vw = getDecoratedMeasuredWidth(child);
            final int vh = getDecoratedMeasuredHeight(child);

            // A child opens a new row only if it would overflow the width and the current row
            // already holds a child, so a child wider than the whole width still sits alone in a
            // row. Example: width 300, row width 250 and a child of 80 give 330 > 300, so a new
            // row starts with top = old top + row height.
            if (rowLayoutState.rowWidth + vw > width && rowLayoutState.row.size() > 0) {

                layoutState.addRow(rowLayoutState);

                rowLayoutState = rowLayoutState.nextRow();
                rowLayoutState.rowHeight = vh;
                rowLayoutState.rowWidth = vw;

                rowLayoutState.row.add(new ViewLayoutState(i, vw, vh));

            } else {

                // A row is as tall as its tallest child.
                if (rowLayoutState.rowHeight < vh) {

                    rowLayoutState.rowHeight = vh;
                }

                rowLayoutState.rowWidth += vw;

                rowLayoutState.row.add(new ViewLayoutState(i, vw, vh));
            }
        }

        // The last row is never closed inside the loop, so it is added here.
        if (rowLayoutState.row.size() > 0) {

            layoutState.addRow(rowLayoutState);
        }
    }

    private void layoutRows() {

        if (layoutState != null) {

            for (int i = 0; i < layoutState.rowLayoutStates.size(); i++) {

                RowLayoutState rowLayoutState = layoutState.rowLayoutStates.get(i);

                layoutRow(rowLayoutState);
            }
        }

    }

    private void layoutRow(final RowLayoutState row) {

        int left = row.getLeft();
        final int top = row.getTop();
        final int bottom = row.getBottom();

        for (int i = 0; i < row.row.size(); i++) {

            ViewLayoutState viewLayoutState = row.row.get(i);

            final int right = left + viewLayoutState.width;

            // Positions are child indices, which match because every position was added in order.
            if (viewLayoutState.position < getChildCount()) {

                final View view = getChildAt(viewLayoutState.position);

                // All children in a row share its top and bottom, so shorter children get bounds
                // as tall as the row.
                layoutDecorated(view, left, top, right, bottom);
            }

            left = right;
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {

        return false;
    }

    class LayoutState {

        int height = 0;

        List<RowLayoutState> rowLayoutStates;

        public LayoutState() {

            rowLayoutStates = new ArrayList<>();
        }

        public void addRow(final RowLayoutState layoutState) {

            rowLayoutStates.add(layoutState);

            // height ends up as the bottom of the last row added.
            height = layoutState.getBottom();
        }
    }

    class RowLayoutState {

        int width;

        int top;

        int rowWidth;

        int rowHeight;

        List<ViewLayoutState> row;

        public RowLayoutState(final int width) {

            this.width = width;

            top = 0;

            rowWidth = 0;

            rowHeight = 0;

            row = new ArrayList<>();
        }

        public RowLayoutState(final int width, final int top) {

            this(width);

            this.top = top;
        }

        public RowLayoutState nextRow() {

            // The next row starts right below this one.
            return new RowLayoutState(width, top + rowHeight);
        }

        public int getLeft() {

            // Centres the row with integer division; for example, width 300 and row width 240 give
            // left 30.
            return (width - rowWidth) / 2;
        }

        public int getTop() {

            return top;
        }

        public int getBottom() {

            return top + rowHeight;
        }
    }

    class ViewLayoutState {

        int width;

        int height;

        int position;

        public ViewLayoutState(final int position, final int width, final int height) {

            this.position = position;
            this.width = width;
            this.height = height;
        }
    }
}
