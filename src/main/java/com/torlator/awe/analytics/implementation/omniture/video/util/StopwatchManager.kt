/*
 * Holds Guava stopwatches keyed by string id, so callers can start, pause and resume timing for
 * each id. Unknown ids are ignored by resume and stop, and getStopwatch returns null for them.
 */
package com.torlator.awe.analytics.implementation.omniture.video.util

import com.google.common.base.Stopwatch
import timber.log.Timber

class StopwatchManager {
    private val stopWatches = HashMap<String, Stopwatch>()

    /**
     * Create and start a new stopwatch for the given [stopwatchId], replacing any existing one.
     */
    fun start(stopwatchId: String) {
        Timber.v("[start] stopwatchId: $stopwatchId")
        stopWatches[stopwatchId] = Stopwatch.createStarted()
    }

    fun resume(stopwatchId: String) {
        Timber.v("[resume] stopwatchId: $stopwatchId")
        getStopwatch(stopwatchId)?.let { stopwatch ->
            if (!stopwatch.isRunning) {
                stopwatch.start()
            }
        }
    }

    fun stop(stopwatchId: String) {
        Timber.v("[stop] stopwatchId: $stopwatchId")
        ifRunning(stopwatchId) { it.stop() }
    }

    /**
     * Guava's stop throws on a stopped stopwatch, so the operation runs only on a stopwatch that
     * exists and is running.
     */
    private inline fun ifRunning(stopWatchId: String, operation: (Stopwatch) -> Unit) {
        val stopwatch = getStopwatch(stopWatchId)
        if (stopwatch != null && stopwatch.isRunning) {
            operation.invoke(stopwatch)
        }
    }

    fun getStopwatch(stopWatchId: String): Stopwatch? =
        stopWatches[stopWatchId]
}
