/*
 * Value type naming a style by style_id and holding its states as a StateMapJson; typeAdapter
 * returns the Gson adapter for it and create builds one from the two values.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StyleJson {
    public static TypeAdapter<StyleJson> typeAdapter(final Gson gson) {
        return new AutoValue_StyleJson.GsonTypeAdapter(gson);
    }

    @NonNull
    @SerializedName("style_id")
    public abstract String styleId();

    @NonNull
    @SerializedName("states")
    public abstract StateMapJson states();

    public static StyleJson create(final String styleId, final StateMapJson states) {
        return new AutoValue_StyleJson(styleId, states);
    }
}
