/*
 * Fetches the list of top-level channel providers for the brand held by the base class through the
 * shared V5 service.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.MvpdFetcher;
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdInfo;

import io.reactivex.Single;

import java.util.List;

/**
 * Retrofit implementation of the fetcher to access the V5 endpoints.
 */
public class RetrofitMvpdFetcher extends AbstractV5Fetcher implements MvpdFetcher {

    public RetrofitMvpdFetcher(@NonNull AtcRetrofitServiceV5 service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<List<MvpdInfo>> mvpd() {
        // As with config, the request path takes only the brand, and the device class is never
        // sent.
        return getService().mvpd(getBrand());
    }
}
