/*
 * Maps each bus event to a player State by its numeric event type code. Ad set and playback events
 * carry a sub-state, which two helpers map further. Any unmatched type or sub-state gives
 * UNDEFINED, so translate never returns null.
 */
package com.torlator.awe.video.state;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.ads.set.AdSetRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.video.AllPlaybackComplete;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.events.video.VideoBufferingEvent;
import com.torlator.awe.video.events.video.VideoErrorEvent;
import com.torlator.awe.video.events.video.VideoGoToLiveEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.events.video.VideoStartRequestedEvent;

import timber.log.Timber;

public class DefaultStateTranslator implements StateTranslator {
    @Override
    @NonNull
    public State translate(@NonNull Event event) {
        State state;
        // Cases are the numeric event type codes of the bus events
        switch (event.getEventType()) {
            case VideoErrorEvent.EVENT_TYPE:
                state = State.ERROR;
                break;
            case AllPlaybackComplete.EVENT_TYPE:
                state = State.FINISHED;
                break;
            // These five event types all give BUFFERING; a VideoBufferingEvent maps to BUFFERING
            // even when its state is FINISHED.
            case VideoStartRequestedEvent.EVENT_TYPE:
            case AdSetRequestedEvent.EVENT_TYPE:
            case AdSetStartRequestedEvent.EVENT_TYPE:
            case VideoGoToLiveEvent.EVENT_TYPE:
            case VideoBufferingEvent.EVENT_TYPE:
                state = State.BUFFERING;
                break;
            // Every progress event counts as PLAYING, whatever position it reports.
            case VideoProgressEvent.EVENT_TYPE:
                state = State.PLAYING;
                break;
            case AdSetStateEvent.EVENT_TYPE:
                // The cast depends on this event type code belonging only to AdSetStateEvent; a
                // different class with the same code would throw ClassCastException.
                state = onAdSetStateEvent(((AdSetStateEvent) event).getAdSetState());
                break;
            case PlaybackStateEvent.EVENT_TYPE:
                state = onPlaybackStateEvent(((PlaybackStateEvent) event).getPlaybackState());
                break;
            default:
                state = State.UNDEFINED;
        }

        return state;
    }

    @NonNull
    private State onAdSetStateEvent(@NonNull AdSetStateEvent.AdSetState adSetState) {
        // Only STARTED gives AD; every other ad set state gives UNDEFINED rather than a playback
        // state.
        switch (adSetState) {
            case STARTED:
                return State.AD;
            default:
                return State.UNDEFINED;
        }
    }

    @NonNull
    private State onPlaybackStateEvent(@NonNull PlaybackStateEvent.PlaybackState playbackState) {
        Timber.d("[onPlaybackStateEvent] State : %s", playbackState.name());
        // STARTED and RESUMED both map to PLAYING, so callers cannot tell a first start from a
        // resume.
        switch (playbackState) {
            case PAUSED:
                return State.PAUSED;
            case STARTED:
            case RESUMED:
                return State.PLAYING;
            // FINISHED and QUIT playback events give UNDEFINED, not State.FINISHED. State.FINISHED
            // comes only from the AllPlaybackComplete case.
            case FINISHED:
            case QUIT:
            default:
                return State.UNDEFINED;
        }
    }
}
