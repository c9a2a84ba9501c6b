package com.syladex.awe.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Persists configurations fetched from the web, one per class, as the strings they serialize to.
 */
public final class WebConfigurationManager {

    private static final String FILE_NAME = "WebConfigurationManager";

    private static final WebConfigurationManager INSTANCE = new WebConfigurationManager();

    private WebConfigurationManager() {
    }

    @NonNull
    public static WebConfigurationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the configuration under its class name, replacing the one stored before.
     */
    public void setConfiguration(@NonNull Context context, @NonNull WebConfiguration configuration) {
        getPreferences(context).edit()
                .putString(configuration.getClass().getName(), configuration.serializeToString())
                .apply();
    }

    /**
     * Rebuilds the stored configuration with the type's no-argument constructor. Null when none is
     * stored, when the type cannot be built, or when it rejects the stored string.
     */
    @Nullable
    public <T extends WebConfiguration> T getConfiguration(@NonNull Context context, @NonNull Class<T> type) {
        String serialized = getPreferences(context).getString(type.getName(), null);
        if (serialized == null) {
            return null;
        }
        try {
            T configuration = type.newInstance();
            return configuration.deserializeFromString(serialized) ? configuration : null;
        } catch (InstantiationException | IllegalAccessException e) {
            Timber.w(e, "cannot instantiate %s", type.getName());
            return null;
        }
    }

    @NonNull
    private static SharedPreferences getPreferences(@NonNull Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A configuration that can be written to and read back from a string.
     */
    public interface WebConfiguration {
        /**
         * @return false when the string cannot be read
         */
        boolean deserializeFromString(String serializedString);

        String serializeToString();
    }
}
