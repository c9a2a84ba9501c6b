package com.torlator.awe.analytics.eventbus

/**
 * The base video subscriber interface
 */
interface VideoAnalyticsSubscriber
