/*
 * Handles watchlist actions for Video assets, passing each asset's id and parent id to the agent.
 * canHandle is the gate: the other methods cast to Video.
 */
package com.torlator.awe.ui.watchlist

import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.watchlist.WatchlistAgent
import io.reactivex.Completable
import io.reactivex.Single

class WatchlistVideoMenuActionHandler(
    private val agent: WatchlistAgent
) : WatchlistMenuActionHandler {

    override fun canHandle(asset: BaseFullAsset): Boolean {
        return asset is Video
    }

    override fun subscribe(asset: BaseFullAsset): Completable {
        // The cast lets the compiler treat asset as Video; any other asset type throws
        // ClassCastException here.
        asset as Video
        return agent.subscribeVideo(asset.assetId, asset.parentInfo.parentId)
    }

    override fun unsubscribe(asset: BaseFullAsset): Completable {
        asset as Video
        return agent.unsubscribeVideo(asset.assetId, asset.parentInfo.parentId)
    }

    override fun isSubscribed(asset: BaseFullAsset): Single<Boolean> {
        asset as Video
        return agent.isVideoSubscribed(asset.assetId, asset.parentInfo.parentId)
    }
}
