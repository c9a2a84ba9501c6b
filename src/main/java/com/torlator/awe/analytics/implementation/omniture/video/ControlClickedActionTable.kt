/*
 * Looks up an OmnitureConstant by control type (row) and asset type (column), forwarding every
 * Table call to the wrapped table through Kotlin delegation.
 */
package com.torlator.awe.analytics.implementation.omniture.video

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.google.common.collect.Table

class ControlClickedActionTable(
    delegate: Table<UserControlsClickEvent.ControlType, AssetType, OmnitureConstant>
) : Table<UserControlsClickEvent.ControlType, AssetType, OmnitureConstant> by delegate {

    companion object {

        /**
         * Every instance made here shares the single DEFAULT_CONTROL_CLICKED_TABLE object, so a
         * write through one shows in all of them.
         */
        fun createWithDefaultValues(): ControlClickedActionTable {
            return ControlClickedActionTable(
                delegate = DEFAULT_CONTROL_CLICKED_TABLE
            )
        }
    }
}
