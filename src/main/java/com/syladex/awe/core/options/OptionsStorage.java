/*
 * Stores and reads option values in one private SharedPreferences file, keyed by each Option's id
 * as a decimal string, with the option's Saver converting the value. Reads fall back to the
 * option's default when the key is absent, and apply() updates memory at once while writing to
 * disk in the background.
 */
package com.syladex.awe.core.options;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.common.base.Optional;

/**
 * The OptionsStorage saves option values in SharedPreferences, keyed by the option id.
 */
public class OptionsStorage {
    private SharedPreferences mSharedPreferences;

    public OptionsStorage(final Context context, final String preferencesName) {
        mSharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    @NonNull
    public <T> Optional<T> retrieveOption(final Option<T> key) {
        String id = Long.toString(key.getId());
        // Checking for the key first means a missing entry yields the option's default instead of
        // whatever the Saver would return; for id 42 the key checked is "42".
        if (mSharedPreferences.contains(id)) {
            return key.getSaver().retrieveValue(mSharedPreferences, id);
        }
        return key.getDefaultValue();
    }

    public <T> void removeOption(@NonNull final Option<T> option) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(Long.toString(option.getId()));
        editor.apply();
    }

    public <T> void saveOption(@NonNull final Option<T> option, @NonNull final T value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        String id = Long.toString(option.getId());
        option.getSaver().saveValue(editor, id, value);
        editor.apply();
    }


}
