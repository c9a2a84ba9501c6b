/*
 * Immutable AutoValue model of a single named colour, pairing a color_id with a string stored
 * under the JSON key value; typeAdapter hands back its Gson adapter and create builds instances
 * directly.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ColorJson {
    public static TypeAdapter<ColorJson> typeAdapter(final Gson gson) {
        return new AutoValue_ColorJson.GsonTypeAdapter(gson);
    }

    @NonNull
    @SerializedName("color_id")
    public abstract String colorId();

    @NonNull
    @SerializedName("value")
    public abstract String hexValue();

    public static ColorJson create(final String colorId, final String hexValue) {
        return new AutoValue_ColorJson(colorId, hexValue);
    }
}
