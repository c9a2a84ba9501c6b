/*
 * Assembles the key/value context data sent with Omniture analytics calls from the config, the
 * current time and the hub the tracker last recorded. newContextData returns a new map on each
 * call, and addModuleField can add a module entry to it afterwards. Both read the hub title at
 * call time, so their values follow the latest page change.
 */
package com.torlator.awe.analytics.implementation.omniture

import com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class ContextDataAssembler(
    private val config: OmnitureConfig,
    private val contentHubTracker: OmnitureContentHubTracker,
    private val titleMapper: OmniturePageEventTitleMapper
) {
    private fun getContentHubTitle(): String? =
        titleMapper.getTitle(contentHubTracker.contentHub)

    fun newContextData(): MutableMap<String, Any> {
        val data = mutableMapOf<String, Any>()

        data[KEY_DOMAIN] = config.brandDomain
        data[KEY_APP] = config.appName

        // One Date is taken and shared by all four formatters so that date, day, hour and minute
        // describe the same instant; for example, Tuesday at 14:05 gives "Tuesday", "14" and
        // "14:05" in the default time zone.
        val now = Date()
        data[KEY_DATE] = getOmnitureDate(now)
        data[KEY_DAY] = getOmnitureDay(now)
        data[KEY_HOUR] = getOmnitureHour(now)
        data[KEY_MINUTE] = getOmnitureMinute(now)
        data[KEY_PLATFORM] = "mobile"
        data[KEY_NETWORK] = config.network

        val contentHub = getContentHubTitle()
        // When the mapper has no title, the key is left out rather than set, since the map holds
        // only non-null values.
        if (contentHub != null) {
            data[KEY_CONTENT_HUB] = contentHub
        } else {
            Timber.i("[newContextData] No title for content hub: ${contentHubTracker.contentHub}")
        }

        return data
    }

    fun addModuleField(data: MutableMap<String, Any>) {
        val contentHub = getContentHubTitle()
        if (contentHub != null) {
            val appName = config.brandName
            // Joins the brand name and hub title with an underscore; for example, brand "Abc" and
            // title "Shows" give "Abc_Shows". With no title, no module key is written.
            val module = String.format(MODULE_VALUE_FORMAT, appName, contentHub)
            data[KEY_MODULE] = module
        } else {
            Timber.w("[addModuleField] No title for content hub: ${contentHubTracker.contentHub}")
        }
    }

    private fun getOmnitureMinute(date: Date): String =
        minuteFormat.format(date)

    private fun getOmnitureHour(date: Date): String =
        hourFormat.format(date)

    private fun getOmnitureDay(date: Date): String =
        dayFormat.format(date)

    private fun getOmnitureDate(date: Date): String =
        dateFormat.format(date)

    companion object {
        /* Keys and Values */
        private const val KEY_DOMAIN = "domain"
        private const val KEY_APP = "app"
        private const val KEY_DATE = "date"
        private const val KEY_DAY = "day"
        private const val KEY_HOUR = "hour"
        private const val KEY_MINUTE = "minute"
        private const val KEY_PLATFORM = "platform"
        private const val KEY_NETWORK = "network"
        private const val KEY_CONTENT_HUB = "contenthub"
        private const val KEY_MODULE = "module"
        private const val MODULE_VALUE_FORMAT = "%s_%s"

        /* Date Formats */
        private val minuteFormat = SimpleDateFormat("HH:mm", Locale.US)
        private val hourFormat = SimpleDateFormat("HH", Locale.US)
        private val dayFormat = SimpleDateFormat("EEEE", Locale.US)
        private val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)
    }
}
