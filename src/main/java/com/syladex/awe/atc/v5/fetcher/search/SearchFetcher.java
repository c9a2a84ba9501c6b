/*
 * Declares video search that returns a paged response inside a Single. The overloads add paging
 * and then sort and filter; the query is required, and every other argument may be null.
 */
package com.syladex.awe.atc.v5.fetcher.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.page.PagedResponse;

import io.reactivex.Single;

public interface SearchFetcher {
    @NonNull
    Single<PagedResponse<Video>> search(@NonNull String query);
    @NonNull
    Single<PagedResponse<Video>> search(@NonNull String query, @Nullable Integer offset, @Nullable Integer limit);
    @NonNull
    Single<PagedResponse<Video>> search(@NonNull String query, @Nullable Integer offset, @Nullable Integer limit, @Nullable String sort, @Nullable String filter);
}
