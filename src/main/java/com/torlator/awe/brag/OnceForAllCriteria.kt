/*
 * Stores a permanent opt-out flag once the user rates or gives feedback, so BRAG stays suppressed
 * across restarts.
 */
package com.torlator.awe.brag

import android.content.SharedPreferences

/**
 * Prevents BRAG from showing if the user has previously rated or provided feedback.
 */
class OnceForAllCriteria(private val preferences: SharedPreferences) : BragCriteria {
	companion object {
		private const val PREFERENCES_KEY = "OnceForAllCriteria"
	}

	override fun onEvent(event: BragEvent) {
		if (event is ResultBragEvent) {
			// NOT_NOW, FEEDBACK_CANCEL and NEXT_VERSION leave the flag unset.
			if (event.selection == BragSelection.RATE_APP || event.selection == BragSelection.FEEDBACK) {
				setNeverPrompt()
			}
		}
	}

	private fun setNeverPrompt() {
		preferences.edit().run {
			putBoolean(PREFERENCES_KEY, true)
			apply()
		}
	}

	/**
	 * The default of false means a fresh install meets this criterion.
	 */
	override fun isMet() = !preferences.getBoolean(PREFERENCES_KEY, false)
}
