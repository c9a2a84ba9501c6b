/*
 * Turns a UicStyle's per-state colors into Android state-dependent objects: color state lists for
 * foreground, compat foreground and background, plus a background drawable.
 */
package com.syladex.awe.core.uic;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.model.aggregated.UicStyle;

public interface UicAndroidColorFactory {
    @NonNull
    ColorStateList createForegroundColor(@NonNull UicStyle style);

    @NonNull
    ColorStateList createForegroundCompatColor(@NonNull UicStyle style);

    @NonNull
    ColorStateList createBackgroundColor(@NonNull UicStyle style);

    @NonNull
    StateListDrawable createBackgroundDrawable(@NonNull UicStyle style);

}
