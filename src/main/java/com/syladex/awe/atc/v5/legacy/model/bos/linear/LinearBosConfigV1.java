/*
 * A BosConfig value object carrying a stream url, a rating, a title, an asset id and a flag for
 * whether authentication is required. Fields are set once by the constructor and read through
 * getters, and equals, hashCode and toString each cover all five fields.
 */
package com.syladex.awe.atc.v5.legacy.model.bos.linear;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.bos.BosConfig;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class LinearBosConfigV1 implements BosConfig {
    @NonNull
    private final String url;
    @NonNull
    private final String rating;
    @NonNull
    private final String title;
    @NonNull
    private final String assetId;
    private boolean requiresAuth;

    public LinearBosConfigV1(@NonNull String url, @NonNull String rating, @NonNull String title, @NonNull String assetId, boolean requiresAuth) {
        this.url = url;
        this.rating = rating;
        this.title = title;
        this.assetId = assetId;
        this.requiresAuth = requiresAuth;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getRating() {
        return rating;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getAssetId() {
        return assetId;
    }

    public boolean isRequiresAuth() {
        return requiresAuth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;

        LinearBosConfigV1 that = (LinearBosConfigV1) other;

        // The boolean is boxed for Objects.equal and compared by value, so two configs that differ
        // only in requiresAuth are unequal.
        return Objects.equal(this.url, that.url)
                && Objects.equal(this.rating, that.rating)
                && Objects.equal(this.title, that.title)
                && Objects.equal(this.assetId, that.assetId)
                && Objects.equal(this.requiresAuth, that.requiresAuth);
    }

    @Override
    public int hashCode() {
        // requiresAuth is boxed into the varargs array alongside the four strings, so the flag
        // takes part in the hash input too.
        return Objects.hashCode(url, rating, title, assetId, requiresAuth);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("url", url)
                .add("rating", rating)
                .add("title", title)
                .add("assetId", assetId)
                .add("requiresAuth", requiresAuth)
                .toString();
    }
}
