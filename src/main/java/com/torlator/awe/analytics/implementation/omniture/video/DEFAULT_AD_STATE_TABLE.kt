package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.ads.indie.AdStateEvent.AdState.COMPLETED
import com.torlator.awe.video.events.ads.indie.AdStateEvent.AdState.FOLLOWED
import com.torlator.awe.video.events.ads.indie.AdStateEvent.AdState.STARTED
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

// Default Omniture actions for ad state events, keyed by ad state and asset type.
internal object DEFAULT_AD_STATE_TABLE : Table<AdStateEvent.AdState, AssetType, OmnitureConstant> by HashBasedTable.create() {

    /**
     * Only STARTED, FOLLOWED and COMPLETED are mapped, the states whose ad id is reported; other
     * ad states look up as null.
     */
    init {
        put(STARTED, AssetType.CLIP, OmnitureConstant("VOD Clip Ad Start", "videovodclipadstart"))
        put(STARTED, AssetType.EPISODE, OmnitureConstant("VOD Episode Ad Start", "videovodadstart"))
        put(STARTED, AssetType.MOVIE, OmnitureConstant("VOD Movie Ad Start", "videovodmovieadstart"))

        put(FOLLOWED, AssetType.CLIP, OmnitureConstant("VOD Clip Display Ad", "videovodclipdisplayad"))
        put(FOLLOWED, AssetType.EPISODE, OmnitureConstant("VOD Episode Display Ad", "videovoddisplayad"))
        put(FOLLOWED, AssetType.MOVIE, OmnitureConstant("VOD Movie Display Ad", "videovodmoviedisplayad"))

        put(COMPLETED, AssetType.CLIP, OmnitureConstant("VOD Clip Ad Complete", "videovodclipadend"))
        put(COMPLETED, AssetType.EPISODE, OmnitureConstant("VOD Episode Ad Complete", "videovodadend"))
        put(COMPLETED, AssetType.MOVIE, OmnitureConstant("VOD Movie Ad Complete", "videovodmovieadend"))
    }
}
