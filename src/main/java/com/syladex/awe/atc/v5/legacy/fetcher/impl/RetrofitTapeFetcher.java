/*
 * Loads a GridTape through the shared v5 Retrofit service, sending the brand and device class kept
 * by the base fetcher with each request. One form asks for the tape without an id, and the other
 * asks for the tape with the given id.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.TapeFetcher;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;

import io.reactivex.Single;

public class RetrofitTapeFetcher extends AbstractV5Fetcher implements TapeFetcher {

    public RetrofitTapeFetcher(@NonNull AtcRetrofitServiceV5 service,
                               @NonNull String brand,
                               @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<GridTape> tape() {
        return getService().tape(getBrand(), getDeviceClass());
    }

    @Override
    public Single<GridTape> tape(@NonNull String id) {
        // The id is declared non-null and is passed on without a check.
        return getService().tape(getBrand(), getDeviceClass(), id);
    }
}
