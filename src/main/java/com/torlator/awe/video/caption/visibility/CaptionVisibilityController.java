package com.torlator.awe.video.caption.visibility;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.instanceprovider.InstanceResolver;
import com.torlator.awe.video.player.VideoPlayerPlaybackMode;

/**
 * Call init before onStart; the implementations here only skip or log when it is missing. onStop
 * ends whatever onStart began, and a later onStart may begin again.
 */
public interface CaptionVisibilityController {

    /**
     * Set instance.
     * @param instanceResolver resolver used to look up the caption list
     * @param eventBus bus on which caption availability is published
     * @param videoPlayerPlaybackMode playback mode of the video player
     */
    void init(@NonNull InstanceResolver instanceResolver,
              @NonNull EventBus eventBus,
              @NonNull VideoPlayerPlaybackMode videoPlayerPlaybackMode);

    /**
     * Handle on start.
     */
    void onStart();

    /**
     * Handle on stop.
     */
    void onStop();

}
