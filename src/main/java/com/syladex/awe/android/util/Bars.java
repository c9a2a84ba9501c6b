package com.syladex.awe.android.util;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.appcompat.R;
import android.view.WindowManager;

/**
 * Reads how the status bar and the action bar of an activity are laid out, so content can make
 * room for bars drawn over it. Read it after setContentView, once the window has applied the
 * theme.
 */
public class Bars {

    @NonNull
    private final Activity mActivity;

    public Bars(@NonNull Activity activity) {
        mActivity = activity;
    }

    /**
     * True when the window draws the status bar over the content (windowTranslucentStatus).
     */
    public boolean hasTranslucentStatusBar() {
        int flags = mActivity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * The system status bar height in pixels, 0 when the platform does not name one.
     */
    public int getStatusBarHeight() {
        Resources resources = mActivity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * True when the theme lays the action bar over the content (windowActionBarOverlay).
     */
    public boolean hasOverlayActionBar() {
        TypedArray typedArray = mActivity.obtainStyledAttributes(new int[]{R.attr.windowActionBarOverlay});
        try {
            return typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * The theme's actionBarSize in pixels, 0 when the theme has none.
     */
    public int getActionBarHeight() {
        TypedArray typedArray = mActivity.obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        try {
            return typedArray.getDimensionPixelSize(0, 0);
        } finally {
            typedArray.recycle();
        }
    }
}
