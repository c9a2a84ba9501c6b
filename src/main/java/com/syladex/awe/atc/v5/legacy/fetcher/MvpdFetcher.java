package com.syladex.awe.atc.v5.legacy.fetcher;

import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdInfo;

import io.reactivex.Single;

import java.util.List;

/**
 * Returns a plain list rather than a PagedSet, and this interface has no paging parameters.
 */
public interface MvpdFetcher {

    /**
     * Retrieve a list of MVPD information.
     *
     * @return List of MvpdInfo objects
     */
    Single<List<MvpdInfo>> mvpd();
}
