/*
 * Immutable FreeWheel settings: network ids, server URL, profile and a custom site selection id.
 */
package com.torlator.awe.freewheel

data class FreeWheelConfig(
        val networkId: Int,
        val serverUrl: String,
        val profile: String,
        val videoAssetNetworkId: Int,
        val siteSelectionNetworkId: Int,
        val customSiteSelectionId: String
)
