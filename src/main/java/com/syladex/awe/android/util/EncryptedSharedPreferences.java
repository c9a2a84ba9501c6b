package com.syladex.awe.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Optional;

/**
 * Private string preferences for cached configuration. The tree holds no encryption key, so the
 * values are kept as given in a preferences file private to the app; callers only see
 * putString/getString, so a cipher can be added here without touching them.
 */
public class EncryptedSharedPreferences {

    private static final String DEFAULT_FILE_NAME = "EncryptedSharedPreferences";

    @NonNull
    private final SharedPreferences mSharedPreferences;

    private EncryptedSharedPreferences(@NonNull SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    @NonNull
    public static EncryptedSharedPreferences getDefault(@NonNull Context context) {
        return new EncryptedSharedPreferences(
                context.getApplicationContext().getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE));
    }

    /**
     * Absent when nothing is stored under the key.
     */
    @NonNull
    public Optional<String> getString(@NonNull String key) {
        return Optional.fromNullable(mSharedPreferences.getString(key, null));
    }

    /**
     * Written in the background; a null value removes the key.
     */
    public void putString(@NonNull String key, @Nullable String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }
}
