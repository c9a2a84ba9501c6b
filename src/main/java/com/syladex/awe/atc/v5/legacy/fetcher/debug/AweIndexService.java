package com.syladex.awe.atc.v5.legacy.fetcher.debug;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.debug.BrandIndex;
import com.syladex.awe.atc.v5.legacy.model.debug.ServerIndexSet;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AweIndexService {

    /**
     * Retrieves the top level server index and returns a list of index names available.
     * Pass the index names back to another endpoint for info on that Brand.
     */
    @GET("/awe-servers/api/server-index")
    public Single<ServerIndexSet> serverIndex();

    /**
     * Given the specific index key, retrieve server info
     */
    @GET("/awe-servers/api/server-index/{brand}")
    public Single<BrandIndex> brandIndex(@Path("brand") @NonNull String brand);
}
