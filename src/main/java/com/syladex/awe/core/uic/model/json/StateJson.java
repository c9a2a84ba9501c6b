/*
 * Value type for one visual state: a font id, text size, whether text scales, three colour ids and
 * line spacing. typeAdapter configures its Gson adapter so that a JSON object with no text_scales,
 * or with null there, reads as true instead of Java's false, while create requires every value
 * explicitly.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StateJson {
    /**
     * The other defaults are left at null and 0.0, so an absent text_size or line_spacing reads as
     * 0.0 and an absent colour or font id reads as null.
     */
    public static TypeAdapter<StateJson> typeAdapter(final Gson gson) {
        return new AutoValue_StateJson.GsonTypeAdapter(gson)
                .setDefaultTextScales(true);
    }

    @Nullable
    @SerializedName("font")
    public abstract String fontId();

    @SerializedName("text_size")
    public abstract double textSize();

    @SerializedName("text_scales")
    public abstract boolean textScales();

    @Nullable
    @SerializedName("foreground_color")
    public abstract String foregroundColorId();

    @Nullable
    @SerializedName("foreground_compatibility_color")
    public abstract String foregroundCompatColorId();

    @Nullable
    @SerializedName("background_color")
    public abstract String backgroundColorId();

    @SerializedName("line_spacing")
    public abstract double lineSpacing();

    public static StateJson create(
            final String fontId,
            final double textSize,
            final boolean textScales,
            final String foregroundColorId,
            final String foregroundCompatColorId,
            final String backgroundColorId,
            final double lineSpacing) {
        return new AutoValue_StateJson(fontId, textSize, textScales, foregroundColorId, foregroundCompatColorId, backgroundColorId, lineSpacing);
    }
}
