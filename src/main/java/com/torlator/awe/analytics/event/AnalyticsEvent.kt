/*
 * Empty marker interface that AuthActionEvent and its subtypes extend.
 */
package com.torlator.awe.analytics.event

interface AnalyticsEvent
