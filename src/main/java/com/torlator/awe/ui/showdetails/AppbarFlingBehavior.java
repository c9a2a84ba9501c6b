package com.torlator.awe.ui.showdetails;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.View;

/**
 * CoordinatorLayout creates behaviors named in XML through this (Context, AttributeSet)
 * constructor, so it must stay.
 */
public class AppbarFlingBehavior extends AppBarLayout.Behavior {
    public AppbarFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // For a scrolling child, the fling counts as consumed when it moves down the content or when the child is not
    // scrolled to its top, so the appbar only expands on an upward fling from the top of the list.
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Only ScrollingView targets are changed. Any other target passes the caller's consumed
        // flag through unchanged.
        if (target instanceof ScrollingView) {
            ScrollingView scroller = (ScrollingView) target;
            consumed = (velocityY > 0 || scroller.computeVerticalScrollOffset() > 0);
        }
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }
}
