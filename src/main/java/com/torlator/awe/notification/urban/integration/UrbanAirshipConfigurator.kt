/*
 * Contract for setup steps applied to a given UAirship instance.
 */
package com.torlator.awe.notification.urban.integration

import com.urbanairship.UAirship

interface UrbanAirshipConfigurator {
    fun configure(uAirship: UAirship)
}
