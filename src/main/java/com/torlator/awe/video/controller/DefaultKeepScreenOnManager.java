/*
 * Subscribes to an event bus and turns playback, user-control, activity lifecycle and
 * still-watching dialog events into enabling or disabling keep-screen-on on a controller.
 * onControllerCreated binds and subscribes; onControllerDestroyed clears the controller and
 * unsubscribes without touching the screen flag. Activity creation, playback resume and the play
 * control enable it; activity destruction, the pause control, the still-watching dialog and an
 * activity resume that follows a pause disable it. The mPause flag is the only state carried
 * between events.
 */
package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.endcard.stillwatching.StillWatchingDialogShownEvent;
import com.torlator.awe.video.events.user.UserControlsClickEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class DefaultKeepScreenOnManager implements KeepScreenOnManager, Subscriber {

    @Nullable
    private KeepScreenOnController mController;

    @Nullable
    private EventBus mEventBus;

    /**
     * Set on activity pause and consumed by the next resume, so only a resume that follows a pause
     * disables keep-screen-on; a resume without a prior pause leaves it unchanged.
     */
    private boolean mPause = false;

    public DefaultKeepScreenOnManager() {

    }

    @Override
    public void onControllerCreated(@NonNull KeepScreenOnController controller, @NonNull EventBus eventBus) {
        mController = Preconditions.checkNotNull(controller);
        mEventBus = Preconditions.checkNotNull(eventBus);
        mEventBus.subscribe(this);
    }

    @Override
    public void onControllerDestroyed() {
        // The controller is dropped without a disable call, so the screen flag stays as last set.
        mController = null;

        if (mEventBus != null) {
            mEventBus.unsubscribe(this);
            mEventBus = null;
        }
    }

    @Override
    public void onEvent(Event event) {

        if (mController == null) {
            // Destroyed, no need to check event.
            return;
        }


        switch (event.getEventType()) {
            case PlaybackStateEvent.EVENT_TYPE: // playback state change
                onPlaybackStateEvent((PlaybackStateEvent) event);
                break;
            case UserControlsClickEvent.EVENT_TYPE: // user controls click
                onUserControlClickedEvent(((UserControlsClickEvent)event).getType());
                break;
            case VideoPlayerActivityLifeCycleEvent.EVENT_TYPE: // video player activity life cycle
                onVideoPlayerActivityLifeCycleEvent(((VideoPlayerActivityLifeCycleEvent)event).getLifeCycleType());
                break;
            case StillWatchingDialogShownEvent.EVENT_TYPE: // still watching dialog shown
                // Disabled while the dialog is shown; only a later resume, play or creation event
                // enables it again.
                mController.disableKeepScreenOn();
                break;
        }

    }

    private void onPlaybackStateEvent(@NonNull PlaybackStateEvent event) {

        if (mController != null) {
            Timber.d("[onPlaybackStateEvent] Playback state: %s", event.getPlaybackState().name());
            // Only RESUMED enables; STARTED, PAUSED and other states do nothing here, so a pause
            // reported only as playback state keeps the screen on.
            switch (event.getPlaybackState()) {
                case RESUMED:
                    mController.enableKeepScreenOn();
                    break;
            }
        }
    }

    private void onUserControlClickedEvent(UserControlsClickEvent.ControlType controlType) {
        if (mController != null) {
            Timber.d("[onUserControlClickedEvent] Control clicked : %s", controlType.name());
            switch (controlType) {
                case PAUSE:
                    mController.disableKeepScreenOn();
                    break;
                case PLAY:
                    mController.enableKeepScreenOn();
                    break;
            }
        }
    }

    private void onVideoPlayerActivityLifeCycleEvent(VideoPlayerActivityLifeCycleEvent.LifeCycleType lifeCycleType){
        if (mController != null){
            // Example: PAUSE sets mPause; the following RESUME clears it and disables
            // keep-screen-on, and a second RESUME without a new PAUSE does nothing.
            switch (lifeCycleType) {
                case PAUSE:
                    mPause = true;
                    break;
                case RESUME: {
                    if (mPause) {
                        mPause = false;
                        mController.disableKeepScreenOn();
                    }
                    break;
                }
                case CREATED:
                    mController.enableKeepScreenOn();
                    break;
                case DESTROYED:
                    mController.disableKeepScreenOn();
                    break;
            }
        }
    }
}
