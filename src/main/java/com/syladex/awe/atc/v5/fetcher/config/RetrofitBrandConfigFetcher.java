/*
 * Fetches the brand configuration from the shared v5 service.
 */
package com.syladex.awe.atc.v5.fetcher.config;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.config.BrandConfig;

import io.reactivex.Single;

/**
 * Fetcher implementation for brand config service.
 */
public class RetrofitBrandConfigFetcher extends AbstractV5Fetcher implements BrandConfigFetcher {

    public RetrofitBrandConfigFetcher(
            @NonNull AtcClientV5Service service,
            @NonNull String brand,
            @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<BrandConfig> config() {
        // Only the brand is forwarded. The device class given to the constructor is stored by the
        // base fetcher but not sent for this call.
        return getService().config(getBrand());
    }

}
