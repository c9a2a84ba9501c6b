package com.torlator.awe.config;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import okhttp3.HttpUrl;

/**
 * Composes the BOS endpoint URL
 */
public class BosEndpointHelper {
    private static final String BOS_PATH = "bos";

    private final DeviceClass mDeviceClass;
    private final AppConfig mAppConfig;

    public BosEndpointHelper(AppConfig appConfig, DeviceClass deviceClass) {
        mAppConfig = appConfig;
        mDeviceClass = deviceClass;
    }

    /**
     * Composes the BOS endpoint URL
     *
     * @param serviceRootUrl The BOS endpoint's service root URL
     * @return the BOS URL for the configured API version, brand and device class
     */
    public HttpUrl composeBosUrl(@NonNull String serviceRootUrl) {
        // Only null or empty is rejected here. A non-empty root that HttpUrl.parse cannot read
        // returns null, and newBuilder then throws NullPointerException.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(serviceRootUrl));

        HttpUrl.Builder bosUrlBuilder = HttpUrl.parse(serviceRootUrl).newBuilder();

        return bosUrlBuilder
                .addPathSegment(String.valueOf(mAppConfig.apiVersion()))
                .addPathSegment(mAppConfig.brand())
                .addPathSegment(BOS_PATH)
                .addPathSegment(mDeviceClass.toJsonString())
                .build();
    }
}
