package com.syladex.awe.atc.v5.legacy.model.mvpd;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Represents an MVPD or Cable Television Provider.
 */
public class MvpdInfo {

	private final String mId;
	private final MvpdImageSet mImages;
	private final int mTier;
	private final String mLogoClickRedirectUrl;
	private final String mAdvertisingKey;
	private final AuthErrorMap mAuthErrorMap;

	/**
	 * The image set and error map are kept as given, not copied. Later changes to them show
	 * through the getters and change hashCode.
	 */
	public MvpdInfo(String id,
					MvpdImageSet images,
					int tier,
					String logoClickRedirectUrl,
					String advertisingKey,
					AuthErrorMap authErrorMap) {
		this.mId = id;
		this.mImages = images;
		this.mTier = tier;
		this.mLogoClickRedirectUrl = logoClickRedirectUrl;
		this.mAdvertisingKey = advertisingKey;
		this.mAuthErrorMap = authErrorMap;
	}

	/**
	 * Unique identifier for this mvpd.
	 */
	public String getId() {
		return mId;
	}

	/**
	 * Set of images related to this mvpd.
	 */
	public MvpdImageSet getImages() {
		return mImages;
	}

	/**
	 * The tier for this mvpd.
	 */
	public int getTier() {
		return mTier;
	}

	/**
	 * URL to redirect to when this mvpd's logo is clicked.
	 */
	public String getLogoClickRedirectUrl() {
		return mLogoClickRedirectUrl;
	}

	/**
	 * Advertising key for this mvpd
	 */
	public String getAdvertisingKey() {
		return mAdvertisingKey;
	}

	/**
	 * map of errors this MVPD is prone to, along with a specific error title and message related to that error.
	 */
	public AuthErrorMap getAuthErrorMap() {
		return mAuthErrorMap;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("ID", mId)
				.add("Tier", mTier)
				.add("URL", mLogoClickRedirectUrl)
				.add("Ad Key", mAdvertisingKey)
				.add("Error Map", mAuthErrorMap)
				.add("Images", mImages)
				.toString();
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields that equals compares, so equal instances hash alike.
		return Objects.hashCode(mId,
								mTier,
								mLogoClickRedirectUrl,
								mAdvertisingKey,
								mAuthErrorMap,
								mImages);
	}

	@Override
	public boolean equals(Object object) {
		// Uses instanceof rather than a class check, so a subclass instance can equal a plain
		// MvpdInfo.
		if (object instanceof MvpdInfo) {

			MvpdInfo that = (MvpdInfo) object;

			// Goes through the getters, so a subclass that overrides one changes what is compared.
			// Null fields compare equal to null.
			return Objects.equal(this.getId(), that.getId()) &&
					Objects.equal(this.getTier(), that.getTier()) &&
					Objects.equal(this.getLogoClickRedirectUrl(), that.getLogoClickRedirectUrl()) &&
					Objects.equal(this.getAdvertisingKey(), that.getAdvertisingKey()) &&
					Objects.equal(this.getAuthErrorMap(), that.getAuthErrorMap()) &&
					Objects.equal(this.getImages(), that.getImages());
		}
		return false;
	}
}
