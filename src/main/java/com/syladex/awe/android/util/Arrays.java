package com.syladex.awe.android.util;

import android.support.annotation.Nullable;

/**
 * Array helpers that java.util.Arrays lacks.
 */
public final class Arrays {

    private Arrays() {
    }

    /**
     * True for a null array as well as for one with no elements.
     */
    public static <T> boolean isEmpty(@Nullable T[] array) {
        return array == null || array.length == 0;
    }
}
