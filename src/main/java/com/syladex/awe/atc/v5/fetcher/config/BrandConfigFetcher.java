package com.syladex.awe.atc.v5.fetcher.config;

import com.syladex.awe.atc.v5.model.config.BrandConfig;

import io.reactivex.Single;

/**
 * Fetcher for brand config service.
 */
public interface BrandConfigFetcher {

    /**
     * Get the brand configuration.
     * @return The BrandConfig object wrapped in {@link Single}.
     */
    Single<BrandConfig> config();

}
