/*
 * Models a movie container, adding a main feature id and a list of asset ids. Its descriptor is a
 * container with the movie subtype, the same one the parser produces for container.movie.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.MovieBuilder;

public class Movie extends BaseContainer {

	/**
	 * The array is stored as the builder returns it, and getAssetIds hands out the same reference.
	 */
	private final String[] mAssetIds;

	private final String mMainFeatureId;

	public Movie(MovieBuilder builder) {
		super(builder);
		mAssetIds = builder.getAssetIds();
		mMainFeatureId = builder.getMainFeatureId();
	}

	public String getMainFeatureId() {
		return mMainFeatureId;
	}

	@Override
	public AssetTypeDescriptor getAssetTypeDescriptor() {
		return new AssetTypeDescriptor(AssetTypeDescriptor.AssetType.CONTAINER, ContainerType.MOVIE);
	}

	@Override
	public ContainerType getType() {
		return ContainerType.MOVIE;
	}

	public String[] getAssetIds() {
		return mAssetIds;
	}
}
