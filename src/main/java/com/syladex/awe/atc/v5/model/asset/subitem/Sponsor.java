/*
 * Immutable value holding a sponsor URL and the set of platforms it applies to, with a factory
 * that returns the Gson adapter from AutoValue_Sponsor.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Set;

@AutoValue
@SuppressWarnings("all")
public abstract class Sponsor {

    @NonNull
    public abstract String sponsorURL();

    @NonNull
    public abstract Set<String> forPlatform();

    @NonNull
    public static TypeAdapter<Sponsor> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_Sponsor.GsonTypeAdapter(gson);
    }

}
