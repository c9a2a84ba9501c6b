package com.torlator.awe.video.history;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.model.AdSetInformation;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.events.video.VideoScrubEvent;
import com.torlator.awe.video.events.video.VideoStartRequestedEvent;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import timber.log.Timber;

/**
 * Component which manages storing video history.
 */
public class DefaultVideoHistoryComponent implements VideoHistoryComponent, Subscriber {

    // Current position in ms we last know we were on
    private long mCurrentPositionMs = -1;

    // Total duration in ms of this video
    private long mCurrentDurationMs = 0;

    // Position of the last ad set that was watched
    private long mLastWatchedAdPositionMs = -1;

    /**
     * Sentinel for "position not yet known"; the position field starts at this value.
     */
    private static final int INVALID_POSITION_MS = -1;

    @Nullable
    private Video mVideo;

    private final WatchlistAgent mWatchlistAgent;

    public DefaultVideoHistoryComponent(WatchlistAgent watchlistAgent) {
        mWatchlistAgent = watchlistAgent;
    }

    /**
     * Does nothing until setVideo() has been called. Progress is sent only when
     * shouldUpdateProgress() accepts the current values; otherwise it is just logged.
     */
    @Override
    public void updateHistory() {
        if (mVideo != null) {
            if (shouldUpdateProgress()) {
                mWatchlistAgent.updateVideoProgress(mVideo.getAssetId(), mCurrentPositionMs, mCurrentDurationMs, mLastWatchedAdPositionMs).subscribe();
            } else {
                Timber.w("[updateHistory] invalid updateHistory attempt; mCurrentPositionMs=%d  mCurrentDurationMs=%d", mCurrentPositionMs, mCurrentDurationMs);
            }
        }
    }

    /**
     * Subscribing is the only way this component learns position, duration and ad state. Without a
     * bus, updateHistory() never sees a known position and logs a warning.
     */
    @Override
    public void setEventBus(@NonNull EventBus bus) {
        bus.subscribe(this);
    }


    @Override
    public void setVideo(@NonNull Video video) {
        mVideo = video;
    }

    @Override
    public void onEvent(Event event) {
        // The case labels must match each event's type value. Each case casts after matching, so
        // a label paired with the wrong class would throw ClassCastException.
        switch (event.getEventType()) {
            // VideoProgressEvent
            case VideoProgressEvent.EVENT_TYPE:
                VideoProgressEvent progressEvent = (VideoProgressEvent) event;
                // Progress events replace both position and duration, including any duration set
                // by a duration-loaded event.
                mCurrentPositionMs = progressEvent.positionMs();
                mCurrentDurationMs = progressEvent.durationMs();
                break;

            // VideoDurationLoadedEvent
            case VideoDurationLoadedEvent.EVENT_TYPE:
                VideoDurationLoadedEvent durationLoadedEvent = (VideoDurationLoadedEvent) event;
                mCurrentDurationMs = durationLoadedEvent.getVideoDurationMs();
                break;

            // VideoStartRequestedEvent
            case VideoStartRequestedEvent.EVENT_TYPE:
                VideoStartRequestedEvent startRequestedEvent = (VideoStartRequestedEvent) event;
                // Seeds position and last-ad position from the start request, so a resumed video
                // reports its resume point before the first progress tick.
                mCurrentPositionMs = startRequestedEvent.startPositionMs();
                mLastWatchedAdPositionMs = startRequestedEvent.lastWatchedAdPositionMs();
                Timber.v("[onEvent VideoStartRequestedEvent] initial mCurrentPositionMs of %d and mLastWatchedAdPositionMs of %d", mCurrentPositionMs, mLastWatchedAdPositionMs);
                break;

            // VideoScrubEvent
            case VideoScrubEvent.EVENT_TYPE:
                onVideoScrubEvent((VideoScrubEvent) event);
                break;

            // AdSetStateEvent
            case AdSetStateEvent.EVENT_TYPE:
                onAdSetStateEvent((AdSetStateEvent) event);
                break;
        }
    }

    /**
     * Only the STOP state is handled. Intermediate scrub states leave the stored position alone
     * until the user lets go.
     */
    private void onVideoScrubEvent(@NonNull VideoScrubEvent event) {
        Timber.d("[onVideoScrubEvent] State: %s", event.getScrubState().name());
        switch (event.getScrubState()) {
            case STOP:
                mCurrentPositionMs = event.getPositionMs();
                // Keeps the last watched ad position from exceeding the current position after a
                // backward scrub. Example: ad at 300000 ms, scrub to 120000 ms, last ad becomes
                // 120000 ms. Forward scrubs leave it unchanged.
                if (mCurrentPositionMs < mLastWatchedAdPositionMs) {
                    mLastWatchedAdPositionMs = mCurrentPositionMs;
                    Timber.v("[onVideoScrubEvent] due to scrubbing backwards, mLastWatchedAdPositionMs has been updated to %d", mLastWatchedAdPositionMs);
                }
                break;
        }
    }

    private void onAdSetStateEvent(@NonNull AdSetStateEvent event) {
        switch (event.getAdSetState()) {
            case COMPLETED:
                // Only completed ad sets whose payload is AdSetInformation move the last watched
                // ad position. Other states and payloads are ignored.
                if (event.payloadIs(AdSetInformation.class)) {
                    mLastWatchedAdPositionMs = event.getPayload(AdSetInformation.class).positionMs();
                    Timber.v("[onAdSetStateEvent] COMPLETED: mLastWatchedAdPositionMs updated to %d", mLastWatchedAdPositionMs);
                }
                break;
        }
    }


    /**
     * Check whether its appropriate to update watch progress.
     * this validates the current position of the video is set and the total duration is known
     *
     * @return true if appropriate, false otherwise
     */
    private boolean shouldUpdateProgress() {
        // make sure the current position is set and the total duration is known
        if ((mCurrentPositionMs != INVALID_POSITION_MS && mCurrentDurationMs > 0) ||
                // also let through the case where both position and duration are still zero
                mCurrentPositionMs == 0 && mCurrentDurationMs == 0) {
            // Examples: position 5000, duration 60000 passes; position 0, duration 0 passes;
            // position -1, duration 60000 fails; position 5000, duration 0 fails.
            return true;
        } else {
            return false;
        }
    }
}
