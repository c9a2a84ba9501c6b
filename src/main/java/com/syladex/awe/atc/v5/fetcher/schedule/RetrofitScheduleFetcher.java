/*
 * Fetches schedule items by passing the brand and the optional paging and filter values through to
 * the service. The no-argument form is the same request with all three values left null.
 */
package com.syladex.awe.atc.v5.fetcher.schedule;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.schedule.ScheduleItem;

import io.reactivex.Single;

import java.util.List;

public class RetrofitScheduleFetcher extends AbstractV5Fetcher implements ScheduleFetcher {

    public RetrofitScheduleFetcher(@NonNull AtcClientV5Service service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<List<ScheduleItem>> schedule() {
        // Each optional value is null here, so this is equivalent to calling schedule(null, null,
        // null) directly.
        return schedule(null, null, null);
    }

    @Override
    public Single<List<ScheduleItem>> schedule(@Nullable Integer offset, @Nullable Integer limit, @Nullable String filter) {
        // The device class given to the constructor is not part of this request; only the brand is
        // sent.
        return getService().schedule(getBrand(), offset, limit, filter);
    }
}
