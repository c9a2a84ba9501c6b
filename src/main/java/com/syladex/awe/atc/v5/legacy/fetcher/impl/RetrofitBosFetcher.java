/*
 * Requests BOS content for the brand and device class held by the base class through the shared V5
 * service, with no further parameters.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.BosFetcher;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;

import io.reactivex.Single;

/**
 * Retrofit implementation of the fetcher to access the V5 endpoints.
 */
public class RetrofitBosFetcher extends AbstractV5Fetcher implements BosFetcher {

    public RetrofitBosFetcher(@NonNull AtcRetrofitServiceV5 service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<BosResponse> bos() {
        // Each call builds a new Single; no response is cached between calls.
        return getService().bos(getBrand(), getDeviceClass());
    }
}
