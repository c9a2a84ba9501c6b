/*
 * A RecyclerView whose stopScroll runs the framework version but logs, rather than propagates, a
 * NullPointerException it throws.
 */
package com.syladex.awe.android.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import timber.log.Timber;

/**
 * {@link RecyclerView} that suppresses a {@link NullPointerException} thrown from {@link #stopScroll()}.
 */
public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void stopScroll() {
        // Only NullPointerException is caught; any other exception from the framework still
        // escapes, and after a caught one the method returns normally without retrying.
        try {
            super.stopScroll();
        } catch (NullPointerException e) {
            Timber.w(e, "Suppressed crash!");
        }
    }
}
