package com.torlator.awe.analytics.eventbus

/**
 * The base application subscriber interface
 */
interface ApplicationAnalyticsSubscriber
