/*
 * Copies each Freewheel setting from a FreewheelAdProviderBuilder at construction and exposes it
 * only through getters. Because there are no setters, later reads return the values the builder
 * held when build ran.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel;

import com.syladex.awe.atc.v5.legacy.model.config.ad.VideoAdProvider;

import java.util.Map;

/**
 * An ad provider storing a Freewheel configuration.
 *
 */
public class FreewheelAdProvider extends VideoAdProvider {

	public static final String EMPTY_CUSTOM_SITE_SECTION_ID_KEY = "None";

	private String mServerUrl;
	private String mProfile;
	private int mNetworkId;
	private int mSiteSectionNetworkId;
	private int mVideoAssetNetworkId;
	private String mLiveVideoAssetId;
	private Map<String, String> mSiteSectionCustomIds;

	/**
	 * super(builder) runs first, so the VideoAdProvider part is filled from the same builder
	 * before the Freewheel fields are copied.
	 */
	public FreewheelAdProvider(FreewheelAdProviderBuilder builder) {
		super(builder);
		this.mServerUrl = builder.getServerUrl();
		this.mProfile = builder.getProfile();
		// The int ids arrive as 0 when the builder never set them.
		this.mNetworkId = builder.getNetworkId();
		this.mSiteSectionNetworkId = builder.getSiteSectionNetworkId();
		this.mVideoAssetNetworkId = builder.getVideoAssetNetworkId();
		this.mLiveVideoAssetId = builder.getLiveVideoAssetId();
		this.mSiteSectionCustomIds = builder.getSiteSectionCustomIds();
	}

	public String getServerUrl() {
		return this.mServerUrl;
	}

	public String getProfile() {
		return this.mProfile;
	}

	public int getNetworkId() {
		return this.mNetworkId;
	}

	public int getSiteSectionNetworkId() {
		return this.mSiteSectionNetworkId;
	}

	public int getVideoAssetNetworkId() {
		return this.mVideoAssetNetworkId;
	}

	public String getLiveVideoAssetId() {
		return this.mLiveVideoAssetId;
	}

	public Map<String, String> getSiteSectionCustomIds() {
		// Returns the same map object the builder held, not a copy. Changes made through either
		// reference show in both, and the result is null if the builder's map was never set.
		return this.mSiteSectionCustomIds;
	}
}
