package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.BaseAssetBuilder;
import com.google.common.base.Preconditions;

/**
 * Parent class for all asset types. This class is not intended to be used directly, but rather through subclasses.
 */
public abstract class BaseAsset {

	private String mAssetID;

	private long mDateAdded;

	private long mExpirationDate;

	/**
	 * Copies the id and both dates field by field; copyFrom must not be null.
	 */
	protected BaseAsset(BaseAsset copyFrom) {
		Preconditions.checkNotNull(copyFrom);
		this.mAssetID = copyFrom.getAssetId();
		this.mDateAdded = copyFrom.getDateAdded();
		this.mExpirationDate = copyFrom.getExpirationDate();
	}

	/**
	 * The builder path sets only the id and the expiration date.
	 */
	protected BaseAsset(BaseAssetBuilder builder) {
		mAssetID = builder.getAssetID();
		mExpirationDate = builder.getExpirationDate();
	}

	public String getAssetId() {
		return mAssetID;
	}

	public long getDateAdded() {
		return mDateAdded;
	}

	public long getExpirationDate() {
		return mExpirationDate;
	}

}
