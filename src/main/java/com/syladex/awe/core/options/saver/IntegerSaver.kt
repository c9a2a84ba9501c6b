/*
 * Stores Int values through a preferences editor and reads them back wrapped in an Optional.
 */
package com.syladex.awe.core.options.saver

import android.content.SharedPreferences
import com.google.common.base.Optional

/** Save integer. */
class IntegerSaver : Saver<Int> {
    override fun saveValue(editor: SharedPreferences.Editor, key: String, value: Int) {
        editor.putInt(key, value)
    }

    override fun retrieveValue(sharedPreferences: SharedPreferences, key: String): Optional<Int> {
        // A missing key yields 0, not absent.
        return Optional.of(sharedPreferences.getInt(key, 0))
    }
}
