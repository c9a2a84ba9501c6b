package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Data class representing a single UIC config: its id, its UicStyle and whether compat colors are used.
 */
@AutoValue
public abstract class UicConfig {

    /**
     * uidId is stored as uicId(). Throws NullPointerException if it or style is null.
     */
    public static UicConfig create(String uidId, UicStyle style, boolean useCompatColor) {
        return new AutoValue_UicConfig(uidId, style, useCompatColor);
    }

    @NonNull
    public abstract String uicId();

    @NonNull
    public abstract UicStyle style();

    public abstract boolean useCompatColor();
}
