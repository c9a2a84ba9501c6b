/*
 * Holds userId, mvpdId and a Joda Instant expiry, all marked non-null, and supplies a new Gson
 * adapter for the type on each typeAdapter call.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.joda.time.Instant;

@SuppressWarnings("CheckReturnValue")
@AutoValue
public abstract class CheckAuthenticationResult {
    @NonNull
    public abstract String userId();

    @NonNull
    public abstract String mvpdId();

    @NonNull
    public abstract Instant expires();

    @NonNull
    public static TypeAdapter<CheckAuthenticationResult> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_CheckAuthenticationResult.GsonTypeAdapter(gson);
    }
}
