package com.torlator.awe.fragment

import android.content.Context
import android.content.SharedPreferences
import com.torlator.utils.getPrivatePreferences

class SearchPreferences(context: Context) {

    // Each query is stored as a key whose value is the time it was saved
    private val preferences: SharedPreferences =
            context.getPrivatePreferences("SearchPreferences")

    /**
     * Saving an existing query overwrites its time, which moves it to the front.
     */
    fun saveQuery(query: String) {
        preferences.edit().apply {
            putLong(query, System.currentTimeMillis())
            apply()
        }
    }

    val queries: List<String> get() {
        // Non-Long values are skipped, and the newest query comes first.
        return preferences.all.filterValues { it is Long }.toList()
                .sortedByDescending { it.second as Long }
                .map { it.first }
    }
}
