/*
 * Holds the settings shared by all feed configs, copied from a BaseConfigBuilder when a subclass
 * constructor runs. After construction the values are only read through getters.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

import com.syladex.awe.atc.v5.legacy.model.EndpointPath;
import com.syladex.awe.atc.v5.legacy.model.Url;
import com.syladex.awe.atc.v5.legacy.model.util.EnumMap;

public class BaseFeedConfig<V, B> {
    private String mBaseEndpointUrl;
    private EnumMap<EndpointPath, String> mEndpointPaths;
    private EnumMap<Url, String> mUrls;
    private V mVideoAdProvider;
    private B mBannerAdProvider;

    /**
     * Copies references, not contents: the endpoint path and url maps are the same objects the
     * builder holds, so any change to those map objects shows in both. Fields never set on the
     * builder arrive here as null.
     */
    public BaseFeedConfig(BaseConfigBuilder<? extends BaseFeedConfig<V, B>, V, B> builder) {
        mBaseEndpointUrl = builder.getBaseEndpointUrl();
        mEndpointPaths = builder.getEndpointPaths();
        mUrls = builder.getUrls();
        mBannerAdProvider = builder.getBannerAdProvider();
        mVideoAdProvider = builder.getVideoAdProvider();
    }

    public String getBaseEndpointUrl() {
        return mBaseEndpointUrl;
    }

    public EnumMap<EndpointPath, String> getEndpointPaths() {
        return mEndpointPaths;
    }

    public EnumMap<Url, String> getUrls() {
        return mUrls;
    }

    public V getVideoAdProvider() {
        return mVideoAdProvider;
    }

    public B getBannerAdProvider() {
        return mBannerAdProvider;
    }
}
