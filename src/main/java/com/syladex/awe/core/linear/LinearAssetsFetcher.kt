package com.syladex.awe.core.linear

import io.reactivex.Single

/**
 * Retrieves a list of [LinearAsset]s from a source.
 */
interface LinearAssetsFetcher {
    /**
     * The Single emits one whole list or an error; an empty list still counts as success.
     */
    fun retrieveAssets(): Single<List<LinearAsset>>
}
