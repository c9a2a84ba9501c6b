package com.syladex.awe.atc.v5.api;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.index.BrandIndex;
import com.syladex.awe.atc.v5.model.index.ServerIndex;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * AWE external file index service (for AWE servers holding cache server index data for multiple brand clients).
 */
public interface ToolboxIndexService {
    /**
     * Get AWE cache server index configuration for the specified client.
     */
    @GET("/awe-servers/api/server-index/{brand}")
    Single<BrandIndex> brandIndex(@Path("brand") @NonNull String brand);

    /**
     * Get the AWE cache server "server index", which is a list of supported brand clients along with their client data.
     */
    @GET("/awe-servers/api/server-index")
    Single<ServerIndex> serverIndex();
}
