/*
 * Answers true only when the orientation in the context's current configuration is portrait;
 * landscape and undefined both give false.
 */
package com.syladex.awe.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

/**
 * Reads the current configuration of the screen.
 */
public final class ViewConfigurationUtils {

    private ViewConfigurationUtils() {
    }

    public static boolean isPortrait(@NonNull Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
