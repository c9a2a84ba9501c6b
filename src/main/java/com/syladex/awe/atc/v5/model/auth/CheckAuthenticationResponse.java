/*
 * Holds an integer status and a required authentication result, and supplies the Gson adapter that
 * converts it to and from JSON.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@SuppressWarnings("CheckReturnValue")
@AutoValue
public abstract class CheckAuthenticationResponse {

    public abstract int status();

    @NonNull
    public abstract CheckAuthenticationResult result();

    @NonNull
    public static TypeAdapter<CheckAuthenticationResponse> typeAdapter(@NonNull Gson gson) {
        // Returns a new adapter on each call, bound to the given Gson.
        return new AutoValue_CheckAuthenticationResponse.GsonTypeAdapter(gson);
    }
}
