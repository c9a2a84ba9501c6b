/*
 * Public face of one state's font, colors and spacing; create and withStateId both go through
 * builder, so every instance passes the same build checks.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Data class representing the font, colors and spacing of a single UIC state
 */
@AutoValue

public abstract class UicState {

    public static UicState create(UicStateId stateId, UicFont uicFont, float scaledFontSizeSp, UicColor foregroundColor, UicColor foregroundCompatColor, UicColor backgroundColor, float lineSpacing) {

        // A null stateId fails at the stateId setter with NullPointerException; font and colors
        // may be null.
        return builder()
                .stateId(stateId)
                .font(uicFont)
                .scaledFontSizeSp(scaledFontSizeSp)
                .foregroundColor(foregroundColor)
                .foregroundCompatColor(foregroundCompatColor)
                .backgroundColor(backgroundColor)
                .lineSpacing(lineSpacing)
                .build();
    }

    /**
     * Presets both float properties to 0, so a caller that sets only stateId still builds,
     * yielding a state with font size 0 and line spacing 0 instead of an IllegalStateException.
     */
    public static Builder builder() {
        return new AutoValue_UicState.Builder()
                .scaledFontSizeSp(0)
                .lineSpacing(0);
    }

    @NonNull
    public abstract UicStateId stateId();

    @Nullable
    public abstract UicFont font();

    public abstract float scaledFontSizeSp();

    @Nullable
    public abstract UicColor foregroundColor();

    @Nullable
    public abstract UicColor foregroundCompatColor();

    @Nullable
    public abstract UicColor backgroundColor();

    public abstract float lineSpacing();

    /**
     * Returns a new state with every other property copied unchanged; this instance is left as is.
     */
    @NonNull
    public UicState withStateId(UicStateId stateId) {
        return UicState.create(stateId,
                font(),
                scaledFontSizeSp(),
                foregroundColor(),
                foregroundCompatColor(),
                backgroundColor(),
                lineSpacing());
    }

    /**
     * Setters return the builder for chaining; through builder(), only a stateId that was never
     * set makes build throw IllegalStateException.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder stateId(UicStateId stateId);

        public abstract Builder font(UicFont uicFont);

        public abstract Builder scaledFontSizeSp(float scaledFontSizeSp);

        public abstract Builder foregroundColor(UicColor foregroundColor);

        public abstract Builder foregroundCompatColor(UicColor foregroundColor);

        public abstract Builder backgroundColor(UicColor backgroundColor);

        public abstract Builder lineSpacing(float lineSpacing);

        public abstract UicState build();
    }
}
