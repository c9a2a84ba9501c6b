package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset;

/*
 * Abstract Builder class for all Asset objects.
 */
public abstract class BaseAssetBuilder <T extends BaseAsset> {

    /**
     * Left null if never set.
     */
    private String mAssetID;

    /**
     * Both dates stay 0 if never set.
     */
    private long mDateAdded;

    // used to determine when this asset should no longer be displayed
    private long mExpirationDate;

    public String getAssetID() {
        return mAssetID;
    }

    public long getDateAdded() {
        return mDateAdded;
    }

    public long getExpirationDate() {
        return mExpirationDate;
    }

    /**
     * These setters return the base builder type, so a subclass setter chained after one needs a
     * cast.
     */
    public BaseAssetBuilder<T> setAssetID(final String assetId) {
        mAssetID = assetId;
        return this;
    }

    public BaseAssetBuilder<T> setDateAdded(final long dateAdded) {
        mDateAdded = dateAdded;
        return this;
    }

    public BaseAssetBuilder<T> setExpirationDate(final long expirationDate) {
        mExpirationDate = expirationDate;
        return this;
    }

    /**
     * Implementing class must override build() and return a new instance of the target Asset type.
     */
    public abstract T build();
}
