package com.syladex.awe.android.widget.pager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Used to override the standard Scroller object and provide any fixed scrolling duration between
 * pages in a ViewPager. An instance can be set on a {@link BetterViewPager} via
 * {@link BetterViewPager#setScroller(Scroller)}.
 */
public class FixedDurationScroller extends Scroller {

    /**
     * Default of 250 ms, used for every scroll regardless of distance.
     */
    private int mFixedDurationMs = 250;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller (Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedDurationScroller (Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Use {@link #setFixedDurationMs(int)} instead.
     * @param fixedDuration duration in milliseconds
     */
    @Deprecated
    public void setFixedDuration(int fixedDuration) {
        mFixedDurationMs = fixedDuration;
    }

    /**
     * Use {@link #getFixedDurationMs()} instead.
     * @return duration in milliseconds
     */
    @Deprecated
    public int getFixedDuration() {
        return mFixedDurationMs;
    }

    /**
     * Sets the fixed amount in milliseconds to scroll from one page to the next page.
     * @param milliseconds duration in milliseconds
     */
    public void setFixedDurationMs(int milliseconds) {
        // Read at each startScroll, so a change applies from the next page change.
        mFixedDurationMs = milliseconds;
    }

    /**
     * Gets the fixed amount in milliseconds to scroll from one page to the next page.
     * @return duration in milliseconds
     */
    public int getFixedDurationMs() {
        return mFixedDurationMs;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored, so every page change takes the fixed time no matter
        // how far it travels.
        super.startScroll(startX, startY, dx, dy, mFixedDurationMs);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form gets the fixed duration too instead of the Scroller default.
        super.startScroll(startX, startY, dx, dy, mFixedDurationMs);
    }
}
