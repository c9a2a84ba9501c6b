/*
 * Looks up an OmnitureConstant by ad state (row) and asset type (column), forwarding every Table
 * call to the wrapped table through Kotlin delegation.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.google.common.collect.Table

class AdStateActionTable(
    delegate: Table<AdStateEvent.AdState, AssetType, OmnitureConstant>
) : Table<AdStateEvent.AdState, AssetType, OmnitureConstant> by delegate {

    companion object {

        /**
         * Wraps the shared DEFAULT_AD_STATE_TABLE object itself, not a copy of it.
         */
        fun createWithDefaultValues(): AdStateActionTable {
            return AdStateActionTable(
                delegate = DEFAULT_AD_STATE_TABLE
            )
        }
    }
}
