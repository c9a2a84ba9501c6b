package com.torlator.awe.notification.urban.integration

import java.util.HashSet

/**
 * Collects instances of [UrbanAirshipConfigurator].
 */
class UrbanAirshipConfigurators : MutableSet<UrbanAirshipConfigurator> by HashSet<UrbanAirshipConfigurator>()
