/*
 * Value type that ties a uic_id to a style_id, together with a use_compatible_color flag.
 * typeAdapter supplies the Gson adapter for reading and writing it, create builds one in code, and
 * the @SerializedName annotations give the JSON key for each property.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ConfigJson {
    public static TypeAdapter<ConfigJson> typeAdapter(final Gson gson) {
        return new AutoValue_ConfigJson.GsonTypeAdapter(gson);
    }

    @NonNull
    @SerializedName("uic_id")
    public abstract String uicId();

    @NonNull
    @SerializedName("style_id")
    public abstract String styleId();

    @SerializedName("use_compatible_color")
    public abstract boolean useCompatColor();

    public static ConfigJson create(final String uicId, final String styleId, final boolean useCompatColor) {
        return new AutoValue_ConfigJson(uicId, styleId, useCompatColor);
    }
}
