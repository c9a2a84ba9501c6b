/*
 * Handles watchlist menu actions for container assets by passing their asset id to the watchlist
 * agent's container calls.
 */
package com.torlator.awe.ui.watchlist

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset
import com.syladex.awe.core.watchlist.WatchlistAgent
import io.reactivex.Completable
import io.reactivex.Single

class WatchlistContainerMenuActionHandler(
    private val agent: WatchlistAgent
) : WatchlistMenuActionHandler {
    /**
     * Only BaseContainer assets qualify, and the other methods do not check this themselves.
     */
    override fun canHandle(asset: BaseFullAsset): Boolean = asset is BaseContainer

    override fun subscribe(asset: BaseFullAsset): Completable =
        agent.subscribeContainer(asset.assetId)

    override fun unsubscribe(asset: BaseFullAsset): Completable =
        agent.unsubscribeContainer(asset.assetId)

    override fun isSubscribed(asset: BaseFullAsset): Single<Boolean> =
        agent.isContainerSubscribed(asset.assetId)
}
