/*
 * Writes String values to a preferences editor and reads them back as an Optional.
 */
package com.syladex.awe.core.options.saver

import android.content.SharedPreferences
import com.google.common.base.Optional

/** Save string. */
class StringSaver : Saver<String> {
    override fun retrieveValue(sharedPreferences: SharedPreferences, key: String): Optional<String> {
        // A missing key gives an absent Optional, not a default.
        return Optional.fromNullable(sharedPreferences.getString(key, null))
    }

    override fun saveValue(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }
}
