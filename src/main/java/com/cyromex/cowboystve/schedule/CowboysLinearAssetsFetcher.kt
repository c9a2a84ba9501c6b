/*
 * Downloads an XML schedule over HTTP and turns its events into LinearAsset objects.
 * retrieveAssets runs a blocking OkHttp call on the IO scheduler, then parses the response body
 * with a pull parser. It then either maps the events to assets, using the optional rating and auth
 * flag from LinearBosConfigV1, or returns debug assets when a dev option is on. The read helpers
 * share one XmlPullParser: each expects it on a given start tag and leaves it on the matching end
 * tag, so the caller's next() moves on to the sibling.
 */
package com.cyromex.cowboystve.schedule

import android.util.Xml
import com.torlator.awe.ui.linear.createDebugAssets
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig
import com.syladex.awe.core.linear.LinearAsset
import com.syladex.awe.core.linear.LinearAssetsFetcher
import com.syladex.awe.core.options.dev.DevOptions
import io.reactivex.Single
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.xmlpull.v1.XmlPullParser
import timber.log.Timber

class CowboysLinearAssetsFetcher(
    private val okHttpClient: OkHttpClient,
    private val feedConfig: FeedConfig,
    private val devOptions: DevOptions,
    private val linearBosConfigV1: LinearBosConfigV1?
) : LinearAssetsFetcher {

    /**
     * The debug option is read per subscription and only after the download and parse, so debug
     * assets still need a successful fetch.
     */
    override fun retrieveAssets(): Single<List<LinearAsset>> =
        Single.fromCallable { fetchSchedule(feedConfig) }
            .subscribeOnIoScheduler()
            .map { response ->
                response.use {
                    // A missing body fails the Single with IllegalStateException instead of an
                    // empty list.
                    val stream = it.body()?.byteStream() ?: throw IllegalStateException("Response does not have a body. Cannot retrieve Schedule!!")
                    readLiveSchedule(stream)
                }
            }
            .doOnSuccess { Timber.d("[retrieveSchedule] Values: $it") }
            .map { liveSchedule ->
                val isDebug = devOptions.getValueOr(DevOptions.LINEAR_POPULATE_SCHEDULE_DEBUG_INFO, false)
                if (isDebug) {
                    createDebugAssets()
                } else {
                    // Without a config the rating becomes "" and requiresAuth becomes false inside
                    // convertToLinearAssets.
                    convertToLinearAssets(liveSchedule.events, linearBosConfigV1?.rating, linearBosConfigV1?.isRequiresAuth)
                }
            }

    /**
     * Runs synchronously on the calling thread, and the caller must close the returned Response.
     * If customValues are absent it throws IllegalStateException. If they are not
     * CowboysCustomValues, the cast throws ClassCastException.
     */
    private fun fetchSchedule(feedConfig: FeedConfig): Response {
        val customValues = feedConfig.customValues.orNull()
            ?: throw IllegalStateException("Schedule Url cannot be null")

        val cowboysCustomValues = customValues as CowboysCustomValues

        val request = Request.Builder().url(cowboysCustomValues.scheduleUrl).build()
        return okHttpClient.newCall(request).execute()
    }

    private fun readLiveSchedule(inputStream: InputStream): LiveSchedule {
        val parser = Xml.newPullParser()
        // With namespaces off, parser.name is the raw tag text, so plain names such as
        // "start-datetime" match the constants below.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(inputStream, null)
        // Moves to the root element past whitespace and prolog, so readEvents can require it to be
        // the events tag.
        parser.nextTag()
        return readEvents(parser)
    }

    private fun readEvents(parser: XmlPullParser): LiveSchedule {
        val events = mutableListOf<Event>()

        parser.require(XmlPullParser.START_TAG, null, EVENTS)
        // The loop ends at the closing events tag. Text is ignored, and elements that are not
        // event are skipped along with their subtrees.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == EVENT) {
                events.add(readEvent(parser))
            } else {
                skip(parser)
            }
        }
        return LiveSchedule(events)
    }

    private fun readEvent(parser: XmlPullParser): Event {
        parser.require(XmlPullParser.START_TAG, null, EVENT)

        // Attributes must be read here, while still on the start tag, because next() in the loop
        // below moves past it. A missing id becomes "".
        val id = parser.getAttributeValue(null, ID) ?: ""
        val startDateTime = parser.getAttributeValue(null, START_DATE_TIME)
        val endDateTime = parser.getAttributeValue(null, END_DATE_TIME)

        var type = ""
        var category = ""
        var title = ""
        var description = ""
        var internalLink = ""

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            // Unknown children are skipped. If a child repeats, the last value wins.
            when (parser.name) {
                TYPE -> type = readString(parser, TYPE)
                CATEGORY -> category = readString(parser, CATEGORY)
                TITLE -> title = readString(parser, TITLE)
                DESCRIPTION -> description = readString(parser, DESCRIPTION)
                INTERNAL_LINK -> internalLink = readString(parser, INTERNAL_LINK)
                else -> skip(parser)
            }
        }

        return Event(id, startDateTime, endDateTime, type, category, title, description, internalLink)
    }

    private fun readString(parser: XmlPullParser, tag: String): String {
        parser.require(XmlPullParser.START_TAG, null, tag)
        var result: String = ""

        // For an empty element such as <title/>, next() returns END_TAG at once and the result
        // stays "". After the text, nextTag must land on the closing tag, otherwise require
        // throws.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }

        parser.require(XmlPullParser.END_TAG, null, tag)
        return result
    }

    private fun convertToLinearAssets(events: List<Event>, rating: String?, requiresAuth: Boolean?): List<LinearAsset> = events.map {
        // Joda parses the attribute strings as ISO-8601, and values without an offset are read as
        // UTC.
        val start = DateTime(it.startDateTime, DateTimeZone.UTC)
        val end = DateTime(it.endDateTime, DateTimeZone.UTC)

        // The event's category becomes episodeTitle and its title becomes showTitle.
        LinearAsset(
            id = it.id,
            epochStartTimeSec = start.millis.toSeconds(),
            epochEndTimeSec = end.millis.toSeconds(),
            episodeTitle = it.category,
            showTitle = it.title,
            rating = rating ?: "",
            description = it.description,
            requiresAuth = requiresAuth ?: false)
    }

    /**
     * Division truncates, so 1999 ms becomes 1 s.
     */
    private fun Long.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)

    // Skips the current element together with all of its nested elements
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // depth counts open elements. For <a><b/></a>, <b> raises it to 2, </b> lowers it to 1,
        // and </a> lowers it to 0, leaving the parser on </a>.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    private data class LiveSchedule(val events: List<Event>)

    private data class Event(
        val id: String,
        val startDateTime: String,
        val endDateTime: String,
        val type: String,
        val category: String,
        val title: String,
        val description: String,
        val internalLink: String
    )

    companion object {
        /**
         * Tag and attribute names matched against the feed, compared case-sensitively.
         */
        private const val EVENTS = "events"
        private const val EVENT = "event"
        private const val ID = "id"
        private const val START_DATE_TIME = "start-datetime"
        private const val END_DATE_TIME = "end-datetime"
        private const val TYPE = "type"
        private const val CATEGORY = "category"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val INTERNAL_LINK = "internal-link"
    }
}
