/*
 * Stores the service, brand and device class that subclass fetchers pass with each request. All
 * three are set once in the constructor and exposed only through protected getters.
 */
package com.syladex.awe.atc.v5.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;

/**
 * Superclass for fetchers that hold the service, brand and device class used in their requests.
 */
public abstract class AbstractV5Fetcher {
    @NonNull
    private final AtcClientV5Service service;
    @NonNull
    private final String brand;
    @NonNull
    private final DeviceClass deviceClass;

    public AbstractV5Fetcher(@NonNull final AtcClientV5Service service, @NonNull final String brand, @NonNull final DeviceClass deviceClass) {
        this.service = service;
        this.brand = brand;
        this.deviceClass = deviceClass;
    }

    @NonNull
    protected AtcClientV5Service getService() {
        return service;
    }

    @NonNull
    protected String getBrand() {
        return brand;
    }

    /**
     * Returns the device class as its JSON key string rather than the enum, so subclasses can pass
     * it straight to service methods that take a String.
     */
    @NonNull
    protected String getDeviceClass() {
        return deviceClass.jsonKey();
    }
}
