/*
 * Models a show container with its seasons and the id of its most recent episode. It reports the
 * SHOW container type and a container.show descriptor.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.ShowBuilder;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Season;

public class Show extends BaseContainer {

	private final String mMostRecentEpisodeId;

	/**
	 * The array is kept and returned as the builder gave it, so this show sees any change a caller
	 * makes to it.
	 */
	private final Season[] mSeasons;

	public Show(ShowBuilder builder) {
		super(builder);
		mMostRecentEpisodeId = builder.getMostRecentEpisodeId();
		mSeasons = builder.getSeasons();
	}

	public String getMostRecentEpisodeId() {
		return mMostRecentEpisodeId;
	}

	public Season[] getSeasons() {
		return mSeasons;
	}

	@Override
	public AssetTypeDescriptor getAssetTypeDescriptor() {
		// A new descriptor is made on each call; it equals the one the parser builds for
		// container.show.
		return new AssetTypeDescriptor(AssetTypeDescriptor.AssetType.CONTAINER, ContainerType.SHOW);
	}

	@Override
	public ContainerType getType() {
		return ContainerType.SHOW;
	}
}
