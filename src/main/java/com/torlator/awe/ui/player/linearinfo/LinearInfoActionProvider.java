package com.torlator.awe.ui.player.linearinfo;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;

/**
 * Interface for linear info action providers.
 */
public interface LinearInfoActionProvider {

    /**
     * Attaches the linear info action provider to a player.
     *
     * @param callback The {@link LinearInfoCallback} to use.
     * @param eventBus The {@link EventBus} to use.
     */
    public void onAttachPlayer(@NonNull LinearInfoCallback callback, @NonNull EventBus eventBus);

    /**
     * Interface for linear info callbacks.
     */
    public interface LinearInfoCallback {

        /**
         * Indicates the linear info ui should be displayed.
         *
         * @param linearInfo The linear info to display.
         */
        public void onDisplayDialog(@NonNull LinearInfo linearInfo);
    }
}
