/*
 * Declares the brand configuration as an AutoValue type: abstract accessors for eleven values
 * marked @NonNull and two marked @Nullable. AutoValue_BrandConfig supplies the fields, null
 * checks, equality and Gson reading and writing, and typeAdapter is the entry point for that JSON
 * support.
 */
package com.syladex.awe.atc.v5.model.config;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.config.subitem.AdProvider;
import com.syladex.awe.atc.v5.model.config.subitem.CustomValues;
import com.syladex.awe.atc.v5.model.config.subitem.FeatureScreenSettings;
import com.syladex.awe.atc.v5.model.config.subitem.SplashSponsor;
import com.syladex.awe.atc.v5.model.config.subitem.TvRatingPolicy;
import com.syladex.awe.atc.v5.model.config.subitem.Update;
import com.syladex.awe.atc.v5.model.config.subitem.Urls;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class BrandConfig {
    @NonNull
    public abstract String baseServiceURL();

    @NonNull
    public abstract Urls urls();

    @NonNull
    public abstract String channelName();

    @NonNull
    public abstract String networkId();

    @NonNull
    public abstract String slotProfile();

    @NonNull
    public abstract String feedbackEmailAddress();

    @NonNull
    public abstract String feedbackEmailSubject();

    @NonNull
    public abstract List<SplashSponsor> splashSponsor();

    @NonNull
    public abstract AdProvider adProvider();

    @NonNull
    public abstract List<Update> update();

    @NonNull
    public abstract List<TvRatingPolicy> tvRatingPolicies();

    @Nullable
    public abstract FeatureScreenSettings featureScreenSettings();

    @Nullable
    public abstract CustomValues customValues();

    /**
     * Returns a new adapter on each call, so defaults set on one adapter never affect another. In
     * each new adapter the three lists default to empty and every other member has no default.
     */
    @NonNull
    public static TypeAdapter<BrandConfig> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_BrandConfig.GsonTypeAdapter(gson);
    }
}
