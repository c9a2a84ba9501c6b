/*
 * Checked exception, so callers must catch or declare it; the message embeds the video id.
 */
package com.syladex.awe.core.watchlist;

import android.support.annotation.NonNull;

public class ProgressNotFoundException extends Exception {
    public ProgressNotFoundException(@NonNull String videoId) {
        super(String.format("progress is not found for video (%s)", videoId));
    }
}
