package com.torlator.awe.video.controller;

import android.app.Activity;

/**
 * Decides when the player activity finishes after videos end. setEndcardTimerRunning lets an
 * implementation hold off finishing while an endcard timer runs.
 */
public interface CompletionController {

    /**
     * call to handle final completion of all items in the playback
     *
     * @param activity to finish onComplete
     * @param videoId id of the video
     */
    void onAllPlaybackComplete(Activity activity, String videoId);

    /**
     * Called when autoplay succeeds in launching the next episode to play
     *
     * @param activity to finish onComplete
     */
    void onAutoplayLaunched(Activity activity);

    /**
     * called when video playback is complete (does not necessitate whole set of videos is complete)
     * @param activity activity to finish onComplete
     * @param videoId id of the completed video
     */
    void onVideoComplete(Activity activity, String videoId);

    /**
     * let controller know endcard timer is running, so we can correctly control finish of activity
     *  @param activity activity to finish onComplete
     * @param isEndcardTimerRunning whether the endcard timer is still running
     */
    void setEndcardTimerRunning(Activity activity, boolean isEndcardTimerRunning);

}
