/*
 * Unchecked exception whose message embeds the expired asset id via String.format.
 */
package com.syladex.awe.core.watchlist;

import android.support.annotation.NonNull;

public class AssetExpiredException extends RuntimeException {
    public AssetExpiredException(@NonNull String assetId) {
        super(String.format("Requested asset (%s) has expired", assetId));
    }
}
