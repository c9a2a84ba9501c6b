package com.syladex.awe.android.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager which can be disabled and enabled in order to prevent Swipe based Paging.
 */
public class DisableableViewPager extends ViewPager {

    private boolean mDisabled = false;

    public DisableableViewPager(Context context) {
        super(context);
    }

    public DisableableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Disable further paging via Swipe.
     */
    public void disable() {
        mDisabled = true;
    }

    /**
     * Enable paging via Swipe.
     */
    public void enable() {
        mDisabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets children keep receiving touches while paging is disabled.
        return (mDisabled) ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the touch paths check this flag, so paging from code is not affected by it.
        return (mDisabled) ? false : super.onTouchEvent(ev);
    }
}
