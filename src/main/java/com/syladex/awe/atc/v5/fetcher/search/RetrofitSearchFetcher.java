/*
 * Runs video searches through the service, sending the brand and device class from the base
 * fetcher with each query. The two shorter overloads fill the missing paging, sort and filter
 * arguments with null and funnel into the five-argument form, which alone calls the service.
 */
package com.syladex.awe.atc.v5.fetcher.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.page.PagedResponse;

import io.reactivex.Single;

public class RetrofitSearchFetcher extends AbstractV5Fetcher implements SearchFetcher{

    public RetrofitSearchFetcher(@NonNull AtcClientV5Service service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @NonNull
    @Override
    public Single<PagedResponse<Video>> search(@NonNull String query) {
        // Every optional argument is null; for example, search("news") becomes search("news",
        // null, null, null, null).
        return search(query, null, null, null, null);
    }

    @NonNull
    @Override
    public Single<PagedResponse<Video>> search(@NonNull String query, @Nullable Integer offset, @Nullable Integer limit) {
        // Paging is kept, while sort and filter are passed on as null.
        return search(query, offset, limit, null, null);
    }

    @NonNull
    @Override
    public Single<PagedResponse<Video>> search(@NonNull String query, @Nullable Integer offset, @Nullable Integer limit, @Nullable String sort, @Nullable String filter) {
        return getService().search(getBrand(), getDeviceClass(), query, offset, limit, sort, filter);
    }
}
