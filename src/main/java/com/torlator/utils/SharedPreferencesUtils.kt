package com.torlator.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Shared Preferences need to be modified within an Editor, which itself needs to be
 * either committed or applied. Unless you need to know the result of the operation,
 * apply is likely the best way to go.
 *
 * @param useCommit (optional, default = false) Commit the changes, instead of apply. Provides feedback
 * of the success of the operation, but is blocking.
 */
fun SharedPreferences.modify(useCommit: Boolean = false, block: SharedPreferences.Editor.() -> Unit) {
    // The edits made by block are saved only by the commit or apply below.
    with(edit()) {
        block()
        // commit blocks the calling thread, and its success result is discarded here.
        if (useCommit) {
            commit()
        } else {
            apply()
        }
    }
}

fun Context.getPrivatePreferences(name: String): SharedPreferences {
    return getSharedPreferences(name, Context.MODE_PRIVATE)
}

fun SharedPreferences.toStringDelegate(
    name: String,
    defaultValue: String,
    useCommit: Boolean = false
): NonNullSharedPreferenceDelegate<String> {
    // Reads return defaultValue while the key is absent.
    return NonNullSharedPreferenceDelegate<String>(
        this,
        name,
        { getString(it, defaultValue) },
        { n, s -> putString(n, s) },
        useCommit
    )
}

fun SharedPreferences.toNullableStringDelegate(
    name: String,
    useCommit: Boolean = false
): com.torlator.utils.NullableSharedPreferenceDelegate<String> {
    // Reads return null while the key is absent.
    return com.torlator.utils.NullableSharedPreferenceDelegate<String>(
        this,
        name,
        { getString(it, null) },
        { n, s -> putString(n, s) },
        useCommit
    )
}
