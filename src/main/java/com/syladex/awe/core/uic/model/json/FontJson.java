/*
 * Value type describing a font by its font_id, a path string and a numeric vertical_offset.
 * typeAdapter supplies a Gson adapter for reading and writing it, and create builds one in code
 * from the three values.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class FontJson {
    public static TypeAdapter<FontJson> typeAdapter(final Gson gson) {
        return new AutoValue_FontJson.GsonTypeAdapter(gson);
    }

    @NonNull
    @SerializedName("font_id")
    public abstract String fontId();

    @NonNull
    @SerializedName("path")
    public abstract String path();

    @SerializedName("vertical_offset")
    public abstract double verticalOffset();

    public static FontJson create(final String fontId, final String path, final double verticalOffset) {
        return new AutoValue_FontJson(fontId, path, verticalOffset);
    }
}
