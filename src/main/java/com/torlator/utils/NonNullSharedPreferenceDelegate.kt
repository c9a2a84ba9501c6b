package com.torlator.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

/**
 * Uses shared preferences as a source of truth.
 * [load] the value and [save] the value.
 * [SharedPreferences.Editor.apply] or [SharedPreferences.Editor.commit] to save the value per [useCommit]
 */
open class NonNullSharedPreferenceDelegate<T : Any>(
    private val preferences: SharedPreferences,
    private val name: String,
    private val load: SharedPreferences.(key: String) -> T,
    private val save: SharedPreferences.Editor.(key: String, value: T) -> Unit,
    private val useCommit: Boolean
) : SharedPreferencesDelegate {

    /**
     * Reads preferences on every access and caches nothing; load decides the value for an absent
     * key.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = preferences.load(name)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // With useCommit the write is synchronous; otherwise apply updates memory at once and
        // writes to disk later.
        preferences.edit(useCommit) {
            save(name, value)
        }
    }

    override fun isValueSet(): Boolean = preferences.contains(name)

    override fun removeValue() {
        preferences.edit(useCommit) {
            remove(name)
        }
    }
}
