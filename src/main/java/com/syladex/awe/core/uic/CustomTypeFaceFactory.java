package com.syladex.awe.core.uic;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Factory that provides access to (presumably) cached Typeface instances.
 */
public interface CustomTypeFaceFactory {

    /**
     * Returns null when no typeface can be provided for the path.
     */
    @Nullable
    Typeface getTypeFace(@NonNull String path);
}
