package com.syladex.awe.android.widget.recyclerview;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link RecyclerView.ItemDecoration} that lays space at the trailing edge of all children
 * (except the last child, unless trailing is enabled).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSizePx;

    /**
     * Specifies the orientation of the divider.
     */
    @NonNull
    private final Orientation mOrientation;

    /**
     * If true, adds a divider to the trailing edge of the last child.
     */
    private final boolean mTrail;

    /**
     * Constructor for {@link DividerItemDecoration}.
     *
     * @param sizePx size of the divider in pixels
     * @param trail  true to add divider to last item, false otherwise
     */
    public DividerItemDecoration(int sizePx, @NonNull Orientation orientation, boolean trail) {
        mSizePx = sizePx;
        mOrientation = orientation;
        mTrail = trail;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean isTail;
        if (parent != null && parent.getAdapter() != null) {
            // The tail is the last adapter position. A view with no adapter position gets -1,
            // which matches only when the item count is 0.
            isTail = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        } else {
            // Without a parent or adapter, no offset is applied.
            outRect.set(0, 0, 0, 0);
            return;
        }

        if (isTail && !mTrail) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Space goes only on the bottom (vertical) or the right (horizontal), whatever the
            // layout direction. For example, 3 items of size 4 without trail get offsets of 4, 4
            // and 0.
            if (mOrientation == Orientation.VERTICAL) {
                outRect.set(0, 0, 0, mSizePx); // top left bottom right
            } else {
                outRect.set(0, 0, mSizePx, 0);
            }
        }
    }

    public enum Orientation {
        VERTICAL,
        HORIZONTAL,
    }
}
