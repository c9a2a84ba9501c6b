/*
 * Turns player callbacks into events published on the EventBus, using flags to track one-time and
 * paired transitions. Most callbacks publish one event directly. onPlayerStateChanged runs the
 * prepare, scrub, buffering and playback checks in that order, so a single state change can
 * publish several events. onScrub must be called before the state change that completes the seek,
 * and only the first duration reported is published.
 */
package com.torlator.awe.video.player.exo.player.reporter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.caption.CaptionListEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.events.video.VideoBufferingEvent;
import com.torlator.awe.video.events.video.VideoComponentPreparedEvent;
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent;
import com.torlator.awe.video.events.video.VideoErrorEvent;
import com.torlator.awe.video.events.video.VideoMetadataEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.events.video.VideoSeekCompleteEvent;
import com.torlator.awe.video.player.VideoPlayerException;
import com.torlator.awe.video.player.exo.player.listener.PlayerState;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

import timber.log.Timber;

/**
 * Observes various player status changes and emits corresponding Events.
 */
public class DefaultPlayerStatusReporter implements PlayerStatusReporter {
    @NonNull private final EventBus mEventBus;
    /**
     * Tells the first PLAYING state, which publishes STARTED, apart from later ones, which publish
     * RESUMED; nothing resets it.
     */
    private boolean mStartRequested = false;
    private boolean mScrubRequested = false;
    private boolean mBuffering = false;
    /**
     * Starts true and is cleared by the first PLAYING, PAUSED or BUFFERING state, so the prepared
     * event is published once.
     */
    private boolean mPreparing = true;
    private boolean mReportDuration = true;

    /**
     * Set by ENDED so that a later QUIT publishes nothing; nothing resets it.
     */
    private boolean contentEnded = false;

    /**
     * Meaningful only while mScrubRequested is true.
     */
    private long mScrubRequestedPosition;

    public DefaultPlayerStatusReporter(@NonNull EventBus eventBus) {
        mEventBus = eventBus;
    }

    @Override
    public void onScrub(long time) {
        // A second scrub before completion overwrites the position, so a single seek-complete
        // event carries the latest time.
        mScrubRequested = true;
        mScrubRequestedPosition = time;
    }

    @Override
    public void onDurationLoaded(long duration) {
        // Only the first call publishes: durations of 30000 then 31000 yield one event with 30000.
        if (mReportDuration) {
            mReportDuration = false;
            this.publish(new VideoDurationLoadedEvent(duration));
        }
    }

    @Override
    public void onProgress(long position, long bufferedPosition, long duration) {
        Timber.i("Progress : %s, Buffering : %s, Duration : %s", position, bufferedPosition, duration);
        this.publish(VideoProgressEvent.create(position, bufferedPosition, duration));
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        Timber.e(throwable, "[onError] Error!!!");
        this.publish(new VideoErrorEvent(new VideoPlayerException(throwable)));
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        Timber.d("[onMetadata] Metadata : %s", metadata);
        this.publish(VideoMetadataEvent.create(metadata));
    }

    @Override
    public void onCues(@NonNull List<Cue> cues) {
        this.publish(CaptionListEvent.create(cues));
    }

    @Override
    public void onBitrateChanged(long bitrate) {
        Timber.v("]onBitrateChanged] Bitrate: %s", bitrate);
    }

    @Override
    public void onPlayerStateChanged(@NonNull PlayerState playerState) {
        Timber.v("[onPlayerStateChanged] playerState : %s", playerState);


        // If the first state is BUFFERING, the prepared event and then the buffering-started event
        // are both published in this call.
        if (mPreparing) {
            this.handlePotentialPreparedEvent(playerState);
        }

        if (mScrubRequested) {
            this.handlePotentialScrubCompletion(playerState);
        }

        // We've started Buffering
        if (mBuffering) {
            // Buffering ends only on PLAYING or PAUSED; ENDED or QUIT leaves mBuffering set.
            this.handlePotentialBufferingFinishedEvent(playerState);
        } else if (playerState == PlayerState.BUFFERING) {
            mBuffering = true;
            this.publish(new VideoBufferingEvent(VideoBufferingEvent.BufferingState.STARTED));
        }

        // Video is playing
        if (playerState == PlayerState.PLAYING) {
            // Each PLAYING state publishes an event, so repeated PLAYING callbacks give repeated
            // RESUMED events.
            if (!mStartRequested) {
                mStartRequested = true;
                this.publish(new PlaybackStateEvent(PlaybackStateEvent.PlaybackState.STARTED));
            } else {
                this.publish(new PlaybackStateEvent(PlaybackStateEvent.PlaybackState.RESUMED));
            }
        }

        // Video is Paused
        if (playerState == PlayerState.PAUSED) {
            this.publish(new PlaybackStateEvent(PlaybackStateEvent.PlaybackState.PAUSED));
        }

        if (playerState == PlayerState.ENDED) {
            contentEnded = true;
            this.publish(new PlaybackStateEvent(PlaybackStateEvent.PlaybackState.FINISHED));
        }


        // Only a QUIT that arrives before any ENDED publishes QUIT.
        if (!contentEnded && playerState == PlayerState.QUIT) {
            this.publish(new PlaybackStateEvent(PlaybackStateEvent.PlaybackState.QUIT));
        }

    }

    private void handlePotentialPreparedEvent(@NonNull PlayerState playerState) {
        // Other states, such as ENDED or QUIT, do not mark the component prepared.
        if ((playerState == PlayerState.PLAYING || playerState == PlayerState.PAUSED
                || playerState == PlayerState.BUFFERING)) {
            mPreparing = false;
            this.publish(new VideoComponentPreparedEvent());
        }
    }

    private void handlePotentialBufferingFinishedEvent(@NonNull PlayerState playerState) {
        if (playerState == PlayerState.PLAYING || playerState == PlayerState.PAUSED) {
            mBuffering = false;
            this.publish(new VideoBufferingEvent(VideoBufferingEvent.BufferingState.FINISHED));
        }
    }

    private void handlePotentialScrubCompletion(@NonNull PlayerState playerState) {
        // Any PLAYING or PAUSED state after onScrub completes the seek, even with buffering in
        // between.
        if (playerState == PlayerState.PAUSED || playerState == PlayerState.PLAYING) {
            mScrubRequested = false;
            this.publish(new VideoSeekCompleteEvent(mScrubRequestedPosition));
        }
    }

    private void publish(@NonNull Event event) {
        this.mEventBus.publish(event);
    }
}
