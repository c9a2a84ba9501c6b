/*
 * Fetches autoplay data for one video by passing its ID, with the base fetcher's brand and device
 * class, to the shared v5 service.
 */
package com.syladex.awe.atc.v5.fetcher.autoplay;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.autoplay.AutoPlayResponse;
import com.google.common.base.Preconditions;

import io.reactivex.Single;

/**
 * Fetcher implementation for autoplay service.
 */
public class RetrofitAutoplayFetcher extends AbstractV5Fetcher implements AutoplayFetcher {

    public RetrofitAutoplayFetcher(
            @NonNull AtcClientV5Service service,
            @NonNull String brand,
            @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<AutoPlayResponse> autoplay(@NonNull String videoId) {
        // A null video ID throws NullPointerException here, at call time, before the service is
        // called.
        Preconditions.checkNotNull(videoId);

        // The service's Single is returned without mapping or error handling.
        return getService().autoplay(
                getBrand(),
                videoId,
                getDeviceClass());
    }

}
