package com.torlator.awe.analytics.implementation

import timber.log.Timber

/**
 * This class calculates the percentage needed to track based on the provided percentages list
 * and video duration. Keeps track of the last progress to avoid duplicate tracking calls.
 *
 * Instances of this class are not reusable, as the tracked progress is never reset.
 */
class PercentageTracker(private val percentagesToTrack: List<Int>) {

    private var trackedProgressMs: Long = 0

    /**
     * Get the first percentage whose position lies between the last tracked progress and
     * the provided [progressMs] for the given [durationMs], return null if none can be called.
     */
    fun getProgressPercentageToTrack(progressMs: Long, durationMs: Long): Int? {
        var progressPercentageToTrack: Int? = null

        if (isProgressValid(trackedProgressMs, progressMs)) {
            for (percentage in percentagesToTrack) {
                // Position of this percentage in ms, e.g. durationMs 10_000 and 25 give 2500.0.
                val distanceToPercentage = durationMs * (percentage / 100.0)

                // Inclusive lower bound and exclusive upper bound. Only the first match in list
                // order is returned, so a second percentage inside the same window is never
                // reported.
                if (trackedProgressMs <= distanceToPercentage && distanceToPercentage < progressMs) {
                    progressPercentageToTrack = percentage
                    break
                }
            }
        }

        // Updated even when the call was rejected, so a seek or backward jump becomes the new
        // baseline. Crossings skipped by the jump are not reported.
        trackedProgressMs = progressMs

        return progressPercentageToTrack
    }

    private fun isProgressValid(trackedProgress: Long, currentProgress: Long): Boolean {
        val isValid: Boolean

        when {
            currentProgress <= trackedProgress -> {
                isValid = false
                Timber.d("current progress ($currentProgress) <= tracked progress ($trackedProgress), ignore.")
            }
            // Jumps over 600 ms are treated as seeks rather than playback.
            currentProgress - trackedProgress > PROGRESS_WINDOW_ALLOWED -> {
                isValid = false
                Timber.d("current progress ($currentProgress) is with difference larger than allowed window, ignore.")
            }
            else -> isValid = true
        }

        return isValid
    }

    companion object {
        private const val PROGRESS_WINDOW_ALLOWED = 600L // Allowable progress change in millis
    }
}
