/*
 * Declares AnalyticsVideoPlayerActivity, an empty marker interface with no members.
 */
package com.torlator.awe.analytics

interface AnalyticsVideoPlayerActivity
