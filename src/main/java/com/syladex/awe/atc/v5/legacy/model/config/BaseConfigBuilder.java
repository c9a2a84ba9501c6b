/*
 * Collects the fields shared by every feed config (base endpoint url, endpoint path and url maps,
 * and video and banner ad providers) through chained setters. build() is left to subclasses, which
 * pass this builder to a BaseFeedConfig constructor that reads the values back through the
 * getters. T is the config type built, V the video ad provider type and B the banner ad provider
 * type.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

import com.syladex.awe.atc.v5.legacy.model.EndpointPath;
import com.syladex.awe.atc.v5.legacy.model.Url;
import com.syladex.awe.atc.v5.legacy.model.util.EnumMap;

/**
 * Builder for the base APP config
 */
public abstract class BaseConfigBuilder<T extends BaseFeedConfig<V, B>, V, B> {
    private String mBaseEndpointUrl;
    private EnumMap<EndpointPath, String> mEndpointPaths;
    private EnumMap<Url, String> mUrls;
    private V mVideoAdProvider;
    private B mBannerAdProvider;

    public String getBaseEndpointUrl() {
        return mBaseEndpointUrl;
    }

    /**
     * These setters return the base type, so in a chain a subclass's own setters must come first:
     * setChannelName(x).setUrls(u).build() compiles, but setUrls(u).setChannelName(x) does not
     * without a cast.
     */
    public BaseConfigBuilder<T, V, B> setBaseEndpointUrl(String baseEndpointUrl) {
        this.mBaseEndpointUrl = baseEndpointUrl;
        return this;
    }

    public EnumMap<EndpointPath, String> getEndpointPaths() {
        return mEndpointPaths;
    }

    public BaseConfigBuilder<T, V, B> setEndpointPaths(EnumMap<EndpointPath, String> endpointPaths) {
        this.mEndpointPaths = endpointPaths;
        return this;
    }

    public EnumMap<Url, String> getUrls() {
        return mUrls;
    }

    public BaseConfigBuilder<T, V, B> setUrls(EnumMap<Url, String> urls) {
        this.mUrls = urls;
        return this;
    }

    public V getVideoAdProvider() {
        return mVideoAdProvider;
    }

    public BaseConfigBuilder<T, V, B> setVideoAdProvider(V videoAdProvider) {
        this.mVideoAdProvider = videoAdProvider;
        return this;
    }

    public B getBannerAdProvider() {
        return mBannerAdProvider;
    }

    public BaseConfigBuilder<T, V, B> setBannerAdProvider(B bannerAdProvider) {
        this.mBannerAdProvider = bannerAdProvider;
        return this;
    }

    public abstract T build();
}
