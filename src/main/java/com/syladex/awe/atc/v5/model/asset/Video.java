package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.Condition;
import com.syladex.awe.atc.v5.model.asset.subitem.Images;
import com.syladex.awe.atc.v5.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.model.asset.subitem.Sponsor;
import com.syladex.awe.atc.v5.model.asset.subitem.cta.AssetCta;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import java.util.Map;

import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * Video asset.
 */
@AutoValue
public abstract class Video extends BaseAsset {

    /**
     * Get the Asset Title.
     * @return Asset Title.
     */
    @NonNull
    public abstract String title();

    /**
     * Get the Asset subtitle.
     * @return Asset subtitle.
     */
    @NonNull
    public abstract String subtitle();

    /**
     * Get the Asset description.
     * @return Asset description.
     */
    @NonNull
    public abstract String description();

    /**
     * Get the Asset type.
     * @return Asset type.
     */
    @NonNull
    public abstract String assetType();

    /**
     * Get the MCP ID.
     */
    @Nullable
    public abstract String mcpId();

    /**
     * Get the MCP URL.
     */
    @Nullable
    public abstract String mcpUrl();

    /**
     * Get the Ad ID.
     * @return Ad ID.
     */
    @NonNull
    public abstract String adId();

    /**
     * Get the SCR ID.
     */
    @Nullable
    public abstract String scrId();

    /**
     * URL for Share Action
     * @return URL for Share Action
     */
    @NonNull
    public abstract String shareURL();

    /**
     * Asset video URL.
     * @return Asset video URL.
     */
    @NonNull
    public abstract String videoURL();

    /**
     * The Total Duration for the Asset.
     */
    @NonNull
    public abstract Duration totalDuration();

    /**
     * List of Images.
     * @return List of Images.
     */
    @NonNull
    public abstract List<Images> images();

    /**
     * Condition of the Asset.
     */
    @Nullable
    public abstract Condition condition();

    /**
     * Asset Tags.
     * @return Asset Tags.
     */
    @NonNull
    public abstract List<String> tags();

    /**
     * Whether the asset has embedded ads.
     */
    public abstract boolean hasEmbeddedAds();


    /**
     * A list of cue points which trigger Video ads.
     */
    @NonNull
    public abstract List<Long> adCuePoints();

    /**
     * Parameters required for the Video ads.
     */
    @NonNull
    public abstract Map<String, String> adParameters();

    /**
     * List of sponsors for the Video
     */
    @NonNull
    public abstract List<Sponsor> showSponsors();

    /**
     * The URL to get the closed captions.
     */
    @NonNull
    public abstract String closedCaptionURL();

    /**
     * The asset is closed captioned or not.
     */
    public abstract boolean hasClosedCaption();

    /**
     * The auth ID of the video item.
     */
    @NonNull
    public abstract String authId();

    /**
     * The Snipe list for the Video.
     */
    @NonNull
    public abstract List<Snipe> snipes();

    /**
     * The date the asset was added.
     */
    @Nullable
    public abstract Instant dateAdded();

    /**
     * The first aired date.
     */
    @NonNull
    public abstract Instant firstAiredDate();

    /**
     * Type of the episode.
     */
    @Nullable
    public abstract String episodeType();

    /**
     * Video asset episode number.
     */
    @Nullable
    public abstract String episodeNumber();

    /**
     * Video asset Season number.
     */
    @Nullable
    public abstract String seasonNumber();

    /**
     * Video asset Subtype.
     */
    @Nullable
    public abstract String subtype();

    /**
     * List of External URLs for the asset.
     */
    @NonNull
    public abstract List<String> extVideoURLs();

    /**
     * Airing information of the asset.
     */
    @Nullable
    public abstract String airingInformation();

    /**
     * The Video rating of the given asset.
     */
    @Nullable
    public abstract String rating();

    /**
     * Feature Title
     */
    @Nullable
    public abstract String featureTitle();

    /**
     * Feature Subtitle
     */
    @Nullable
    public abstract String featureSubtitle();

    /**
     * AmazonID for the asset.
     */
    @Nullable
    public abstract String amazonId();

    /**
     * ITunesID for the asset.
     */
    @Nullable
    public abstract String iTunesId();

    /**
     * Playstore ID for the asset.
     */
    @Nullable
    public abstract String playStoreId();


    /**
     * CTAs belonging to the asset.
     */
    @Nullable
    public abstract AssetCta ctas();

    /**
     * Check whether the asset requires auth.
     */
    public abstract boolean requiresAuth();


    /**
     * The parent container ID.
     */
    @Nullable
    public abstract String parentContainerId();

    /**
     * The parent container title.
     */
    @Nullable
    public abstract String parentContainerTitle();

    /**
     * Json Reader to map the JSON data to Model Class.
     */
    @NonNull
    public static TypeAdapter<Video> typeAdapter(@NonNull Gson gson) {
        // Each call builds a new adapter bound to the Gson passed in. The sibling adapters in this
        // model look up their field adapters from that Gson once, when they are built. If this one
        // does the same, the Gson must already handle every property type when this is called.
        // That includes the Joda Duration and Instant types, for which Gson has no built-in
        // adapter. Properties marked NonNull are expected to be present when reading. Properties
        // marked Nullable may be absent.
        return new AutoValue_Video.GsonTypeAdapter(gson);
    }
}
