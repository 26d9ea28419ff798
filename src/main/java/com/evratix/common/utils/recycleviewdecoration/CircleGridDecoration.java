/*
 * Computes per-cell offsets for a RecyclerView grid so column gaps come out equal and every cell
 * gives up about the same width. getItemOffsets finds the cell's column and row from a
 * GridLayoutManager's span lookup or a StaggeredGridLayoutManager's layout params. Any other
 * layout manager is treated as one column. Each horizontal gap is then split between the two cells
 * that share it.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a grid, so that all columns keep the same width. The gap between
 * two columns is {@code horizontalSpacing}, between two rows {@code verticalSpacing}; with
 * {@code includeEdge} the outer edges of the grid get the same gaps, else none.
 */
public class CircleGridDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private final boolean mIncludeEdge;

    public CircleGridDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.mHorizontalSpacing = horizontalSpacing;
        this.mVerticalSpacing = verticalSpacing;
        this.mIncludeEdge = includeEdge;
    }

    /**
     * Each cell asks for {@code left}/{@code right} beside it and {@code top}/{@code bottom} above
     * and below it: two neighbouring columns are {@code left + right} apart and two rows
     * {@code top + bottom}.
     */
    public CircleGridDecoration(int left, int top, int right, int bottom, boolean includeEdge) {
        // Example: left 10 and right 10 make a 20-pixel column gap.
        this(left + right, top + bottom, includeEdge);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A view with no adapter position, as during a removal animation, gets no offsets.
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // A cell spanning several columns uses its first column, and its span group index is
            // its row.
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // A staggered grid has no fixed rows, so the first spanCount positions count as the
            // top row.
            row = position / spanCount;
        }
        if (mIncludeEdge) {
            // Column c gets (n - c)/n of a gap on its left and (c + 1)/n on its right: edges and
            // inner gaps are all full, and each cell loses the same width.
            outRect.left = mHorizontalSpacing - column * mHorizontalSpacing / spanCount;
            // Example: a gap of 30 over 3 columns gives left/right 30/10, 20/20 and 10/30, so
            // every gap is 30 and each cell loses 40; integer division can make widths differ by a
            // pixel.
            outRect.right = (column + 1) * mHorizontalSpacing / spanCount;
            // Only the first row gets a top gap, and every row's bottom gap also separates it from
            // the row below.
            outRect.top = row == 0 ? mVerticalSpacing : 0;
            outRect.bottom = mVerticalSpacing;
        } else {
            // Example: a gap of 30 over 3 columns gives left/right 0/20, 10/10 and 20/0, so inner
            // gaps stay 30 and each cell loses 20.
            outRect.left = column * mHorizontalSpacing / spanCount;
            outRect.right = mHorizontalSpacing - (column + 1) * mHorizontalSpacing / spanCount;
            // Rows after the first take the vertical gap above them, so neither outer edge gets
            // one.
            outRect.top = row > 0 ? mVerticalSpacing : 0;
            outRect.bottom = 0;
        }
    }
}
