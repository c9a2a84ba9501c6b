/*
 * Decides when the video player activity should finish by listening on an event bus and calling
 * the completion controller. After onControllerCreated subscribes it, onEvent finishes on launch
 * of the next video, on a stop-watching selection, or once all playback is complete while
 * finishing is allowed. An available end card blocks finishing until a timer event reports the
 * timer stopped. onControllerDestroyed drops the controller and unsubscribes, after which events
 * are ignored.
 */
package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.endcard.EndCardAvailableEvent;
import com.torlator.awe.video.events.endcard.EndCardTimerEvent;
import com.torlator.awe.video.events.endcard.OnNextVideoLaunchedEvent;
import com.torlator.awe.video.events.endcard.stillwatching.StillWatchingDialogEvent;
import com.torlator.awe.video.events.video.AllPlaybackComplete;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class DefaultVideoCompletionManager implements VideoCompletionManager, Subscriber {

    @Nullable
    private VideoCompletionController mController;

    @Nullable
    private EventBus mEventBus;
    /**
     * Whether the activity may be finished once all playback is complete. Cleared while the
     * end card timer is running.
     */
    private boolean mShouldFinish = true;
    /**
     * Set once all playback has completed.
     */
    private boolean mIsAllPlayBackComplete;

    @Override
    public void onControllerCreated(@NonNull VideoCompletionController controller, @NonNull EventBus bus) {
        // Preconditions.checkNotNull throws NullPointerException on a null argument, so
        // subscribing below happens only once both references are stored.
        mController = Preconditions.checkNotNull(controller);
        mEventBus = Preconditions.checkNotNull(bus);

        mEventBus.subscribe(this);
    }

    @Override
    public void onControllerDestroyed() {
        mController = null;
        if (mEventBus != null) {
            mEventBus.unsubscribe(this);
            mEventBus = null;
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive before onControllerCreated or after onControllerDestroyed do nothing.
        if (mController == null) {
            return;
        }

        switch (event.getEventType()) {
            case AllPlaybackComplete.EVENT_TYPE:
                mIsAllPlayBackComplete = true;
                // If an EndCardAvailableEvent came first, mShouldFinish is false here, so
                // completion is only recorded; a later EndCardTimerEvent reporting the timer
                // stopped then finishes the activity.
                if (mShouldFinish) {
                    Timber.d("Finishing Video Player Activity");
                    mController.finishVideoPlayerActivity();
                }
                break;
            case EndCardAvailableEvent.EVENT_TYPE:
                mShouldFinish = false;
                break;
            case OnNextVideoLaunchedEvent.EVENT_TYPE:
                Timber.d("Finishing Video Player Activity");
                mController.finishVideoPlayerActivity();
                break;
            case EndCardTimerEvent.EVENT_TYPE:
                // End card timer event
                boolean isEndCardTimerRunning = ((EndCardTimerEvent) event).isEndCardTimerRunning();
                // A running timer blocks finishing; a stopped timer allows it again.
                mShouldFinish = !isEndCardTimerRunning;
                // Both flags are needed. A timer that stops before playback completes only sets
                // mShouldFinish, and the AllPlaybackComplete case finishes later.
                if (mIsAllPlayBackComplete && mShouldFinish) {
                    Timber.d("Finishing Video Player Activity");
                    mController.finishVideoPlayerActivity();
                }
                break;

            case StillWatchingDialogEvent.EVENT_TYPE:
                // Still watching dialog event
                onStillWatchingDialogEvent((StillWatchingDialogEvent) event);
                break;

            default:
                /* No-op */
                break;
        }

    }



    private void onStillWatchingDialogEvent(StillWatchingDialogEvent event) {
        if (mController != null) {
            // Only STOP_WATCHING finishes the activity; any other selection leaves playback as it
            // is.
            switch (event.userSelection()) {
                case STOP_WATCHING:
                    Timber.d("[onStillWatchingDialogEvent] User selected stop watching; "
                            + "Finishing Video Player Activity");
                    mController.finishVideoPlayerActivity();
                    break;
                default:
                    /* No-op */
                    break;
            }
        }
    }
}
