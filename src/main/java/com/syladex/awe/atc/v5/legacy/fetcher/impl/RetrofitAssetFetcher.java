package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.common.base.Preconditions;

import io.reactivex.Single;

/**
 * Retrofit implementation of the fetcher to access the V5 endpoints.
 */
public class RetrofitAssetFetcher extends AbstractV5Fetcher implements AssetFetcher {

    public RetrofitAssetFetcher(@NonNull AtcRetrofitServiceV5 service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    /**
     * Gets multiple Video assets which are PagedSet<Video>.
     */
    @Override
    public Single<PagedSet<Video>> videos() {
        return videos(null, null, null, null, null);
    }

    /**
     * Gets multiple Video assets which are PagedSet<Video>.
     */
    @Override
    public Single<PagedSet<Video>> videos(Integer pages, Integer pageSize, String orderBy, String order, Boolean restricted) {
        return getService().videos(getBrand(), getDeviceClass(), pages, pageSize, orderBy, order, restricted);
    }

    /**
     * Get the single asset and return as Video type
     */
    @Override
    public Single<Video> video(@NonNull String assetId) {
        Preconditions.checkNotNull(assetId);
        return getService().video(getBrand(), getDeviceClass(), assetId);
    }

    /**
     * Retrieves the asset as a Show
     */
    @Override
    public Single<Show> show(@NonNull String assetId) {
        Preconditions.checkNotNull(assetId);
        return getService().show(getBrand(), getDeviceClass(), assetId);
    }

    /**
     * Retrieves the asset as a particular asset type
     */
    @Override
    public Single<Movie> movie(@NonNull String assetId) {
        Preconditions.checkNotNull(assetId);
        return getService().movie(getBrand(), getDeviceClass(), assetId);
    }

    /**
     * Gets the bucket category containing a tape, such as series name
     */
    @Override
    public Single<BaseContainer> baseContainer(@NonNull String assetId) {
        Preconditions.checkNotNull(assetId);
        return getService().baseContainer(getBrand(), getDeviceClass(), assetId);
    }
}
