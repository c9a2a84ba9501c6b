/*
 * Lists containers, shows, movies and the videos inside one container through the shared V5
 * service. The short overloads fill the missing arguments with null and delegate to the full
 * overload, which adds the brand and device class from the base class. Retrofit leaves out a query
 * parameter whose value is null, so those defaults leave the choice of value to the server.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.impl;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher;
import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import io.reactivex.Single;

/**
 * Retrofit implementation of the fetcher to access the V5 endpoints.
 */
public class RetrofitContainerFetcher extends AbstractV5Fetcher implements ContainerFetcher {

    public RetrofitContainerFetcher(@NonNull AtcRetrofitServiceV5 service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<PagedSet<BaseContainer>> containers() {
        // All seven arguments are null, so the request carries only the brand and device class in
        // its path and no query string.
        return containers(null, null, null, null, null, null, null);
    }

    @Override
    public Single<PagedSet<BaseContainer>> containers(String filterBy, Integer offset, Integer limit, String sortBy, String order, String facets
            , Boolean excludeEmptySeasons) {
        // Argument order follows the service signature, where filterBy comes before offset; this
        // differs from the shows and movies overloads, which take no filterBy.
        return getService().containers(getBrand(), getDeviceClass(), filterBy, offset, limit, sortBy, order, facets, excludeEmptySeasons);
    }

    @Override
    public Single<PagedSet<Show>> shows() {
        // The service path already fixes filterBy=show, so only the paging and sort options are
        // left to the caller.
        return shows(null, null, null, null, null, null);
    }

    @Override
    public Single<PagedSet<Show>> shows(Integer offset, Integer limit) {
        // Only paging is set; for example shows(20, 10) sends offset=20&limit=10 after
        // filterBy=show.
        return shows(offset, limit, null, null, null, null);
    }

    @Override
    public Single<PagedSet<Show>> shows(Integer offset, Integer limit, String sortBy, String order, String facets, Boolean excludeEmptySeasons) {
        // Maps to the containers endpoint with filterBy=show built into its path, not to the asset
        // endpoint used for a single show.
        return getService().shows(getBrand(), getDeviceClass(), offset, limit, sortBy, order, facets, excludeEmptySeasons);
    }

    @Override
    public Single<PagedSet<Movie>> movies() {
        // Like shows(), but the service path fixes filterBy=movie.
        return movies(null, null, null, null, null, null);
    }

    @Override
    public Single<PagedSet<Movie>> movies(Integer offset, Integer limit) {
        return movies(offset, limit, null, null, null, null);
    }

    @Override
    public Single<PagedSet<Movie>> movies(Integer offset, Integer limit, String sortBy, String order, String facets, Boolean excludeEmptySeasons) {
        return getService().movies(getBrand(), getDeviceClass(), offset, limit, sortBy, order, facets, excludeEmptySeasons);
    }

    @Override
    public Single<PagedSet<Video>> videos(@NonNull String containerId) {
        // containerId is not null-checked here, unlike the id-taking methods of the other
        // fetchers.
        return videos(containerId, null, null, null, null, null, null, null);
    }

    @Override
    public Single<PagedSet<Video>> videos(@NonNull String containerId, Integer offset, Integer limit) {
        return videos(containerId, offset, limit, null, null, null, null, null);
    }

    @Override
    public Single<PagedSet<Video>> videos(@NonNull String containerId, Integer offset, Integer limit, String filterBy, String sortBy, String order
            , String seasonNumber, Boolean requiresAuth) {
        // Calls the service method container, which reads the containers/{containerId} path, and
        // passes seasonNumber as a string query value.
        return getService().container(getBrand(), getDeviceClass(), containerId, offset, limit, filterBy, sortBy, order, seasonNumber, requiresAuth);
    }
}
