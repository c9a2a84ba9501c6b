/*
 * Stores Long values through a preferences editor and reads them back wrapped in a present
 * Optional.
 */
package com.syladex.awe.core.options.saver

import android.content.SharedPreferences
import com.google.common.base.Optional

/** Save long. */
class LongSaver : Saver<Long> {
    override fun saveValue(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }

    override fun retrieveValue(sharedPreferences: SharedPreferences, key: String): Optional<Long> {
        // A missing key reads as 0L.
        return Optional.of(sharedPreferences.getLong(key, 0L))
    }
}
