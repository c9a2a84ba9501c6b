/*
 * Builds a FeedConfig by extending BaseConfigBuilder with channel, network, slot profile, brag,
 * feedback, sponsor, update policy, TV rating policy, Chromecast and custom value settings.
 * build() hands this builder to the FeedConfig constructor, which reads every value through the
 * getters. Scalar and object fields start as null. The three collections start empty and their
 * setters refill them in place instead of replacing them. Every build() reads the same collection
 * objects, so configs built from one builder share them.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.config.ad.BannerAdProvider;
import com.syladex.awe.atc.v5.legacy.model.config.ad.VideoAdProvider;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class ConfigBuilder extends BaseConfigBuilder<FeedConfig, VideoAdProvider, BannerAdProvider> {

    private String mChannelName;
    private String mNetworkId;
    private ChromecastConfig mChromecastConfig;
    private List<Sponsor> mSponsors = Lists.newArrayList();
    private BragSettings mBragSettings;
    private String mSlotProfile;
    private Feedback mFeedback;
    private List<UpdatePolicy> mUpdatePolicies = Lists.newArrayList();
    private TvRatingPolicyList mTvRatingPolicies = new TvRatingPolicyList();
    private @Nullable CustomValues mCustomValues;

    public String getChannelName() {
        return mChannelName;
    }

    public ConfigBuilder setChannelName(String channelName) {
        this.mChannelName = channelName;
        return this;
    }

    public String getNetworkId() {
        return mNetworkId;
    }

    public ConfigBuilder setNetworkId(String networkId) {
        this.mNetworkId = networkId;
        return this;
    }

    public String getSlotProfile() {
        return mSlotProfile;
    }

    public ConfigBuilder setSlotProfile(String slotProfile) {
        this.mSlotProfile = slotProfile;
        return this;
    }

    public BragSettings getBragSettings() {
        return mBragSettings;
    }

    public ConfigBuilder setBragSettings(BragSettings bragSettings) {
        this.mBragSettings = bragSettings;
        return this;
    }

    public Feedback getFeedback() {
        return mFeedback;
    }

    public ConfigBuilder setFeedback(Feedback feedback) {
        this.mFeedback = feedback;
        return this;
    }

    public List<Sponsor> getSponsors() {
        // Returns a read-only view, not a copy. FeedConfig stores this view, so a later
        // setSponsors on the same builder changes the sponsors that config reports.
        return Collections.unmodifiableList(mSponsors);
    }

    public ConfigBuilder setSponsors(List<Sponsor> sponsors) {
        // The list is cleared before copying, so a null argument makes addAll throw
        // NullPointerException and leaves the list empty.
        mSponsors.clear();
        mSponsors.addAll(sponsors);
        return this;
    }

    public List<UpdatePolicy> getUpdatePolicies() {
        // Unlike getSponsors, this returns the mutable list itself, so callers and any FeedConfig
        // built from this builder can change its contents.
        return mUpdatePolicies;
    }

    public ConfigBuilder setUpdatePolicies(List<UpdatePolicy> updatePolicies) {
        mUpdatePolicies.clear();
        mUpdatePolicies.addAll(updatePolicies);
        return this;
    }

    public TvRatingPolicyList getTvRatingPolicies() {
        return mTvRatingPolicies;
    }

    public ConfigBuilder setTvRatingPolicies(TvRatingPolicyList tvRatingPolicies) {
        mTvRatingPolicies.clear();
        mTvRatingPolicies.addAll(tvRatingPolicies);
        return this;
    }

    public ChromecastConfig getChromecastConfig() {
        return mChromecastConfig;
    }

    public ConfigBuilder setChromecastConfig(ChromecastConfig chromecastConfig) {
        mChromecastConfig = chromecastConfig;
        return this;
    }

    public @Nullable CustomValues getCustomValues() {
        return this.mCustomValues;
    }

    public ConfigBuilder setCustomValues(@Nullable CustomValues customValues) {
        this.mCustomValues = customValues;
        return this;
    }

    @Override
    public FeedConfig build() {
        return new FeedConfig(this);
    }
}
