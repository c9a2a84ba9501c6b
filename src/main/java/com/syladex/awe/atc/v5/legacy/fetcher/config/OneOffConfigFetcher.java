/*
 * Contract for loading a FeedConfig from a URL as a Single that emits one parsed result or an
 * error.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.config;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

import io.reactivex.Single;

public interface OneOffConfigFetcher {

    /**
     * Single-use config fetch
     */
    Single<FeedConfig> fetch(@NonNull String configUrl);
}
