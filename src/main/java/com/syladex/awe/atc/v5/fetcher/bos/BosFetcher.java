package com.syladex.awe.atc.v5.fetcher.bos;

import com.syladex.awe.atc.v5.model.bos.BosResponse;

import io.reactivex.Single;

/**
 * Fetcher for splash screen images.
 */
public interface BosFetcher {

    /**
     * Get splash screen images.
     * @return The response containing the splash screen images wrapped in {@link Single}.
     */
    Single<BosResponse> bos();

}
