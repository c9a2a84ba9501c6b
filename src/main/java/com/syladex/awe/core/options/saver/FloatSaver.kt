/*
 * Stores Float option values through a preferences editor and reads them back as a present
 * Optional.
 */
package com.syladex.awe.core.options.saver

import android.content.SharedPreferences
import com.google.common.base.Optional

class FloatSaver : Saver<Float> {
    override fun saveValue(editor: SharedPreferences.Editor, key: String, value: Float) {
        editor.putFloat(key, value)
    }

    override fun retrieveValue(sharedPreferences: SharedPreferences, key: String): Optional<Float> {
        // Missing keys read as 0f.
        return Optional.of(sharedPreferences.getFloat(key, 0f))
    }
}
