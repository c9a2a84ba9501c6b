/*
 * Fetches the schedule list through the shared v5 Retrofit service, sending the brand held by the
 * base fetcher. The no-argument form hands off to the paged form with all three parameters set to
 * null.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher;
import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem;

import io.reactivex.Single;

import java.util.List;

public class RetrofitScheduleFetcher extends AbstractV5Fetcher implements ScheduleFetcher {


    public RetrofitScheduleFetcher(@NonNull AtcRetrofitServiceV5 service,
                                   @NonNull String brand,
                                   @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<List<ScheduleItem>> schedule() {
        // Start, count and filter all go to the service as null, so how they are treated is
        // decided by the service declaration.
        return schedule(null, null, null);
    }


    @Override
    public Single<List<ScheduleItem>> schedule(Integer start, Integer count, String filter) {
        // Only the brand goes with this request; the device class kept by the base fetcher is not
        // part of the schedule call.
        return getService().schedule(getBrand(), start, count, filter);
    }
}
