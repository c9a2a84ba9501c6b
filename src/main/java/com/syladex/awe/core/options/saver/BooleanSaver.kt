/*
 * Writes a Boolean to a preferences editor and reads it back, always wrapped in a present
 * Optional.
 */
package com.syladex.awe.core.options.saver

import android.content.SharedPreferences
import com.google.common.base.Optional

/** Save boolean. */
class BooleanSaver : Saver<Boolean> {
    override fun saveValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    override fun retrieveValue(sharedPreferences: SharedPreferences, key: String): Optional<Boolean> {
        // A missing key reads as false.
        return Optional.of(sharedPreferences.getBoolean(key, false))
    }
}
