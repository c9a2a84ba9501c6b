/*
 * Root value type of the document, holding lists of colours, fonts, styles and configs.
 * typeAdapter gives the Gson adapter that reads and writes this whole tree, and create assembles
 * one in code from four lists.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class UicJson {
    public static TypeAdapter<UicJson> typeAdapter(final Gson gson) {
        return new AutoValue_UicJson.GsonTypeAdapter(gson);
    }

    @NonNull
    @SerializedName("colors")
    public abstract List<ColorJson> colors();

    /**
     * Fonts use the singular JSON key font, not fonts.
     */
    @NonNull
    @SerializedName("font")
    public abstract List<FontJson> fonts();

    @NonNull
    @SerializedName("styles")
    public abstract List<StyleJson> styles();

    @NonNull
    @SerializedName("uic_style_configs")
    public abstract List<ConfigJson> configs();

    public static UicJson create(final List<ColorJson> colors,
                                 final List<FontJson> fonts,
                                 final List<StyleJson> styles,
                                 final List<ConfigJson> configs) {
        return new AutoValue_UicJson(colors, fonts, styles, configs);
    }
}
