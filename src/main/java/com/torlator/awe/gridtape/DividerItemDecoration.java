/*
 * Adds a fixed gap after RecyclerView items, below each item when vertical or to its right when
 * horizontal, and after the last item only when asked.
 */
package com.torlator.awe.gridtape;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Orientation mOrientation;
    private int mSizePx;
    private boolean mTrail;

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    public DividerItemDecoration(int sizePx, Orientation orientation, boolean trail) {
        mSizePx = sizePx;
        mOrientation = orientation;
        mTrail = trail;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without an adapter the item count is unknown, so outRect keeps whatever offsets it
        // already had.
        if (parent == null || parent.getAdapter() == null) {
            return;
        }

        // The last position is getItemCount() - 1; with 5 items, position 4 is the trail and gets
        // no gap unless mTrail is true.
        final boolean isTrail = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        if (!isTrail || mTrail) {
            if (mOrientation == Orientation.VERTICAL) {
                outRect.set(0, 0, 0, mSizePx);
            } else {
                outRect.set(0, 0, mSizePx, 0);
            }
        }
    }
}
