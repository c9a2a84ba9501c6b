package com.syladex.awe.atc.v5.model.page;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * API Response wrapper for pageable responses.
 */
@AutoValue
public abstract class PagedResponse<T> {

    @NonNull
    public abstract List<T> results();

    @NonNull
    public abstract Metadata metadata();

    /**
     * @param gson    a Gson instance
     * @param resultsTypeToken a TypeToken for the PagedResponse<T>, with its type param included
     * @return a PagedResponse type adapter.
     */
    @NonNull
    public static <T> TypeAdapter<PagedResponse> typeAdapter(@NonNull final Gson gson,
                                                             @NonNull final TypeToken<? extends PagedResponse<T>> resultsTypeToken) {
        // The adapter is returned under a raw type. The token's type argument decides how result
        // elements are parsed, so a raw token fails when the adapter is built.
        return new AutoValue_PagedResponse.GsonTypeAdapter(gson, resultsTypeToken);
    }
}
