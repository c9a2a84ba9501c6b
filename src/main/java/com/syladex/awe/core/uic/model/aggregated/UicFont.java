/*
 * Public face of a font reference: create passes id, path and vertical offset to the value
 * implementation, which rejects a null id or path.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Data class representing a single reference to a specific font
 */
@AutoValue
public abstract class UicFont {

    public static UicFont create(String fontId, String path, float verticalOffset) {
        return new AutoValue_UicFont(fontId, path, verticalOffset);
    }

    @NonNull
    public abstract String fontId();

    @NonNull
    public abstract String path();

    public abstract float verticalOffset();
}
