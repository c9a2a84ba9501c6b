/*
 * Declares the source that PaginationCache asks for a page when its map holds no entry.
 */
package com.torlator.awe.pagination;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;

import io.reactivex.Single;

public interface PaginationProvider<K, T> {

    @NonNull
    Single<PagedSet<T>> provide(@NonNull final PaginationIdentifier<K> identifier);

}
