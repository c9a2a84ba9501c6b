package com.syladex.awe.atc.v5.legacy.fetcher;

import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

import io.reactivex.Single;

/**
 * This operation is deprecated.
 */
@Deprecated
public interface FeedConfigFetcher {

    /**
     * Retrieve the feed's configuration.
     *
     * @return The feed configuration.
     */
    Single<FeedConfig> config();
}
