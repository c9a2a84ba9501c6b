package com.torlator.awe.video.state;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;

import timber.log.Timber;

/**
 * Maps bus events to player states. Any event type not listed yields UNDEFINED.
 */
public class DefaultStateTranslator implements StateTranslator {
    @Override
    @NonNull
    public State translate(@NonNull Event event) {
        State state;
        // Cases are the numeric event type codes of the bus events
        switch (event.getEventType()) {
            case 1399675230:
                state = State.ERROR;
                break;
            case 1400700512:
                state = State.FINISHED;
                break;
            // Several distinct event types all collapse to BUFFERING.
            case 1399675199:
            case 1399676191:
            case 1399676192:
            case 1454586099:
            case 1475509784:
                state = State.BUFFERING;
                break;
            case 1399674689:
                state = State.PLAYING;
                break;
            case 1475871582:
                // The casts assume each code belongs only to that event class. Any other class
                // with the same code throws ClassCastException.
                state = onAdSetStateEvent(((AdSetStateEvent) event).getAdSetState());
                break;
            case 1475616878:
                state = onPlaybackStateEvent(((PlaybackStateEvent) event).getPlaybackState());
                break;
            default:
                state = State.UNDEFINED;
        }

        return state;
    }

    @NonNull
    private State onAdSetStateEvent(@NonNull AdSetStateEvent.AdSetState adSetState) {
        // Only a starting ad set maps to AD. Every other ad set state gives UNDEFINED.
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
        switch (playbackState) {
            case PAUSED:
                return State.PAUSED;
            case STARTED:
            case RESUMED:
                return State.PLAYING;
            // FINISHED and QUIT playback events give UNDEFINED, not State.FINISHED. State.FINISHED
            // comes only from the 1400700512 case.
            case FINISHED:
            case QUIT:
            default:
                return State.UNDEFINED;
        }
    }
}
