/*
 * Declares the ad-provider settings type as an AutoValue value class and offers a factory method
 * for a Gson TypeAdapter.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Map;

@AutoValue
public abstract class AdProvider {

    /**
     * Creates a new adapter around the supplied Gson instance on every call and passes that
     * instance through unchanged.
     */
    @NonNull
    public static TypeAdapter<AdProvider> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_AdProvider.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String adProviderProfile();

    @NonNull
    public abstract String adProviderProfileAndroid();

    @Nullable
    public abstract String adProviderProfileAppleTV();

    @Nullable
    public abstract String adProviderProfileFireTV();

    /**
     * The three IDs are primitive longs, so they cannot be null and carry no nullness annotations.
     */
    public abstract long adProviderNetworkID();

    public abstract long adProviderSiteSectionNetworkID();

    public abstract long adProviderVideoAssetNetworkID();

    @NonNull
    public abstract Map<String, String> adProviderSiteSectionCustomID();

    @NonNull
    public abstract String adProviderServerURL();

    @NonNull
    public abstract String adProviderLiveVideoAssetID();

}
