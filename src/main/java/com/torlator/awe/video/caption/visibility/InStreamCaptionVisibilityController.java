/*
 * Watches the event bus between onStart and onStop for caption list events. The first such event
 * that carries at least one cue makes it publish a caption-availability event set to true and then
 * unsubscribe. Only the event bus passed to init is kept. Until init runs, onStart and onStop do
 * nothing.
 */
package com.torlator.awe.video.caption.visibility;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.caption.CaptionAvailabilityEvent;
import com.torlator.awe.video.events.caption.CaptionListEvent;
import com.torlator.awe.video.instanceprovider.InstanceResolver;
import com.torlator.awe.video.player.VideoPlayerPlaybackMode;

public class InStreamCaptionVisibilityController implements CaptionVisibilityController, Subscriber {

    @Nullable
    private EventBus mEventBus;

    @Override
    public void init(@NonNull InstanceResolver instanceResolver,
                     @NonNull EventBus eventBus,
                     @NonNull VideoPlayerPlaybackMode videoPlayerPlaybackMode) {
        mEventBus = eventBus;
    }

    @Override
    public void onStart() {
        if (mEventBus != null) {
            mEventBus.subscribe(this);
        }
    }

    @Override
    public void onStop() {
        if (mEventBus != null) {
            mEventBus.unsubscribe(this);
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getEventType()) {
            // caption list event
            case CaptionListEvent.EVENT_TYPE:
                // An empty cue list publishes nothing, so this controller never announces that
                // captions are unavailable.
                boolean shouldShow = !((CaptionListEvent) event).cues().isEmpty();
                if (shouldShow) {
                    publishCaptionAvailabilityEvent();
                    // Unsubscribing right after publishing keeps later caption list events from
                    // announcing availability again until onStart subscribes once more.
                    onStop();
                }
                break;
        }
    }

    private void publishCaptionAvailabilityEvent() {
        if (mEventBus != null) {
            mEventBus.publish(CaptionAvailabilityEvent.create(true));
        }
    }

}
