/*
 * Keeps a base URL in a private SharedPreferences file via a string delegate built from one key
 * and appConfig.baseUrl(); baseUrl reads and writes through it, and isBaseUrlSet asks the delegate
 * whether a value is stored.
 */
package com.torlator.awe.config

import android.content.Context

import com.torlator.utils.toStringDelegate

class FeedPickerPreferences(context: Context, appConfig: AppConfig) {
    companion object {
        private val PREFERENCES_NAME_FEED_PICKER = "PREFERENCES_NAME_FEED_PICKER"

        private val PREFERENCES_KEY_BASE_URL = "PREFERENCES_KEY_BASE_URL"
    }

    private val delegate = context.getSharedPreferences(PREFERENCES_NAME_FEED_PICKER, Context.MODE_PRIVATE)
        .toStringDelegate(PREFERENCES_KEY_BASE_URL, appConfig.baseUrl(), true)

    var baseUrl: String by delegate

    fun isBaseUrlSet(): Boolean {
        return delegate.isValueSet()
    }
}
