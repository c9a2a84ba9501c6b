/*
 * Immutable value with an optional oid, a brand, a name, a set of asset types and a long
 * expiration date; typeAdapter returns the Gson adapter from AutoValue_Snipe.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Set;

@AutoValue
@SuppressWarnings("all")
public abstract class Snipe {

    @Nullable
    public abstract String oid();

    @NonNull
    public abstract String brand();

    @NonNull
    public abstract String name();

    @NonNull
    public abstract Set<String> assetTypes();

    /**
     * This is a primitive, so it cannot be null; when the JSON omits it, the adapter supplies
     * defaultExpirationDate, which is 0 unless changed.
     */
    public abstract long expirationDate();

    @NonNull
    public static TypeAdapter<Snipe> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_Snipe.GsonTypeAdapter(gson);
    }

}
