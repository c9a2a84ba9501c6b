package com.torlator.awe.brag

import android.content.SharedPreferences

/**
 * Met once the user has finished watching the given number of videos since the last BRAG result.
 */
class VideoWatchedCountCriteria(private val preferences: SharedPreferences, private val numberOfVideosToWatch: Int) : BragCriteria {
	companion object {
		private const val PREFERENCES_KEY = "VideoWatchedCountCriteria"
	}

	override fun onEvent(event: BragEvent) {
		when (event) {
			// Every closed player counts as one watched video.
			is VideoPlayerFinishedBragEvent -> preferences.edit().run {
				putInt(PREFERENCES_KEY, preferences.getInt(PREFERENCES_KEY, 0) + 1)
				apply()
			}
			// Any result starts the count again.
			is ResultBragEvent -> preferences.edit().run {
				putInt(PREFERENCES_KEY, 0)
				apply()
			}
		}
	}

	override fun isMet() = preferences.getInt(PREFERENCES_KEY, 0) >= numberOfVideosToWatch
}
