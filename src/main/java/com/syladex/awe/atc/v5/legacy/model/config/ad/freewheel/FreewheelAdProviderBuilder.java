/*
 * Collects Freewheel settings through plain setters and turns them into a FreewheelAdProvider when
 * build is called. The provider constructor reads each value back through this builder's getters.
 * The setters do no checks, so nulls and any int are accepted, and unset fields stay null or 0.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel;

import com.syladex.awe.atc.v5.legacy.model.config.ad.VideoAdProviderBuilder;

import java.util.Map;

/**
 * Builder for Freewheel Ad Providers.
 *
 */
public class FreewheelAdProviderBuilder implements VideoAdProviderBuilder<FreewheelAdProvider> {

	private String mServerUrl;
	private String mProfile;
	/**
	 * The three network ids default to 0 when they are never set, and build passes that 0 through
	 * unchanged.
	 */
	private int mNetworkId;
	private int mSiteSectionNetworkId;
	private int mVideoAssetNetworkId;
	private String mLiveVideoAssetId;
	private Map<String, String> mSiteSectionCustomIds;

	public FreewheelAdProviderBuilder() {
	}

	public String getServerUrl() {
		return mServerUrl;
	}

	public void setServerUrl(String value) {
		mServerUrl = value;
	}

	public String getProfile() {
		return mProfile;
	}

	public void setProfile(String value) {
		mProfile = value;
	}

	public int getNetworkId() {
		return mNetworkId;
	}

	public void setNetworkId(int value) {
		mNetworkId = value;
	}

	public int getSiteSectionNetworkId() {
		return mSiteSectionNetworkId;
	}

	public void setSiteSectionNetworkId(int value) {
		mSiteSectionNetworkId = value;
	}

	public int getVideoAssetNetworkId() {
		return mVideoAssetNetworkId;
	}

	public void setVideoAssetNetworkId(int value) {
		mVideoAssetNetworkId = value;
	}

	public String getLiveVideoAssetId() {
		return mLiveVideoAssetId;
	}

	public void setLiveVideoAssetId(String value) {
		mLiveVideoAssetId = value;
	}

	public Map<String, String> getSiteSectionCustomIds() {
		return mSiteSectionCustomIds;
	}

	public void setSiteSectionCustomIds(Map<String, String> siteSectionCustomIds) {
		// Stores the caller's map reference as is, and the built provider shares it, so later
		// changes to the map reach providers already built.
		mSiteSectionCustomIds = siteSectionCustomIds;
	}

	@Override
	public FreewheelAdProvider build() {
		// Each call makes a new provider, so the builder can be changed and built again while
		// earlier providers keep their copied scalar values.
		return new FreewheelAdProvider(this);
	}
}
