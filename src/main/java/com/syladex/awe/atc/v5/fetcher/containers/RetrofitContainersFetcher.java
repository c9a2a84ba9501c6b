/*
 * Lists containers, and the videos inside one container, by passing filter and paging options to
 * the shared v5 service along with the brand and device class held by the base fetcher. The
 * shorter overloads fill their missing options with null and delegate to the full-argument
 * methods, so those two methods are the only ones that reach the service. Null options pass
 * through unchanged.
 */
package com.syladex.awe.atc.v5.fetcher.containers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.asset.Container;
import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.page.PagedResponse;

import io.reactivex.Single;

/**
 * Fetcher implementation for containers service.
 */
public class RetrofitContainersFetcher extends AbstractV5Fetcher implements ContainersFetcher {

    public RetrofitContainersFetcher(
            @NonNull AtcClientV5Service service,
            @NonNull String brand,
            @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<PagedResponse<Container>> containers() {
        return containers(null, null, null, null, null, null, null);
    }

    @Override
    public Single<PagedResponse<Container>> containers(@Nullable Integer page,
                                                       @Nullable Integer pageSize) {
        // For example, containers(2, 20) becomes containers(null, 2, 20, null, null, null, null),
        // so the service receives brand, device class, a null type, page 2, size 20 and nulls for
        // the rest.
        return containers(null, page, pageSize, null, null, null, null);
    }

    @Override
    public Single<PagedResponse<Container>> containers(
            @Nullable String type,
            @Nullable Integer page,
            @Nullable Integer pageSize,
            @Nullable String sort,
            @Nullable String filter,
            @Nullable String format,
            @Nullable Boolean includeHidden) {
        // Here type comes before the paging arguments, while the videos call below puts type after
        // them. Keep each order matched to its own service method.
        return getService().containers(
                getBrand(),
                getDeviceClass(),
                type,
                page,
                pageSize,
                sort,
                filter,
                format,
                includeHidden);
    }

    @Override
    public Single<PagedResponse<Video>> videos(@NonNull String containerId) {
        return videos(containerId, null, null, null, null, null, null, null);
    }

    @Override
    public Single<PagedResponse<Video>> videos(@NonNull String containerId,
                                               @Nullable Integer page,
                                               @Nullable Integer pageSize) {
        return videos(containerId, page, pageSize, null, null, null, null, null);
    }

    @Override
    public Single<PagedResponse<Video>> videos(@NonNull String containerId,
                                               @Nullable Integer page,
                                               @Nullable Integer pageSize,
                                               @Nullable String type,
                                               @Nullable String sort,
                                               @Nullable String filter,
                                               @Nullable String format,
                                               @Nullable Boolean includeHidden) {
        // Videos come from the service's container method, not containers, keyed by containerId.
        // containerId is not null-checked here.
        return getService().container(
                getBrand(),
                getDeviceClass(),
                containerId,
                page,
                pageSize,
                type,
                sort,
                filter,
                format,
                includeHidden);
    }

}
