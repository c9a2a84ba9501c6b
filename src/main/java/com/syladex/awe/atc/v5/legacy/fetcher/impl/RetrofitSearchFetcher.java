/*
 * Runs video searches through the shared v5 Retrofit service and returns one page of results as a
 * PagedSet of Video. The overloads form a chain: the one-argument and three-argument forms fill
 * the missing paging and sort values with null and call the five-argument form. Only that form
 * reaches the service, and it adds the brand and device class kept by the base fetcher.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher;
import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import io.reactivex.Single;

public class RetrofitSearchFetcher extends AbstractV5Fetcher implements SearchFetcher {


    public RetrofitSearchFetcher(@NonNull AtcRetrofitServiceV5 service,
                                 @NonNull String brand,
                                 @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<PagedSet<Video>> search(@NonNull String searchText) {
        // Leaves both paging and sorting null, so what comes back depends on how the service
        // treats absent values.
        return search(searchText, null, null, null, null);
    }

    @Override
    public Single<PagedSet<Video>> search(@NonNull String searchText, Integer start, Integer count) {
        return search(searchText, start, count, null, null);
    }

    @Override
    public Single<PagedSet<Video>> search(@NonNull String searchText, Integer start, Integer count, String sortField, String sortOrder) {
        // Every overload ends here; the nullable arguments are passed on as given, with no
        // defaults or checks.
        return getService().search(getBrand(), getDeviceClass(), searchText, start, count, sortField, sortOrder);
    }

}
