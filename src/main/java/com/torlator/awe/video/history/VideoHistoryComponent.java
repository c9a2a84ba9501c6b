package com.torlator.awe.video.history;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

/**
 * Implementations gather playback state from the bus and push it to storage when updateHistory()
 * is called.
 */
public interface VideoHistoryComponent {
    /**
     * Implementations subscribe here to receive playback and ad events.
     */
    void setEventBus(@NonNull EventBus bus);

    void updateHistory();

    /**
     * The component needs to store this value and use it when generating history update requests.
     *
     * @param video Video object being played in the player
     */
    void setVideo(@NonNull Video video);
}
