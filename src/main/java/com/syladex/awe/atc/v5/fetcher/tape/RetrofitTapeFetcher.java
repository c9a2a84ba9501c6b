/*
 * Fetches a Tape through the service, sending the brand and device class with each request. tape()
 * asks for it with no id, while tape(tapeId) passes the id to a separate service overload.
 */
package com.syladex.awe.atc.v5.fetcher.tape;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.tape.Tape;

import io.reactivex.Single;

public class RetrofitTapeFetcher extends AbstractV5Fetcher implements TapeFetcher {

    public RetrofitTapeFetcher(@NonNull AtcClientV5Service service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<Tape> tape() {
        return getService().tape(getBrand(), getDeviceClass());
    }

    @Override
    public Single<Tape> tape(@NonNull String tapeId) {
        // The id goes straight to the service without any check; the @NonNull annotation is the
        // only guard on it.
        return getService().tape(getBrand(), getDeviceClass(), tapeId);
    }
}
