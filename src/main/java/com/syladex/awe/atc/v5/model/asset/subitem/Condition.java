/*
 * Immutable value with a single optional type string; typeAdapter gives Gson a new
 * AutoValue_Condition.GsonTypeAdapter for it.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
@SuppressWarnings("all")
public abstract class Condition {

    @Nullable
    public abstract String type();

    @NonNull
    public static TypeAdapter<Condition> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_Condition.GsonTypeAdapter(gson);
    }

}
