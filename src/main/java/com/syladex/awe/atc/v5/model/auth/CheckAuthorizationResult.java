/*
 * Holds the url, optional token and expiry of an authorization check, and supplies a Gson adapter
 * for it.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.joda.time.Instant;

@SuppressWarnings("CheckReturnValue")
@AutoValue
public abstract class CheckAuthorizationResult {

    @NonNull
    public abstract String url();

    /**
     * Unlike url and expires, token is marked nullable, so callers must check it before use.
     */
    @Nullable
    public abstract String token();

    @NonNull
    public abstract Instant expires();

    @NonNull
    public static TypeAdapter<CheckAuthorizationResult> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_CheckAuthorizationResult.GsonTypeAdapter(gson);
    }
}
