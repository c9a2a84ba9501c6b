/*
 * Holds a registration code, a registration URL and a Joda Instant expiry, all marked non-null,
 * and supplies a new Gson adapter for the type on each call.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.joda.time.Instant;

@SuppressWarnings("CheckReturnValue")
@AutoValue
public abstract class RegisterResult {

    @NonNull
    public abstract String registrationCode();

    @NonNull
    public abstract String registrationUrl();

    @NonNull
    public abstract Instant expires();

    @NonNull
    public static TypeAdapter<RegisterResult> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_RegisterResult.GsonTypeAdapter(gson);
    }
}
