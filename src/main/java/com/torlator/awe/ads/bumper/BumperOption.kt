/*
 * Stores a single play-bumper flag in the private "bumper_options" preferences: an absent key
 * reads as true, playedBumper clears the flag and resetPlayBumper sets it again.
 */
package com.torlator.awe.ads.bumper

import android.content.Context
import android.content.SharedPreferences

class BumperOption(context: Context) {

    private val sharedPreferences: SharedPreferences

    init {
        sharedPreferences = context.getSharedPreferences("bumper_options", Context.MODE_PRIVATE)
    }

    fun shouldPlayBumper(): Boolean {
        return sharedPreferences.getBoolean(PLAY_BUMPER_AD, true)
    }

    fun playedBumper() {
        // apply() updates the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(PLAY_BUMPER_AD, false).apply()
    }

    fun resetPlayBumper() {
        sharedPreferences.edit().putBoolean(PLAY_BUMPER_AD, true).apply()
    }

    companion object {
        private val PLAY_BUMPER_AD = "PLAY_BUMPER_AD"
    }
}
