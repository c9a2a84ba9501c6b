package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;

/**
 * A manager that handles video completion state. Currently, this assumes that the views are
 * stacked like in the {@link com.torlator.awe.video.app.VideoActivity}.
 * <p/>
 * The requirements are:<ul>
 * <li>Listen for an event that all videos have stopped playing.</li>
 * <li>If the end card video is playing, make sure the end button was not clicked. In that case,
 * don't finish the activity. If watching the end card video, we need to know the timer is not done
 * to avoid canceling the animations if they are running. If the end button was clicked, we do want
 * to finish the activity.</li>
 * <li>If the video content is playing, don't leave the activity if there is related content to
 * show.</li>
 * <li>If all playback is complete, then end the activity.</li>
 * <li>Leave the activity if all video playback is complete and the {@link EndCardHostController}
 * tells the activity to finish itself and the timer isn't running.</li>
 * </ul>
 */
public interface VideoCompletionManager {

    /**
     * Sets up the controller and listens on an event bus.
     *
     * @param controller
     *      The {@link VideoCompletionController}
     * @param eventBus
     *      The {@link EventBus} to listen on
     */
    void onControllerCreated(@NonNull VideoCompletionController controller, @NonNull EventBus eventBus);

    /**
     * Called when the view is going away. Good place to do clean up.
     */
    void onControllerDestroyed();

}
