/*
 * Holds the ComScore publisher settings; construction throws IllegalArgumentException unless
 * autoUpdateSecs is 0 or at least 60, so 30 is rejected.
 */
package com.torlator.awe.analytics.implementation.comscore.application

data class ComScoreApplicationConfig(
    val c2: String,
    val publisherSecret: String,
    val appName: String,
    val autoUpdateSecs: Int = 0,
    val autoUpdateInForeground: Boolean = false
) {
    init {
        require(autoUpdateSecs == 0 || autoUpdateSecs >= 60) { "autoUpdateSecs should be 0 or >= 60" }
    }
}
