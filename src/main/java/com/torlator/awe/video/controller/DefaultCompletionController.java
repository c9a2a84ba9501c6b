/*
 * Finishes the player activity at completion, deferring the finish while an endcard timer runs,
 * and clears a completed video's watchlist progress. Two flags link the calls:
 * onAllPlaybackComplete finishes at once only when no endcard timer is running and always records
 * completion, and setEndcardTimerRunning(false) finishes later if completion was already recorded.
 * onAutoplayLaunched finishes regardless of the timer.
 */
package com.torlator.awe.video.controller;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.google.common.base.Preconditions;

import timber.log.Timber;

/**
 * Simple implementation for managing the completion for the video
 */
public class DefaultCompletionController implements CompletionController {

    private final WatchlistAgent mWatchlistAgent;
    private boolean mIsEndcardTimerRunning;
    private boolean mIsAllPlayBackComplete;

    public DefaultCompletionController(@NonNull WatchlistAgent watchlistAgent){
        Preconditions.checkNotNull(watchlistAgent);
        mWatchlistAgent = watchlistAgent;
    }

    @Override
    public void onVideoComplete(Activity activity, String videoId) {
        Timber.v("Video playback has completed.  Removing from watchlist history.");
        // The returned object is subscribed to start the delete; nothing reads its result.
        mWatchlistAgent.deleteVideoProgress(videoId).subscribe();
    }

    @Override
    public void onAllPlaybackComplete(Activity activity, String videoId) {
        Timber.v("[onAllPlaybackComplete]: ACTIVITY: %s, VIDEOID: %s", activity, videoId);
        logCurrentStatus(activity);
        // Example: all playback ends while the endcard timer runs, so no finish here, but the flag
        // set below lets a later setEndcardTimerRunning(activity, false) finish.
        if (!activity.isFinishing() && !mIsEndcardTimerRunning){
            activity.finish();
        }
        // Set even when the finish was skipped; nothing here resets it, so every later timer stop
        // also finishes.
        mIsAllPlayBackComplete = true;
    }

    @Override
    public void onAutoplayLaunched(Activity activity) {
        Timber.v("[onAutoplayLaunched]: ACTIVITY: %s", activity);
        logCurrentStatus(activity);
        if (!activity.isFinishing()){
            activity.finish();
        }
    }

    @Override
    public void setEndcardTimerRunning(Activity activity, boolean isEndcardTimerRunning) {
        Timber.v("[setEndcardTimerRunning]: ACTIVITY: %s, ISENDCARDTIMERRUNNING: %s", activity, isEndcardTimerRunning);
        logCurrentStatus(activity);
        mIsEndcardTimerRunning = isEndcardTimerRunning;
        // All three must hold: not already finishing, timer stopped, and completion recorded
        // earlier.
        if (!activity.isFinishing() && !mIsEndcardTimerRunning && mIsAllPlayBackComplete){
            activity.finish();
        }
    }

    private void logCurrentStatus(Activity activity){
        Timber.v("isFinishing: %b, mIsAllPlayBackComplete: %b, mIsEndcardTimerRunning: %b", activity.isFinishing(), mIsAllPlayBackComplete, mIsEndcardTimerRunning);
    }
}
