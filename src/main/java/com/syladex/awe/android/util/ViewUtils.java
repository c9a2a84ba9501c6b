package com.syladex.awe.android.util;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * Null-safe view helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Sets the visibility (View.VISIBLE, INVISIBLE or GONE); a null view is ignored, and an
     * unchanged visibility is not set again.
     */
    public static void setVisibility(@Nullable View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
