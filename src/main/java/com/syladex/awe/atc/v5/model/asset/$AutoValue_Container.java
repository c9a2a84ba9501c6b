/*
 * Holds the nineteen values of a container asset in final fields. The constructor rejects null for
 * twelve required values and stores the rest as given. The accessors return the stored references,
 * and toString, equals and hashCode all walk the same fields in the same order. Seven values may
 * be null and are compared and hashed null-safely: expirationDate, assetType, mostRecentEpisode,
 * type, featureTitle, featureSubtitle and mostRecentEpisodeId. The others are used directly
 * because the constructor guarantees they are set. The class is abstract, so instances come only
 * from a subclass.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.Images;
import com.syladex.awe.atc.v5.model.asset.subitem.Season;
import com.syladex.awe.atc.v5.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.model.asset.subitem.Sponsor;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.joda.time.Instant;

abstract class $AutoValue_Container extends Container {

    /**
     * Each field is set once in the constructor. Fields without a null check there may hold null;
     * the others never do.
     */
    private final String assetId;
    private final Instant expirationDate;
    private final String assetType;
    private final Video mostRecentEpisode;
    private final String type;
    private final String authId;
    private final String title;
    private final String subtitle;
    private final String featureTitle;
    private final String featureSubtitle;
    private final String description;
    /**
     * Lists and the map are kept by reference, not copied. If a caller later changes a list it
     * passed in, that change shows up in the accessor, equals and hashCode.
     */
    private final List<Snipe> snipes;
    private final String shareURL;
    private final List<Images> images;
    private final String mostRecentEpisodeId;
    private final Map<String, String> adParameters;
    private final String airingInformation;
    private final List<Season> seasons;
    private final List<Sponsor> showSponsors;

    /**
     * Parameter order matches field order and is the order a subclass must pass values in.
     * Swapping two String arguments compiles without error and silently swaps the fields.
     */
    $AutoValue_Container(
            String assetId,
            @Nullable Instant expirationDate,
            @Nullable String assetType,
            @Nullable Video mostRecentEpisode,
            @Nullable String type,
            String authId,
            String title,
            String subtitle,
            @Nullable String featureTitle,
            @Nullable String featureSubtitle,
            String description,
            List<Snipe> snipes,
            String shareURL,
            List<Images> images,
            @Nullable String mostRecentEpisodeId,
            Map<String, String> adParameters,
            String airingInformation,
            List<Season> seasons,
            List<Sponsor> showSponsors) {
        // Each required value is checked just before it is assigned. The first null one throws a
        // NullPointerException naming that value, so no instance exists with a required field
        // unset.
        if (assetId == null) {
            throw new NullPointerException("Null assetId");
        }
        this.assetId = assetId;
        // Nullable values are stored without a check; null is a legal state for them.
        this.expirationDate = expirationDate;
        this.assetType = assetType;
        this.mostRecentEpisode = mostRecentEpisode;
        this.type = type;
        if (authId == null) {
            throw new NullPointerException("Null authId");
        }
        this.authId = authId;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (subtitle == null) {
            throw new NullPointerException("Null subtitle");
        }
        this.subtitle = subtitle;
        this.featureTitle = featureTitle;
        this.featureSubtitle = featureSubtitle;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (snipes == null) {
            throw new NullPointerException("Null snipes");
        }
        this.snipes = snipes;
        if (shareURL == null) {
            throw new NullPointerException("Null shareURL");
        }
        this.shareURL = shareURL;
        if (images == null) {
            throw new NullPointerException("Null images");
        }
        this.images = images;
        this.mostRecentEpisodeId = mostRecentEpisodeId;
        if (adParameters == null) {
            throw new NullPointerException("Null adParameters");
        }
        this.adParameters = adParameters;
        if (airingInformation == null) {
            throw new NullPointerException("Null airingInformation");
        }
        this.airingInformation = airingInformation;
        if (seasons == null) {
            throw new NullPointerException("Null seasons");
        }
        this.seasons = seasons;
        if (showSponsors == null) {
            throw new NullPointerException("Null showSponsors");
        }
        this.showSponsors = showSponsors;
    }

    /**
     * Carries the serialized name "assetID", which differs in case from the accessor name.
     */
    @SerializedName("assetID")
    @Override
    @NonNull
    public String assetId() {
        return assetId;
    }

    /**
     * Returns null when no expiration was supplied, so callers must check before use.
     */
    @Nullable
    @Override
    public Instant expirationDate() {
        return expirationDate;
    }

    @Nullable
    @Override
    public String assetType() {
        return assetType;
    }

    @Nullable
    @Override
    public Video mostRecentEpisode() {
        return mostRecentEpisode;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @NonNull
    @Override
    public String authId() {
        return authId;
    }

    @NonNull
    @Override
    public String title() {
        return title;
    }

    @NonNull
    @Override
    public String subtitle() {
        return subtitle;
    }

    @Nullable
    @Override
    public String featureTitle() {
        return featureTitle;
    }

    @Nullable
    @Override
    public String featureSubtitle() {
        return featureSubtitle;
    }

    @NonNull
    @Override
    public String description() {
        return description;
    }

    /**
     * Returns the stored list itself. Changes made through it alter this object's equals and
     * hashCode results, which matters while it sits in a hash-based collection.
     */
    @NonNull
    @Override
    public List<Snipe> snipes() {
        return snipes;
    }

    @NonNull
    @Override
    public String shareURL() {
        return shareURL;
    }

    @NonNull
    @Override
    public List<Images> images() {
        return images;
    }

    @Nullable
    @Override
    public String mostRecentEpisodeId() {
        return mostRecentEpisodeId;
    }

    @NonNull
    @Override
    public Map<String, String> adParameters() {
        return adParameters;
    }

    @NonNull
    @Override
    public String airingInformation() {
        return airingInformation;
    }

    @NonNull
    @Override
    public List<Season> seasons() {
        return seasons;
    }

    @NonNull
    @Override
    public List<Sponsor> showSponsors() {
        return showSponsors;
    }

    /**
     * Prints every field in declaration order. Null values print as "null" through string
     * concatenation, and the lists and map use their own toString.
     */
    @Override
    public String toString() {
        return "Container{"
                + "assetId=" + assetId + ", "
                + "expirationDate=" + expirationDate + ", "
                + "assetType=" + assetType + ", "
                + "mostRecentEpisode=" + mostRecentEpisode + ", "
                + "type=" + type + ", "
                + "authId=" + authId + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "featureTitle=" + featureTitle + ", "
                + "featureSubtitle=" + featureSubtitle + ", "
                + "description=" + description + ", "
                + "snipes=" + snipes + ", "
                + "shareURL=" + shareURL + ", "
                + "images=" + images + ", "
                + "mostRecentEpisodeId=" + mostRecentEpisodeId + ", "
                + "adParameters=" + adParameters + ", "
                + "airingInformation=" + airingInformation + ", "
                + "seasons=" + seasons + ", "
                + "showSponsors=" + showSponsors
                + "}";
    }

    /**
     * Equal to any Container, not only this class, whose accessors return equal values for all
     * nineteen fields. The other object is read through its accessors, so a different Container
     * implementation compares by what it reports.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false.
        if (o instanceof Container) {
            Container that = (Container) o;
            // Required fields call equals directly because they are never null here. Nullable
            // fields treat two nulls as equal and null against non-null as unequal. The && chain
            // stops at the first mismatch. Lists compare element by element, so the same items in
            // a different order are unequal.
            return (this.assetId.equals(that.assetId()))
                    && (this.expirationDate == null ? that.expirationDate() == null : this.expirationDate.equals(that.expirationDate()))
                    && (this.assetType == null ? that.assetType() == null : this.assetType.equals(that.assetType()))
                    && (this.mostRecentEpisode == null ? that.mostRecentEpisode() == null : this.mostRecentEpisode.equals(that.mostRecentEpisode()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.authId.equals(that.authId()))
                    && (this.title.equals(that.title()))
                    && (this.subtitle.equals(that.subtitle()))
                    && (this.featureTitle == null ? that.featureTitle() == null : this.featureTitle.equals(that.featureTitle()))
                    && (this.featureSubtitle == null ? that.featureSubtitle() == null : this.featureSubtitle.equals(that.featureSubtitle()))
                    && (this.description.equals(that.description()))
                    && (this.snipes.equals(that.snipes()))
                    && (this.shareURL.equals(that.shareURL()))
                    && (this.images.equals(that.images()))
                    && (this.mostRecentEpisodeId == null ? that.mostRecentEpisodeId() == null : this.mostRecentEpisodeId.equals(that.mostRecentEpisodeId()))
                    && (this.adParameters.equals(that.adParameters()))
                    && (this.airingInformation.equals(that.airingInformation()))
                    && (this.seasons.equals(that.seasons()))
                    && (this.showSponsors.equals(that.showSponsors()));
        }
        return false;
    }

    /**
     * Agrees with equals by mixing the same nineteen fields in the same order. Each step
     * multiplies the running value by 1000003 and XORs in one field's hash, and int overflow wraps
     * silently. Starting from h = 1, the first step gives 1 * 1000003 = 1000003, then 1000003 ^
     * assetId.hashCode(). Each later field is folded into that result the same way, so field order
     * changes the outcome.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.assetId.hashCode();
        h *= 1000003;
        // A null field contributes 0, the same as a non-null value whose hash is 0.
        h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (assetType == null) ? 0 : this.assetType.hashCode();
        h *= 1000003;
        h ^= (mostRecentEpisode == null) ? 0 : this.mostRecentEpisode.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= this.authId.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.subtitle.hashCode();
        h *= 1000003;
        h ^= (featureTitle == null) ? 0 : this.featureTitle.hashCode();
        h *= 1000003;
        h ^= (featureSubtitle == null) ? 0 : this.featureSubtitle.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        // The list's hash depends on its elements and their order, so changing the stored list
        // changes this value.
        h ^= this.snipes.hashCode();
        h *= 1000003;
        h ^= this.shareURL.hashCode();
        h *= 1000003;
        h ^= this.images.hashCode();
        h *= 1000003;
        h ^= (mostRecentEpisodeId == null) ? 0 : this.mostRecentEpisodeId.hashCode();
        h *= 1000003;
        h ^= this.adParameters.hashCode();
        h *= 1000003;
        h ^= this.airingInformation.hashCode();
        h *= 1000003;
        h ^= this.seasons.hashCode();
        h *= 1000003;
        h ^= this.showSponsors.hashCode();
        return h;
    }

}
