package com.syladex.awe.android.widget.listener;

import android.widget.ScrollView;

/**
 * Listener interface that can be attached to a scroll view to track scroll changes
 */
public interface ScrollChangeListener {

    /**
     * Triggered on scroll changes of a scroll view
     * @param scrollView The scroll view the listener is attached to
     * @param scrollX current horizontal scroll position
     * @param scrollY current vertical scroll position
     * @param oldScrollX previous horizontal scroll position
     * @param oldScrollY previous vertical scroll position
     */
    void onScrollChanged(final ScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
