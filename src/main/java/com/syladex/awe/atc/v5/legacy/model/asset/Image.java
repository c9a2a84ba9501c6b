/*
 * Models an image asset for a grid. It holds a title, subtitle, click URL and image set taken from
 * its builder, on top of the base asset fields.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.ImageBuilder;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;

public class Image extends BaseAsset implements GridAsset {

	private String mTitle;

	private String mSubtitle;

	private String mClickUrl;

	private ImageSet mImages;

	public Image(ImageBuilder builder) {
		super(builder);
		mTitle = builder.getTitle();
		mSubtitle = builder.getSubtitle();
		mClickUrl = builder.getClickUrl();
		mImages = builder.getImages();
	}

	@Override
	public AssetTypeDescriptor getAssetTypeDescriptor() {
		// A fresh descriptor is built on each call, so descriptors should be compared with equals
		// rather than ==. AssetTypeDescriptor overrides equals to compare the type and subtype.
		return new AssetTypeDescriptor(AssetTypeDescriptor.AssetType.IMAGE);
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public String getClickUrl() {
		return mClickUrl;
	}

	public ImageSet getImages() {
		return mImages;
	}
}
