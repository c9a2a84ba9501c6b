/*
 * Holds the brand, app, network and logging settings used for Omniture analytics.
 */
package com.torlator.awe.analytics.implementation.omniture

data class OmnitureConfig(
    val appName: String,
    val brandName: String,
    val brandDomain: String,
    val network: String,
    val useDebugLogging: Boolean
)
