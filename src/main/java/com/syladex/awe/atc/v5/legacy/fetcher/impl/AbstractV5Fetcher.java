/*
 * Holds the service, brand and device class that each V5 fetcher subclass passes into its
 * AtcRetrofitServiceV5 calls. All three are set once in the constructor, so every request from one
 * instance targets the same brand and device class.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;

public abstract class AbstractV5Fetcher {
    @NonNull private final AtcRetrofitServiceV5 mService;
    @NonNull private final String mBrand;
    @NonNull private final DeviceClass mDeviceClass;

    public AbstractV5Fetcher(@NonNull AtcRetrofitServiceV5 service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        mService = service;
        mBrand = brand;
        mDeviceClass = deviceClass;
    }

    @NonNull protected AtcRetrofitServiceV5 getService() {
        return mService;
    }

    @NonNull protected String getBrand() {
        return mBrand;
    }

    /**
     * Converts the stored DeviceClass to its JSON string form on each call, and that string is
     * what goes into the request path.
     */
    @NonNull protected String getDeviceClass() {
        return mDeviceClass.toJsonString();
    }
}
