/*
 * ViewPager subclass that relays page-change events to its own set of listeners, can switch swipe
 * scrolling off, replaces the pager's internal scroller by reflection and skips repeated attach
 * calls. Each constructor registers one internal relay with the superclass, while
 * addOnPageChangeListener and removeOnPageChangeListener only change the set, so listeners added
 * here are reached only through that relay. Touch listeners are called from onInterceptTouchEvent
 * before the scrolling check.
 */
package com.syladex.awe.android.widget.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class BetterViewPager extends ViewPager {

    private Set<OnPageChangeListener> mOnPageChangeListeners = new HashSet<>();
    private Set<OnTouchListener> mOnTouchListeners = new HashSet<>();
    private boolean mIsAttached = false;
    private boolean mRestoreStateOnAttached = true;
    private boolean mIsScrollingEnabled = true;
    /**
     * Looked up once when the class loads; if ViewPager has no field named mScroller, class
     * initialization fails with a RuntimeException.
     */
    private static Field sScrollerField = null;

    static {
        try {
            sScrollerField = ViewPager.class.getDeclaredField("mScroller");
            sScrollerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public BetterViewPager(Context context) {
        super(context);
        init();
    }

    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The set is a HashSet, so the order in which listeners are called is not defined, and a
     * listener added twice is called once.
     */
    private OnPageChangeListener mOnPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }
    };

    private void init() {
        // Must call the superclass directly: this class's own addOnPageChangeListener only stores
        // into the set, which would leave the relay unregistered with the pager.
        super.addOnPageChangeListener(mOnPageChangeListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsScrollingEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false leaves the event unconsumed, so drags do not move pages while
            // scrolling is disabled.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Return values are ignored, and listeners see every intercepted event even while
        // scrolling is disabled.
        for (OnTouchListener listener : mOnTouchListeners) {
            listener.onTouch(this, event);
        }

        if (mIsScrollingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        mIsScrollingEnabled = enabled;
    }

    public boolean isScrollingEnabled() {
        return mIsScrollingEnabled;
    }

    public void setScroller(Scroller scroller) {
        try {
            // Writes the pager's private scroller field, for example with a FixedDurationScroller
            // to fix page-change duration; access errors are only logged.
            sScrollerField.set(this, scroller);
        } catch (IllegalAccessException e) {
            Timber.wtf(e.getMessage());
        } catch (IllegalArgumentException e) {
            Timber.wtf(e.getMessage());
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        // The superclass attach logic runs only on the first attach after a detach and only when
        // mRestoreStateOnAttached is true. The flag below is set either way, so a later attach
        // stays suppressed until onDetachedFromWindow clears it.
        if (mIsAttached) {
            //ignore repeated attach calls while already attached
            Timber.v("Suppressing additional call to onAttachedToWindow!");
        } else if (mRestoreStateOnAttached) {
            super.onAttachedToWindow();
        }
        mIsAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag lets the next attach reach the superclass again.
        mIsAttached = false;
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.remove(listener);
    }

    public void addOnTouchListener(OnTouchListener listener) {
        mOnTouchListeners.add(listener);
    }

    public void removeOnTouchListener(OnTouchListener listener) {
        mOnTouchListeners.remove(listener);
    }

    /**
     * Read by onAttachedToWindow, so a change takes effect on the next attach.
     */
    public boolean restoreStateOnAttached() {
        return mRestoreStateOnAttached;
    }

    public void setRestoreStateOnAttached(boolean restoreStateOnAttached) {
        this.mRestoreStateOnAttached = restoreStateOnAttached;
    }

}
