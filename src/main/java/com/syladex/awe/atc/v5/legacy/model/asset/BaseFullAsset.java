/*
 * Holds the fields shared by fully described assets: title, subtitle and description grouped in a
 * GeneralInfo, promo title and subtitle in a PromoInfo, airing text, images, ad parameters,
 * snipes, share URL and sponsors. An instance is built either from a builder, which creates the
 * two info objects fresh, or by copying another full asset field by field. It supplies the share
 * URL required by Shareable.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.BaseFullAssetBuilder;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.GeneralInfo;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.PromoInfo;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.extra.Shareable;
import com.syladex.awe.atc.v5.legacy.model.extra.WatchlistSubscribable;
import com.google.common.base.Preconditions;

import java.util.HashMap;

/**
 * Parent class for fully formed asset types. This class is not intended to be used directly, but rather through
 * subclasses.
 */
public abstract class BaseFullAsset extends BaseAsset implements Shareable, WatchlistSubscribable {

	private final GeneralInfo mGeneralInfo;

	private final PromoInfo mPromoInfo;

	private final String mAiringInformation;

	private final ImageSet mImages;

	private final HashMap<String, String> mAdParameters;

	private final Snipe[] mSnipes;

	private final String mShareUrl;

	/**
	 * Unlike the other fields this one is protected and not final, so subclasses and classes in
	 * this package can reassign it after construction.
	 */
	protected Sponsor[] mSponsors;

	/**
	 * Shallow copy: the info objects, image set, ad map, snipe array and sponsor array are shared
	 * with copyFrom, not duplicated.
	 */
	protected BaseFullAsset(BaseFullAsset copyFrom) {
		// The base constructor copies the id, date added and expiration date; Java requires this
		// call to come before the null check on the next line.
		super(copyFrom);
		Preconditions.checkNotNull(copyFrom);
		this.mGeneralInfo = copyFrom.getGeneralInfo();
		this.mPromoInfo = copyFrom.getPromoInfo();
		this.mAiringInformation = copyFrom.getAiringInformation();
		this.mImages = copyFrom.getImages();
		this.mAdParameters = copyFrom.getAdParameters();
		this.mSnipes = copyFrom.getSnipes();
		this.mShareUrl = copyFrom.getShareUrl();
		this.mSponsors = copyFrom.getSponsors();
	}

	protected BaseFullAsset(BaseFullAssetBuilder<? extends BaseFullAsset> builder) {
		super(builder);
		// New info objects are built here from separate builder values, whereas the copy
		// constructor shares the source's existing objects.
		mGeneralInfo = new GeneralInfo(builder.getTitle(), builder.getSubTitle(), builder.getDescription());
		mPromoInfo = new PromoInfo(builder.getPromoTitle(), builder.getPromoSubTitle());
		mAiringInformation = builder.getAiringInformation();
		mImages = builder.getImages();
		// The map and arrays are stored as the builder returns them, and the getters hand out the
		// same references, so a caller that changes them changes this asset.
		mAdParameters = builder.getAdParameters();
		mSnipes = builder.getSnipes();
		mShareUrl = builder.getShareUrl();
		mSponsors = builder.getSponsors();
	}

	public GeneralInfo getGeneralInfo() {
		return mGeneralInfo;
	}

	public PromoInfo getPromoInfo() {
		return mPromoInfo;
	}

	public String getAiringInformation() {
		return mAiringInformation;
	}

	public ImageSet getImages() {
		return mImages;
	}

	public HashMap<String, String> getAdParameters() {
		return mAdParameters;
	}

	public Snipe[] getSnipes() {
		return mSnipes;
	}

	@Override
	public String getShareUrl() {
		return mShareUrl;
	}

	public Sponsor[] getSponsors() {
		return mSponsors;
	}
}
