/*
 * Implements AssetFetcher by forwarding each call to the shared AtcClientV5Service, always passing
 * the brand and device-class key from AbstractV5Fetcher first. The service's Single is returned as
 * is, with no extra mapping or error handling here.
 */
package com.syladex.awe.atc.v5.fetcher.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.model.asset.Container;
import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.page.PagedResponse;
import com.google.common.base.Preconditions;

import io.reactivex.Single;

public class RetrofitAssetFetcher extends AbstractV5Fetcher implements AssetFetcher {

    public RetrofitAssetFetcher(@NonNull final AtcClientV5Service service,
                                @NonNull final String brand,
                                @NonNull final DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    @NonNull
    public Single<PagedResponse<BaseAsset>> assets() {
        // The six nulls fill every optional argument after brand and device class, so the request
        // carries none of those values.
        return getService().assets(getBrand(), getDeviceClass(), null, null, null, null, null, null);
    }

    @Override
    @NonNull
    public Single<PagedResponse<Video>> videos() {
        // Delegates to the five-argument overload with every filter null, so both overloads share
        // one request path.
        return videos(null, null, null, null, null);
    }

    @Override
    @NonNull
    public Single<PagedResponse<Video>> videos(@Nullable Integer page, @Nullable Integer pageSize, @Nullable String sortBy, @Nullable String sortOrder, @Nullable Boolean featured) {
        return getService().videos(getBrand(), getDeviceClass(), page, pageSize, sortBy, sortOrder, featured);
    }

    @Override
    @NonNull
    public Single<Video> video(@NonNull String id) {
        // Throws NullPointerException at call time, before any Single is built, rather than
        // signalling the error through the Single.
        Preconditions.checkNotNull(id);
        return getService().video(getBrand(), getDeviceClass(), id);
    }

    @Override
    @NonNull
    public Single<Container> container(@NonNull String id) {
        // As in video, a null id fails here immediately instead of reaching the service.
        Preconditions.checkNotNull(id);
        return getService().container(getBrand(), getDeviceClass(), id);
    }
}
