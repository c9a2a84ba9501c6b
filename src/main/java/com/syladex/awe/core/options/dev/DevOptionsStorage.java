package com.syladex.awe.core.options.dev;

import android.content.Context;

import com.syladex.awe.core.options.OptionsStorage;

/**
 * The {@link DevOptionsStorage} is a subclass of {@link OptionsStorage}.
 */
public class DevOptionsStorage extends OptionsStorage {

    /**
     * Adds no behavior; storage works exactly as in OptionsStorage.
     */
    public DevOptionsStorage(final Context context, final String preferencesName) {
        super(context, preferencesName);
    }
}
