/*
 * Declares the Container asset's fields and the Gson adapter that reads and writes them;
 * BaseAssetTypeAdapter routes objects whose assetType starts with "awe.Container" here.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.Images;
import com.syladex.awe.atc.v5.model.asset.subitem.Season;
import com.syladex.awe.atc.v5.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.model.asset.subitem.Sponsor;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import java.util.Map;

@AutoValue
@SuppressWarnings("NullableProblems")
public abstract class Container extends BaseAsset {
    /**
     * Declared here but not on BaseAsset, so a written Container carries the assetType that the
     * BaseAsset dispatcher reads back.
     */
    @Nullable
    public abstract String assetType();

    @Nullable
    public abstract Video mostRecentEpisode();

    @Override
    @Nullable
    public abstract String type();

    @NonNull
    public abstract String authId();

    @NonNull
    public abstract String title();

    @NonNull
    public abstract String subtitle();

    @Nullable
    public abstract String featureTitle();

    @Nullable
    public abstract String featureSubtitle();

    @NonNull
    public abstract String description();

    @NonNull
    public abstract List<Snipe> snipes();

    @NonNull
    public abstract String shareURL();

    @NonNull
    public abstract List<Images> images();

    @Nullable
    public abstract String mostRecentEpisodeId();

    @NonNull
    public abstract Map<String, String> adParameters();

    @NonNull
    public abstract String airingInformation();

    @NonNull
    public abstract List<Season> seasons();

    @NonNull
    public abstract List<Sponsor> showSponsors();

    /**
     * Returns a new adapter on each call, starting with null scalar defaults and empty collection
     * defaults.
     */
    @NonNull
    public static TypeAdapter<Container> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_Container.GsonTypeAdapter(gson);
    }
}
