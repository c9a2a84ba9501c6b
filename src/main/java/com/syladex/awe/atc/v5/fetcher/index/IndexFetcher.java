package com.syladex.awe.atc.v5.fetcher.index;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.index.BrandIndex;
import com.syladex.awe.atc.v5.model.index.ServerIndex;

import io.reactivex.Single;

public interface IndexFetcher {
    /**
     * Interface fields are implicitly public static final, so this base URL is a shared constant
     * for implementers and callers.
     */
    String TOOLBOX_BASE_URL = "https://index.services.example";

    /**
     * Fetches the full index of all servers and brands.
     */
    @NonNull
    Single<ServerIndex> serverIndex();

    /**
     * Fetches a specific brand's index.
     */
    @NonNull
    Single<BrandIndex> brandIndex(@NonNull String brand);
}
