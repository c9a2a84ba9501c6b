package com.syladex.awe.core.options.saver

import android.content.SharedPreferences
import com.google.common.base.Optional

/** Encapsulates functionality to save/retrieve T from sharedpreferences. */
interface Saver<T> {
    /** Store value t into editor. */
    fun saveValue(editor: SharedPreferences.Editor, key: String, value: T)

    /** Retrieve type-specific value T from sharedPreferences. */
    fun retrieveValue(sharedPreferences: SharedPreferences, key: String): Optional<T>

    /**
     * Shared stateless instances, one per preference type. Only STRING can return an absent
     * Optional; the others fall back to a zero-like default.
     */
    companion object {
        val BOOLEAN: Saver<Boolean> = BooleanSaver()
        val STRING: Saver<String> = StringSaver()
        val INTEGER: Saver<Int> = IntegerSaver()
        val LONG: Saver<Long> = LongSaver()
        val FLOAT: Saver<Float> = FloatSaver()
    }
}
