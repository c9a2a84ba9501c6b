/*
 * Value type grouping seven optional URLs. The static typeAdapter returns the Gson adapter that
 * converts it to and from a JSON object with one key per URL.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Data model for a set of URLs used by the app
 */

@AutoValue
public abstract class Urls {
    /**
     * Every URL is nullable, so callers must handle absence. When reading, a missing or null key
     * takes the adapter's default, which is null unless a setter changed it.
     */
    @Nullable public abstract String faqURL();
    @Nullable public abstract String privacyURL();
    @Nullable public abstract String termsURL();
    @Nullable public abstract String trialAboutSectionURL();
    @Nullable public abstract String bottleRocketAboutURL();
    @Nullable public abstract String aboutURL();
    @Nullable public abstract String trialURL();

    @NonNull
    public static TypeAdapter<Urls> typeAdapter(@NonNull final Gson gson) {
        return new AutoValue_Urls.GsonTypeAdapter(gson);
    }
}
