/*
 * Unchecked exception whose message embeds the unavailable asset id.
 */
package com.syladex.awe.core.watchlist;

public class AssetNotAvailableException extends RuntimeException {
    public AssetNotAvailableException(String assetId) {
        super(String.format("Asset (%s) is not available", assetId));
    }
}
