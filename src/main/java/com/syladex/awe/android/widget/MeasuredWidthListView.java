package com.syladex.awe.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.HashSet;

/**
 * This ListView implementation allows developers to use ListView like a traditional view where
 * sometimes it is not necessary to manually measure the contents of the ListView. The tradeoff
 * is that you cannot listen for height changes, but you may consume width changes whenever your
 * Adapter views are being inflated or measured (or you have called View.forceLayout)
 */
public class MeasuredWidthListView extends ListView {
    /**
     * A set, so adding the same listener twice is ignored and it is notified once per change.
     */
    private HashSet<WidthChangeListener> mListeners = new HashSet<WidthChangeListener>();

    public MeasuredWidthListView(Context context) {
        super(context);
        init();
    }

    public MeasuredWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeasuredWidthListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void addWidthChangeListener(WidthChangeListener listener) {
        // Only on the first add, the listener immediately gets the current measured width with an
        // old width of 0. Before the first measure that width is also 0.
        if (mListeners.add(listener)) {
            //make sure we let people know how we're doing
            listener.onWidthChanged(this, getMeasuredWidth(), 0);
        }
    }

    public void removeWidthChangeListener(WidthChangeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height-only changes notify nobody.
        if (w != oldw) {
            for (WidthChangeListener listener : mListeners) {
                listener.onWidthChanged(this, w, oldw);
            }
        }
    }

    /**
     * Does nothing unless both types match, so callers can pass any ListView and any object.
     */
    public static void addPossibleWidthListener(ListView listView, Object listener) {
        if (listView instanceof MeasuredWidthListView && listener instanceof WidthChangeListener) {
            ((MeasuredWidthListView) listView).addWidthChangeListener((WidthChangeListener) listener);
        }
    }

    public interface WidthChangeListener {
        void onWidthChanged(View view, int newWidth, int oldWidth);
    }

    private void init() {

    }
}
