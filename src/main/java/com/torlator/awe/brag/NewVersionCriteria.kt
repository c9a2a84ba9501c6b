package com.torlator.awe.brag

import android.content.SharedPreferences

/**
 * Local storage of running app version to prompt if this version is a different prompt.
 */
class NewVersionCriteria(private val preferences: SharedPreferences, private val currentVersion: Int) : BragCriteria {
	companion object {
		private const val PREFERENCES_KEY = "NewVersionCriteria"

		private const val NO_VERSION = -1
	}

	override fun onEvent(event: BragEvent) {
		if (event is ResultBragEvent && event.selection == BragSelection.NEXT_VERSION) {
			// What is being updated here? NEXT_VERSION?
			// Or is it always the current version when the prompt is selected?
			// Shouldn't you always prompt for the 1st version?
			preferences.edit().run {
				// Storing the current version keeps the prompt suppressed until the version code
				// changes.
				putInt(PREFERENCES_KEY, currentVersion)
				apply()
			}
		}
	}

	/**
	 * With nothing stored, the default of -1 makes this met for any real version code.
	 */
	override fun isMet() = currentVersion != preferences.getInt(PREFERENCES_KEY, NO_VERSION)
}
