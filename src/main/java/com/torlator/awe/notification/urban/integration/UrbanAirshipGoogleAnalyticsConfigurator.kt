package com.torlator.awe.notification.urban.integration

import com.google.android.gms.analytics.Tracker
import com.urbanairship.UAirship
import timber.log.Timber

/**
 * Configures [UAirship] to send the current google analytics client id associated with the tracker.
 */
class UrbanAirshipGoogleAnalyticsConfigurator(private val tracker: Tracker) : UrbanAirshipConfigurator {
    override fun configure(uAirship: UAirship) {
        // "&cid" is the tracker field holding the Google Analytics client ID.
        val gaId = tracker.get("&cid")
        Timber.d("GA tracker client ID: $gaId")

        // apply() commits the edit that adds the client ID under "GA_CID".
        UAirship.shared().analytics.editAssociatedIdentifiers().addIdentifier("GA_CID", gaId).apply()
    }
}
