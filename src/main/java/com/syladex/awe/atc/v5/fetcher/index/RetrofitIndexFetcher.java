/*
 * Fetches the server index and per-brand indexes from a separate index service. It does not use
 * the base fetcher's brand and device class, so the brand is supplied on each call.
 */
package com.syladex.awe.atc.v5.fetcher.index;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.api.ToolboxIndexService;
import com.syladex.awe.atc.v5.model.index.BrandIndex;
import com.syladex.awe.atc.v5.model.index.ServerIndex;
import com.google.common.base.Preconditions;

import io.reactivex.Single;

public class RetrofitIndexFetcher implements IndexFetcher {
    private final ToolboxIndexService toolboxIndexService;

    public RetrofitIndexFetcher(
            ToolboxIndexService toolboxIndexService) {
        this.toolboxIndexService = toolboxIndexService;
    }

    @Override
    @NonNull
    public Single<ServerIndex> serverIndex() {
        return toolboxIndexService.serverIndex();
    }

    @Override
    @NonNull
    public Single<BrandIndex> brandIndex(@NonNull String brand) {
        // A null brand throws NullPointerException here. The constructor does not check its
        // service argument.
        Preconditions.checkNotNull(brand);
        return toolboxIndexService.brandIndex(brand);
    }
}
