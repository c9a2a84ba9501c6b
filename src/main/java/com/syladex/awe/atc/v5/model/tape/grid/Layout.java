/*
 * Size and placement of an item: width and height kept as strings rather than numbers, plus an
 * optional Offset. GridItem, GridSubItem and ModuleConfig refer to it, and typeAdapter supplies
 * the Gson converter.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Layout {
    @NonNull
    public abstract String width();
    @NonNull
    public abstract String height();
    @Nullable
    public abstract Offset offset();

    @NonNull
    public static TypeAdapter<Layout> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Layout.GsonTypeAdapter(gson);
    }
}
