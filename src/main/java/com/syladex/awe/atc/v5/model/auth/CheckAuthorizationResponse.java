/*
 * Holds an integer status and a required authorization result, and supplies the Gson adapter that
 * converts it to and from JSON.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@SuppressWarnings("CheckReturnValue")
@AutoValue
public abstract class CheckAuthorizationResponse {

    /**
     * Primitive int, so it can never be null and needs no annotation.
     */
    public abstract int status();

    @NonNull
    public abstract CheckAuthorizationResult result();

    @NonNull
    public static TypeAdapter<CheckAuthorizationResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_CheckAuthorizationResponse.GsonTypeAdapter(gson);
    }
}
