/*
 * Builds the Google Analytics events for one analytics occurrence. The action name selects a table
 * row, and each entry in that row (a label identifier mapped to a category) yields one event.
 * Video events get their action and label text from VideoEventDataGenerator, and all others get
 * theirs from ApplicationEventDataGenerator.
 */
package com.torlator.awe.analytics.implementation.google

import com.torlator.awe.analytics.event.AnalyticsData
import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.analytics.event.VideoAnalyticsEvent

/**
 * Utility to generate data necessary for an Event to be tracked within this implementation
 */
class GoogleAnalyticsEventDataGenerator(
    private val analyticsEventTable: GoogleAnalyticsEventTable
) {

    fun retrieveEventDataList(
        actionName: String,
        analyticsEvent: AnalyticsEvent
    ): List<GoogleAnalyticsEventData> {
        // An action name that is missing from the table gives an empty row, so the result is an
        // empty list and nothing is tracked.
        return analyticsEventTable
            .row(actionName)
            .map { entry ->
                val labelIdentifier = entry.key
                val category = entry.value

                // The type check gives the same result for every entry, so one call never mixes
                // the two generators. No value is passed, so each event's value stays null.
                if (analyticsEvent is VideoAnalyticsEvent) {
                    val action = VideoEventDataGenerator.getAction(analyticsEvent, labelIdentifier, actionName)
                    val label = VideoEventDataGenerator.getLabel(analyticsEvent, labelIdentifier)

                    GoogleAnalyticsEventData(category, action, label)
                } else {
                    val action = ApplicationEventDataGenerator.getAction(analyticsEvent, labelIdentifier, actionName)
                    val label = ApplicationEventDataGenerator.getLabel(analyticsEvent, labelIdentifier)

                    GoogleAnalyticsEventData(category, action, label)
                }
            }.toList()
    }
}

/**
 * For example, showTitle "News" and assetTitle "Tonight" give "News - Tonight".
 */
internal val AnalyticsData.seriesLabel
    get() = "$showTitle - $assetTitle"

/**
 * Movies use the asset title alone, and the other three types use the show-and-asset form. This
 * when has no else, so every AssetType value must be listed.
 */
internal val AnalyticsData.relativeLabel
    get() = when (assetType) {
        AssetType.MOVIE -> assetTitle
        AssetType.LINEAR,
        AssetType.EPISODE,
        AssetType.CLIP -> seriesLabel
    }

/**
 * Null, empty and whitespace-only text all become null. For example, "  " becomes null, while " a"
 * is returned unchanged.
 */
internal fun String?.orNull(): String? {
    return if (this.isNullOrBlank()) null else this
}
