/*
 * A contract for one asset kind's watchlist menu actions, where callers use canHandle to choose a
 * handler before calling subscribe, unsubscribe or isSubscribed.
 */
package com.torlator.awe.ui.watchlist

import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset
import io.reactivex.Completable
import io.reactivex.Single

interface WatchlistMenuActionHandler {
    fun canHandle(asset: BaseFullAsset): Boolean

    fun subscribe(asset: BaseFullAsset): Completable

    fun unsubscribe(asset: BaseFullAsset): Completable

    fun isSubscribed(asset: BaseFullAsset): Single<Boolean>
}
