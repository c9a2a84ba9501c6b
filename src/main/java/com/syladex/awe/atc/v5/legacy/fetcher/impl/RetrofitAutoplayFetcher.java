/*
 * Requests the autoplay next-video data for one asset through the shared V5 service, adding the
 * brand and device class held by the base class.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.AutoplayFetcher;
import com.syladex.awe.atc.v5.legacy.model.autoplay.OnNextVideo;
import com.google.common.base.Preconditions;

import io.reactivex.Single;

/**
 * Retrofit implementation of the fetcher to access the V5 endpoints.
 */
public class RetrofitAutoplayFetcher extends AbstractV5Fetcher implements AutoplayFetcher {

    public RetrofitAutoplayFetcher(@NonNull AtcRetrofitServiceV5 service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<OnNextVideo> autoplay(@NonNull String assetId) {
        // Rejects a null id at once rather than leaving Retrofit to fail on a null path value when
        // the call is made.
        Preconditions.checkNotNull(assetId);
        // The service method takes assetId before deviceClass, matching its path
        // brand/autoplay/assetId/deviceClass, so the argument order differs from the other
        // fetchers.
        return getService().autoplay(getBrand(), assetId, getDeviceClass());
    }

}
