package com.syladex.awe.atc.v5.legacy.fetcher;

import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;

import io.reactivex.Single;

/**
 * Single that emits one BOS response or an error.
 */
public interface BosFetcher {

    /**
     * Retrieve the current BOS response.
     */
    Single<BosResponse> bos();
}
