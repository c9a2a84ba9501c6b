/*
 * Stores a required asset id and an optional type and expiration date. It derives toString, equals
 * and hashCode from those three fields in the same order. The class is abstract and extends
 * UnsupportedAsset.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.Instant;

abstract class $AutoValue_UnsupportedAsset extends UnsupportedAsset {

    private final String assetId;
    private final String type;
    private final Instant expirationDate;

    /**
     * Only assetId is checked. A null id throws NullPointerException before any field is set,
     * while type and expirationDate may be null.
     */
    $AutoValue_UnsupportedAsset(
            String assetId,
            @Nullable String type,
            @Nullable Instant expirationDate) {
        if (assetId == null) {
            throw new NullPointerException("Null assetId");
        }
        this.assetId = assetId;
        this.type = type;
        this.expirationDate = expirationDate;
    }

    /**
     * Serialized under "assetID", which differs in case from the accessor name.
     */
    @SerializedName("assetID")
    @NonNull
    @Override
    public String assetId() {
        return assetId;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public Instant expirationDate() {
        return expirationDate;
    }

    @Override
    public String toString() {
        return "UnsupportedAsset{"
                + "assetId=" + assetId + ", "
                + "type=" + type + ", "
                + "expirationDate=" + expirationDate
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any UnsupportedAsset whose accessors report equal values. A null type or
        // expiration date is equal only to null.
        if (o instanceof UnsupportedAsset) {
            UnsupportedAsset that = (UnsupportedAsset) o;
            return (this.assetId.equals(that.assetId()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.expirationDate == null ? that.expirationDate() == null : this.expirationDate.equals(that.expirationDate()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme over the three fields, with null
     * contributing 0, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.assetId.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
        return h;
    }

}
