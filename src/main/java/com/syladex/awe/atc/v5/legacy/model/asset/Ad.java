/*
 * Models an ad asset that can be placed in a grid. It holds optional ad parameters on top of the
 * base asset fields copied from its builder.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.AdBuilder;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Optional;

public class Ad extends BaseAsset implements GridAsset {

	/**
	 * One shared descriptor is returned for every ad, while Image, Movie and Show build a new one
	 * per call. AssetTypeDescriptor overrides equals, so both styles compare equal.
	 */
	private static final AssetTypeDescriptor ASSET_TYPE_DESCRIPTOR =
			new AssetTypeDescriptor(AssetTypeDescriptor.AssetType.AD);
	@Nullable
	private AdParameters mAdParameters;

	public Ad(AdBuilder builder) {
		super(builder);
		mAdParameters = builder.getAdParameters();
	}

	/**
	 * Wraps the possibly null parameters, so callers test isPresent instead of checking for null.
	 */
	public Optional<AdParameters> getAdParameters() {
		return Optional.fromNullable(mAdParameters);
	}

	@Override
	public AssetTypeDescriptor getAssetTypeDescriptor() {
		return ASSET_TYPE_DESCRIPTOR;
	}
}
