/*
 * Value type for an auto-play response with one required video; typeAdapter hands Gson the adapter
 * that reads and writes it as JSON.
 */
package com.syladex.awe.atc.v5.model.autoplay;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AutoPlayResponse {

    @NonNull
    public static TypeAdapter<AutoPlayResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AutoPlayResponse.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract AutoPlayVideo result();
}
