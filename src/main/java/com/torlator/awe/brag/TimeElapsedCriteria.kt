package com.torlator.awe.brag

import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

/**
 * Met when BRAG has never ended with a result, or when the given number of hours has passed since
 * the last result.
 */
class TimeElapsedCriteria(private val preferences: SharedPreferences, private val hoursBeforeReprompt: Int) : BragCriteria {
	companion object {
		private const val PREFERENCES_KEY = "TimeElapsedCriteria"

		private const val NO_TIME = -1L
	}

	override fun onEvent(event: BragEvent) {
		if (event is ResultBragEvent) {
			preferences.edit().run {
				putLong(PREFERENCES_KEY, System.currentTimeMillis())
				apply()
			}
		}
	}

	override fun isMet(): Boolean {
		val lastResultTime = preferences.getLong(PREFERENCES_KEY, NO_TIME)
		return lastResultTime == NO_TIME ||
				System.currentTimeMillis() - lastResultTime >= TimeUnit.HOURS.toMillis(hoursBeforeReprompt.toLong())
	}
}
