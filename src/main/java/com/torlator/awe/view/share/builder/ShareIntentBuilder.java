package com.torlator.awe.view.share.builder;

import android.content.Context;
import android.content.Intent;

/**
 * Provide a share intent for the application to deliver to the OS.
 */
public interface ShareIntentBuilder {
    /**
     * Check if the builder can handle this data
     * @param data
     * @return true if this builder can provide an intent, false otherwise
     */
    boolean canBuild(Object data);

    /**
     * Build an intent for the given data.
     *
     * @param data data to build intent with
     * @param context used to look up resources as necessary
     * @return the share intent
     */
    Intent buildShareIntent(Context context, Object data, Object eventData);
}
