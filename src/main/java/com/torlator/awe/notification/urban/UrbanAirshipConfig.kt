package com.torlator.awe.notification.urban

import android.support.annotation.ColorInt

/**
 * Urban Airship app keys, secrets, sender id and notification color supplied at construction.
 */
data class UrbanAirshipConfig(
        val productionKey: String,
        val productionSecret: String,
        val developmentKey: String,
        val developmentSecret: String,
        val gcmSender: String,
        @ColorInt
        val notificationColor: Int
)
