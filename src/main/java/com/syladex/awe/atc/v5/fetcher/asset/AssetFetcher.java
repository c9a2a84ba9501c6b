package com.syladex.awe.atc.v5.fetcher.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.model.asset.Container;
import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.page.PagedResponse;

import io.reactivex.Single;

/**
 * A Fetcher to specifically deal with enumerating or retrieving individual assets from the server.
 */
public interface AssetFetcher {
    /**
     * Fetch a paged list of videos.
     *
     * @return a Single produces a PagedReponse that represents the data from this fetch.
     */
    @NonNull
    Single<PagedResponse<Video>> videos();

    /**
     * Fetch a paged list of videos.
     *
     * @param page      The page number to fetch.
     * @param pageSize  The number of items in each page.
     * @param sortBy    A keyword describing the field by which to sort.
     * @param sortOrder A keyword describing the order by which to sort.
     * @param featured  A Boolean value to filter by featured assets.
     * @return a Single produces a PagedReponse that represents the data from this fetch.
     */
    @NonNull
    Single<PagedResponse<Video>> videos(@Nullable Integer page, @Nullable Integer pageSize, @Nullable String sortBy, @Nullable String sortOrder, @Nullable Boolean featured);

    /**
     * Fetch a single video.
     *
     * @param id The id of the video to retrieve.
     * @return a Single that produces a Video as its result.
     */
    @NonNull
    Single<Video> video(@NonNull String id);

    /**
     * Fetch a paged list of assets.
     *
     * @return a Single produces a PagedReponse that represents the data from this fetch.
     */
    @NonNull
    Single<PagedResponse<BaseAsset>> assets();

    /**
     * Fetch a single container.
     *
     * @param id The id of the container to retrieve.
     * @return a Single that produces a Container as its result.
     */
    @NonNull
    Single<Container> container(@NonNull String id);

}
