/*
 * Fetches the feed configuration for the brand held by the base class through the shared V5
 * service.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.FeedConfigFetcher;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

import io.reactivex.Single;

/**
 * Retrofit implementation of the fetcher to access the V5 endpoints.
 */
public class RetrofitFeedConfigFetcher extends AbstractV5Fetcher implements FeedConfigFetcher {

    public RetrofitFeedConfigFetcher(@NonNull AtcRetrofitServiceV5 service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<FeedConfig> config() {
        // Only brand is sent, so the device class held by the base class has no effect on this
        // request.
        return getService().config(getBrand());
    }
}
