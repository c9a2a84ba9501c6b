/*
 * Holds the full feed configuration: the shared base fields from BaseFeedConfig plus channel,
 * network, slot profile, feedback, brag, sponsor, update policy, TV rating, Chromecast and custom
 * value settings. The one constructor takes a ConfigBuilder, reads every field through its getters
 * and stamps the build time. After that the object exposes getters only. Chromecast and custom
 * values may be absent and are returned as Optional, while other unset fields come back null.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.config.ad.BannerAdProvider;
import com.syladex.awe.atc.v5.legacy.model.config.ad.VideoAdProvider;
import com.google.common.base.Optional;

import java.util.List;

/**
 * Represents configuration hints for the feed service and feed features. These hints
 * are applied across all feed streams.
 */
public class FeedConfig extends BaseFeedConfig<VideoAdProvider, BannerAdProvider> {
    private String mChannelName;
    private String mNetworkId;
    private String mSlotProfile;

    private Feedback mFeedback;
    private BragSettings mBrag;
    private List<Sponsor> mSponsors;
    //tv rating & updates
    private List<UpdatePolicy> mUpdates;
    private TvRatingPolicyList mTvRatingPolicies;
    private @Nullable ChromecastConfig mChromecastConfig;
    private @Nullable CustomValues mCustomValues;

    // time this config was built, in milliseconds
    private long mLastRefresh;

    public FeedConfig(ConfigBuilder builder) {
        super(builder);
        mChannelName = builder.getChannelName();
        mNetworkId = builder.getNetworkId();
        mSlotProfile = builder.getSlotProfile();
        mBrag = builder.getBragSettings();
        // The builder's collections are stored by reference: sponsors as the builder's read-only
        // view, and update and TV rating policies as the builder's own objects. Later setter calls
        // on that builder therefore change what this config returns.
        mSponsors = builder.getSponsors();
        mUpdates = builder.getUpdatePolicies();
        mTvRatingPolicies = builder.getTvRatingPolicies();
        mChromecastConfig = builder.getChromecastConfig();
        mCustomValues = builder.getCustomValues();
        // Wall-clock milliseconds at construction. For example, a config built at 1,000 ms and
        // checked at 61,000 ms is 60 seconds old.
        mLastRefresh = System.currentTimeMillis();

        mFeedback = builder.getFeedback();
    }

    public String getChannelName() {
        return mChannelName;
    }

    public String getNetworkId() {
        return mNetworkId;
    }

    public String getSlotProfile() {
        return mSlotProfile;
    }

    public BragSettings getBrag() {
        return mBrag;
    }

    public Feedback getFeedback() {
        return mFeedback;
    }

    public List<Sponsor> getSplashSponsors() {
        return mSponsors;
    }

    public List<UpdatePolicy> getUpdates() {
        return mUpdates;
    }

    public TvRatingPolicyList getTvRatingPolicies() {
        return mTvRatingPolicies;
    }

    public Optional<ChromecastConfig> getChromecastConfig() {
        return Optional.fromNullable(mChromecastConfig);
    }

    public Optional<CustomValues> getCustomValues() {
        return Optional.fromNullable(this.mCustomValues);
    }

    public long getLastRefresh() {
        return mLastRefresh;
    }
}
