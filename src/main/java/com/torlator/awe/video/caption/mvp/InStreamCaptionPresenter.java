/*
 * Caption presenter for captions that arrive as cues on the event bus; each caption list event
 * goes straight to the view. It hides captions when an ad set start is requested or playback
 * finishes. It restores visibility from the settings when playback starts or resumes, or when an
 * ad set completes. Other events fall through to the base class, which tracks caption
 * availability.
 */
package com.torlator.awe.video.caption.mvp;

import android.support.annotation.NonNull;

import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.caption.CaptionListEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;

public class InStreamCaptionPresenter extends AbstractCaptionPresenter {

    public InStreamCaptionPresenter(@NonNull CaptionSettingsManager captionSettingsManager) {
        super(captionSettingsManager);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getEventType()) {
            // caption list event
            case CaptionListEvent.EVENT_TYPE: {
                CaptionListEvent captionListEvent = (CaptionListEvent) event;
                updateCues(captionListEvent.cues());
                break;
            }
            // playback state event
            case PlaybackStateEvent.EVENT_TYPE: {
                onPlaybackStateEvent((PlaybackStateEvent) event);
                break;
            }
            // ad set state event
            case AdSetStateEvent.EVENT_TYPE: {
                onAdSetStateEvent((AdSetStateEvent) event);
                break;
            }
            case AdSetStartRequestedEvent.EVENT_TYPE: {
                // Hides captions as soon as an ad set is requested, before any ad appears.
                setViewVisibility(false);
                break;
            }
            default:
                super.onEvent(event);
        }
    }

    private void onAdSetStateEvent(@NonNull AdSetStateEvent event) {
        switch (event.getAdSetState()) {
            case COMPLETED:
                // Only COMPLETED re-applies the settings; other ad set states leave visibility
                // unchanged, and showing still needs caption availability.
                setViewVisibility(mCaptionSettingsManager.isEnabled());
                break;
        }
    }

    private void onPlaybackStateEvent(@NonNull PlaybackStateEvent event) {
        switch (event.getPlaybackState()) {
            case STARTED:
            case RESUMED:
                // Example: captions enabled and available, so STARTED or RESUMED shows the view;
                // disabled hides it.
                setViewVisibility(mCaptionSettingsManager.isEnabled());
                break;
            case FINISHED:
                setViewVisibility(false);
                break;
        }
    }
}
