/*
 * Singleton table that names a field only for the COMPLETED ad state, once each for clip, episode
 * and movie; other ad states have no entry and look up as null.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.ads.indie.AdStateEvent

object AdStateFieldNameTable : FieldNameTable<AdStateEvent.AdState>() {
    init {
        put(AdStateEvent.AdState.COMPLETED, AssetType.CLIP, "videovodclipad")
        put(AdStateEvent.AdState.COMPLETED, AssetType.EPISODE, "videovodad")
        put(AdStateEvent.AdState.COMPLETED, AssetType.MOVIE, "videovodmoviead")
    }
}
