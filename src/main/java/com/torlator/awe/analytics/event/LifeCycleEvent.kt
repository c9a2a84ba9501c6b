/*
 * Pairs a lifecycle stage with its Activity, and equality compares both values.
 */
package com.torlator.awe.analytics.event

import android.app.Activity

data class LifeCycleEvent(
    val lifeCycleStage: LifeCycleStage,
    val activity: Activity
) : AnalyticsEvent
