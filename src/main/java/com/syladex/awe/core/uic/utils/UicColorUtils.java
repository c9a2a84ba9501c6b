/*
 * Static helper that picks the compat or regular foreground color from the factory by the config's
 * useCompatColor flag, passing the config's style to either; the private constructor throws so no
 * instance exists.
 */
package com.syladex.awe.core.uic.utils;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;

public class UicColorUtils {
    @NonNull
    public static ColorStateList getRightForegroundColor(@NonNull UicAndroidColorFactory uicAndroidColorFactory, @NonNull UicConfig uicConfig) {
        if (uicConfig.useCompatColor()) {
            return uicAndroidColorFactory.createForegroundCompatColor(uicConfig.style());
        } else {
            return uicAndroidColorFactory.createForegroundColor(uicConfig.style());
        }
    }

    private UicColorUtils() {
        throw new IllegalStateException("no instance");
    }
}
