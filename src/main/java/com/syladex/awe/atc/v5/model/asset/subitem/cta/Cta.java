/*
 * Declares a call to action as a required title paired with a required Action, plus a factory for
 * the Gson adapter that converts it to and from JSON.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Cta {

    @NonNull
    public abstract String title();

    @NonNull
    public abstract Action action();

    @NonNull
    public static TypeAdapter<Cta> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Cta.GsonTypeAdapter(gson);
    }
}
