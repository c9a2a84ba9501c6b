package com.syladex.awe.android.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Preconditions that hand back the checked value, so a check and a cast can share one line.
 */
public final class Must {

    private Must() {
    }

    /**
     * Returns the object as the given type, or throws IllegalStateException naming both when it is
     * null or not an instance of it (e.g. a host activity that does not implement a callback).
     */
    @NonNull
    public static <T> T be(@Nullable Object object, @NonNull Class<T> type) {
        if (!type.isInstance(object)) {
            throw new IllegalStateException(object + " must be a " + type.getName());
        }
        return type.cast(object);
    }
}
