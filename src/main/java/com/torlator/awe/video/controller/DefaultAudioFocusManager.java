/*
 * Subscribes to an event bus and turns playback, ad-set and user-control events into audio focus
 * requests or releases on a controller. onControllerCreated must come first: it stores the
 * controller and bus and subscribes. onControllerDestroyed abandons focus, then clears both
 * references and unsubscribes. Start, resume, ad-set start and the play control request focus;
 * pause, finish, ad-set completion and the pause control abandon it, and any other state or event
 * type is ignored.
 */
package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.user.UserControlsClickEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class DefaultAudioFocusManager implements AudioFocusManager, Subscriber {

    @Nullable
    private AudioFocusController mController;

    @Nullable
    private EventBus mEventBus;

    public DefaultAudioFocusManager() {
    }

    @Override
    public void onControllerCreated(@NonNull AudioFocusController controller, @NonNull EventBus eventBus) {
        mController = Preconditions.checkNotNull(controller);
        mEventBus = Preconditions.checkNotNull(eventBus);
        // Subscribing last means events only reach onEvent once both references are stored.
        mEventBus.subscribe(this);
    }

    @Override
    public void onControllerDestroyed() {
        // Both null checks let destroy run before create, or twice, without effect.
        if (mController != null) {
            // Focus is released before the reference is dropped, so destroying during playback
            // does not leave focus held through this controller.
            mController.abandonAudioFocus();
        }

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

        // Each cast relies on the event type id matching the event's class; unmatched ids fall
        // through and do nothing.
        switch (event.getEventType()) {
            case PlaybackStateEvent.EVENT_TYPE: // playback state change
                onPlaybackStateEvent((PlaybackStateEvent) event);
                break;
            case AdSetStateEvent.EVENT_TYPE: // ad set state change
                onAdSetStateEvent((AdSetStateEvent) event);
                break;
            case UserControlsClickEvent.EVENT_TYPE: // user controls click
                onUserControlClickedEvent(((UserControlsClickEvent)event).getType());
                break;
        }

    }

    private void onPlaybackStateEvent(@NonNull PlaybackStateEvent event) {

        if (mController != null) {
            Timber.d("[onPlaybackStateEvent] Playback state: %s", event.getPlaybackState().name());
            // PAUSED and FINISHED release focus; any other playback state leaves focus as it is.
            switch (event.getPlaybackState()) {
                case STARTED:
                case RESUMED:
                    mController.requestAudioFocus();
                    break;
                case PAUSED:
                case FINISHED:
                    mController.abandonAudioFocus();
                    break;
            }
        }

    }

    private void onAdSetStateEvent(@NonNull AdSetStateEvent event) {

        if (mController != null) {
            Timber.d("[onAdSetStateEvent] ad state: %s", event.getAdSetState().name());
            // Only an ad set's STARTED and COMPLETED states change focus; other ad-set states
            // leave it as is.
            switch (event.getAdSetState()) {
                case STARTED:
                    mController.requestAudioFocus();
                    break;
                case COMPLETED:
                    mController.abandonAudioFocus();
                    break;
            }
        }

    }

    private void onUserControlClickedEvent(UserControlsClickEvent.ControlType controlType) {
        if (mController != null) {
            Timber.d("[onUserControlClickedEvent] Control clicked : %s", controlType.name());
            // The pause and play controls mirror the PAUSED and RESUMED playback states; other
            // control types are ignored.
            switch (controlType) {
                case PAUSE:
                    mController.abandonAudioFocus();
                    break;
                case PLAY:
                    mController.requestAudioFocus();
                    break;
            }
        }
    }

}
