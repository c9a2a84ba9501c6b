package com.syladex.awe.android.widget.recyclerview;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

/**
 * {@link RecyclerView.ItemDecoration} that applies uniform offset to all children in the grid,
 * revealing recycler-view background in the middle of the grid.
 * <p>
 * <i>Note:</i> this only supports equal width for all the spans.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The size of the space between children in pixels.
     */
    private final int mOffsetPx;

    /**
     * The number of spans of the grid.
     */
    private final int mSpanCount;

    /**
     * If true, applies the full offset to the outer edges of the grid, otherwise outer edges get no offset.
     */
    private final boolean mDrawOuter;

    /**
     * Creates grided space-item decoration.
     *
     * @param sizePx    space size between children
     * @param spanCount span count, same as for {@link android.support.v7.widget.GridLayoutManager}
     * @param drawOuter true to add offset to the outer edges of the grid, false otherwise
     */
    public GridSpaceItemDecoration(@IntRange(from = 0) int sizePx, @IntRange(from = 1) int spanCount, boolean drawOuter) {
        // Both checks throw IllegalArgumentException, so a negative size or a zero span count
        // fails at construction.
        Preconditions.checkArgument(sizePx >= 0);
        Preconditions.checkArgument(spanCount >= 1);
        mOffsetPx = sizePx;
        mSpanCount = spanCount;
        mDrawOuter = drawOuter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter or no items, the default ItemDecoration offsets (all zero) are used.
        if (adapter == null || adapter.getItemCount() == 0) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            int itemPosition = parent.getChildAdapterPosition(view);
            int itemCount = adapter.getItemCount();

            // Four boolean flags to determine which sides of the item lie on the outer edge of the grid
            boolean isHead, isBottomTail, isStartTail, isEndTail;

            // If there is only one column then both the start and end sides are outer edges.
            if (mSpanCount == 1) {
                // With one column, every item touches both side edges. Only the first and last
                // items touch the top and bottom edges.
                isHead = itemPosition == 0;
                isBottomTail = itemPosition == itemCount - 1;
                isStartTail = true;
                isEndTail = true;

                // If there are more than one  column then need account for all cases.
            } else {
                // start from (1,1)
                int realPosition = itemPosition + 1;
                // Total number of rows
                int totalRow = (int) Math.ceil(itemCount * 1.0 / mSpanCount);
                // Current row
                int currentRow = (int) Math.ceil(1.0 * realPosition / mSpanCount);

                // Positions are made 1-based so that the modulo gives the column. For example,
                // with span 3 and 7 items there are ceil(7/3)=3 rows. Item 6 (real position 7) is
                // in row 3 and is both bottom tail and start tail, since 7%3==1. Item 4 (real
                // position 5) is in row 2 and touches neither side.
                isHead = realPosition <= mSpanCount;
                // Every item in the final row counts as bottom tail, even when that row is only
                // partly filled.
                isBottomTail = currentRow == totalRow;
                isStartTail = realPosition % mSpanCount == 1;
                isEndTail = realPosition % mSpanCount == 0;
            }

            // Each shared side gets half, so two neighbours add up to the full offset. Integer
            // division drops an odd pixel: size 5 gives 2+2=4.
            int halfOffset = mOffsetPx / 2;
            // When outer drawing is off, the grid's outer edges get 0.
            int outerOffset = mDrawOuter ? mOffsetPx : 0;

            outRect.set(isStartTail ? outerOffset : halfOffset,
                    isHead ? outerOffset : halfOffset,
                    isEndTail ? outerOffset : halfOffset,
                    isBottomTail ? outerOffset : halfOffset);
        }
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mOffsetPx", mOffsetPx)
                .add("mSpanCount", mSpanCount)
                .add("mDrawOuter", mDrawOuter)
                .toString();
    }
}
