package com.syladex.awe.atc.v5.legacy.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import io.reactivex.Single;

/**
 * Asset lookups as Rx Singles, each emitting one result or an error. Ids must be non-null. The
 * paging and sort arguments are boxed types, so they may be null.
 */
public interface AssetFetcher {

    /**
     * Retrieve a paged list of videos.
     */
    Single<PagedSet<Video>> videos();

    /**
     * Retrieve a paged list of videos.
     *
     * @param offset     The offset of the records to return. This is used for paging.
     * @param limit      The number of records to return. This is used for paging.
     * @param sortBy     The field to sort by.
     * @param orderBy    The order in which to sort; available fields: ascending, descending.
     * @param episodic   Is the asset episodic content?
     */
    Single<PagedSet<Video>> videos(final Integer offset, final Integer limit, final String sortBy, final String orderBy, final Boolean episodic);

    /**
     * Retrieve a single video asset.
     *
     * @param id     The asset's ID.
     */
    Single<Video> video(@NonNull final String id);

    /**
     * Retrieve a single movie asset.
     *
     * @param id     The asset's ID.
     */
    Single<Movie> movie(@NonNull final String id);

    /**
     * Retrieve a single show asset.
     *
     * @param id     The asset's ID.
     */
    Single<Show> show(@NonNull final String id);

    /**
     * Retrieve a base container's information.
     *
     * @param id       The container's ID.
     */
    Single<BaseContainer> baseContainer(@NonNull final String id);
}
