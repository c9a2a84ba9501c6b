package com.syladex.awe.atc.v5.legacy.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import io.reactivex.Single;

/**
 * The query is always required. The longer overloads add paging, then sorting.
 */
public interface SearchFetcher {

    /**
     * Search for videos.
     *
     * @param query  The query to search for.
     */
    Single<PagedSet<Video>> search(@NonNull final String query);

    /**
     * Search for videos.
     *
     * @param query  The query to search for.
     * @param offset The offset of the records to return. This is used for paging.
     * @param limit  The number of records to return. This is used for paging.
     */
    Single<PagedSet<Video>> search(@NonNull final String query, final Integer offset, final Integer limit);

    /**
     * Search for videos.
     *
     * @param query  The query to search for.
     * @param offset The offset of the records to return. This is used for paging.
     * @param limit  The number of records to return. This is used for paging.
     * @param sortBy The field to sort by.
     * @param orderBy The order in which to sort; available fields: ascending, descending.
     */
    Single<PagedSet<Video>> search(@NonNull final String query, final Integer offset, final Integer limit, final String sortBy, final String orderBy);
}
