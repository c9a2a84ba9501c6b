/*
 * Public face of a color value: create forwards both strings to the value implementation, which
 * throws NullPointerException if either is null.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Data class representing an individual UIC color
 */
@AutoValue
public abstract class UicColor {

    public static UicColor create(String colorId, String hexValue) {
        return new AutoValue_UicColor(colorId, hexValue);
    }

    @NonNull
    public abstract String colorId();

    @NonNull
    public abstract String hexValue();
}
