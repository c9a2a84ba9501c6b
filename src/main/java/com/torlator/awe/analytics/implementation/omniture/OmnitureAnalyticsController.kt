/*
 * Forwards actions and screen states to Adobe Analytics, logging each one first and prefixing
 * every context-data key with "tve.".
 */
package com.torlator.awe.analytics.implementation.omniture

import com.adobe.mobile.Analytics
import timber.log.Timber

object OmnitureAnalyticsController {

    private const val GROUP_PREFIX = "tve."

    @JvmStatic
    fun postAction(action: String, contextData: Map<String, Any?>) {
        Timber.v("[postAction] Action: $action, ContextData: $contextData")
        Analytics.trackAction(action, appendGroupToKeys(contextData))
    }

    @JvmStatic
    fun postState(state: String, contextData: Map<String, Any?>) {
        Timber.v("[postState] State: $state, ContextData: $contextData")
        Analytics.trackState(state, appendGroupToKeys(contextData))
    }

    /**
     * Builds a new map whose keys gain the prefix, so "domain" becomes "tve.domain"; values,
     * including nulls, pass through unchanged.
     */
    private fun appendGroupToKeys(contextData: Map<String, Any?>): Map<String, Any?> =
        contextData.mapKeys { GROUP_PREFIX + it.key }
}
