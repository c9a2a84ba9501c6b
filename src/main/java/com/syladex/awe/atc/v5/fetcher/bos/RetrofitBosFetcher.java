/*
 * Fetches splash screen images by calling the shared v5 service with the brand and device class
 * stored in the base fetcher. The method takes no arguments, so the request depends only on how
 * the fetcher was constructed.
 */
package com.syladex.awe.atc.v5.fetcher.bos;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.bos.BosResponse;

import io.reactivex.Single;

/**
 * Fetcher implementation for splash screen images service.
 */
public class RetrofitBosFetcher extends AbstractV5Fetcher implements BosFetcher {

    public RetrofitBosFetcher(
            @NonNull AtcClientV5Service service,
            @NonNull String brand,
            @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<BosResponse> bos() {
        return getService().bos(
                getBrand(),
                getDeviceClass());
    }

}
