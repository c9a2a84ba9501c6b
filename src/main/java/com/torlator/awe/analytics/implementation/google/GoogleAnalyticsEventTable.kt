package com.torlator.awe.analytics.implementation.google

import com.google.common.collect.Table

/**
 * Wrapper class to provide some extra convenience such as a way to easily make a Guava Table with
 * the default event names and categories given
 */
class GoogleAnalyticsEventTable(table: Table<String, LabelIdentifier, Category>) :
    Table<String, LabelIdentifier, Category> by table {

    companion object {
        /**
         * The Table calls are delegated to DefaultGoogleAnalyticsEventTable, so any change made
         * through this wrapper acts on that same table.
         */
        fun createWithDefaultValues(): GoogleAnalyticsEventTable {
            return GoogleAnalyticsEventTable(DefaultGoogleAnalyticsEventTable)
        }
    }
}
