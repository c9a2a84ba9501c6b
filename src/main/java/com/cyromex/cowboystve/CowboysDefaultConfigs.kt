/*
 * Holds the Google Analytics configuration that CowboysApplication passes to
 * GoogleAnalyticsIocModule.
 */
package com.cyromex.cowboystve

import com.torlator.awe.analytics.implementation.google.GoogleAnalyticsConfiguration

val GOOGLE_ANALYTICS_CONFIG = GoogleAnalyticsConfiguration("UA-XXXXXXXX-1")
