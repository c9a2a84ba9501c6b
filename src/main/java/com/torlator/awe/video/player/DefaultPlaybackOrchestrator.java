package com.torlator.awe.video.player;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.ad.AdType;
import com.torlator.awe.video.ad.CuePoint;
import com.torlator.awe.video.ad.VideoAdManager;
import com.torlator.awe.video.ad.VideoSegment;
import com.torlator.awe.video.component.VideoAdComponent;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.ads.indie.AdStateEvent;
import com.torlator.awe.video.events.ads.set.AdSetRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.caption.CaptionListEvent;
import com.torlator.awe.video.events.cuepoint.CuePointPositionEvent;
import com.torlator.awe.video.events.endcard.EndCardTimerEvent;
import com.torlator.awe.video.events.handler.VideoPlaybackOrchestrator;
import com.torlator.awe.video.events.user.UserControlsClickEvent;
import com.torlator.awe.video.events.video.AllPlaybackComplete;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent;
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.events.video.VideoScrubEvent;
import com.torlator.awe.video.events.video.VideoSegmentEvent;
import com.torlator.awe.video.events.video.VideoSegmentsDefinedEvent;
import com.torlator.awe.video.events.video.VideoStartRequestedEvent;
import com.syladex.awe.android.util.Threads;
import com.syladex.awe.core.options.dev.DevOptions;
import com.google.common.collect.Lists;

import java.util.List;

import timber.log.Timber;

/**
 * VideoPlaybackOrchestrator created to handle events and implement or delegate logic required for playback.
 * <p>
 * All pertinent information for sizing/flow of a video / ad is obtained through events.
 * Logic for sequencing videos and ads is handled here along with managing state such as segments
 * information.
 * <p>
 */
public class DefaultPlaybackOrchestrator implements VideoPlaybackOrchestrator {

    /**
     * Main-thread handler. Mediator and ad component calls go through it, so they run on the main
     * thread in the order they were posted. A pause posted before a scrub always runs first.
     */
    private final Handler mHandler = Threads.newMainThreadHandler();
    /**
     * Filled only by computeVideoSegments. It stays empty until a cue point event arrives with a
     * known duration, and publishSegmentEvent drops segment events while it is empty.
     */
    private final List<VideoSegment> mVideoSegments = Lists.newArrayList();

    private final boolean mByPassAds;

    private final VideoAdManager mVideoAdManager;
    private final VideoAdComponent mVideoAdComponent;
    private final VideoPlayerMediator mVideoPlayerMediator;
    private final EventBus mEventBus;

    private long mTotalVideoDurationMs;
    private long mLastProgressPositionMs;
    /**
     * -1 until a start request, progress tick or scrub stop sets it. startPlayBack uses it as the
     * position to start or restart from.
     */
    private long mStartRequestedPositionMs = -1L;
    private long mLastWatchedAdPositionMs = -1L;
    private boolean mStartPaused;
    /**
     * Ensures the starting ad lookup runs once. An ad interruption clears it so the next
     * startPlayBack looks again.
     */
    private boolean mStartingAdChecked = false;
    /**
     * While the end card timer runs, FINISHED skips the post-roll. The timer stopping then plays
     * the post-roll instead.
     */
    private boolean mSuppressPostRoll = false;
    private boolean mVideoFinished = false;
    private boolean mAdInterrupted = false;
    private boolean mResumeFromScrub = false;
    private boolean mPlayAfterScrub = true;
    /**
     * Volatile so a write from one thread is seen by reads on another.
     */
    private volatile boolean mAdPlaying;
    private volatile boolean mPlayerFragmentPaused; // blocks video playback while the player is paused

    /* Remembers the state of the cuepoint / video for each flow to handle returns from ads. */
    private CuePoint mCuePoint = null;
    /**
     * Non-null only while an ad chosen by startPlayBack plays. After that ad,
     * resumePlaybackAfterAds calls playVideo to seek to the requested start instead of resuming in
     * place.
     */
    private CuePoint mStartingAd = null;

    /**
     * @param devOptions           DevOptions
     * @param videoAdManager       VideoAdManager
     * @param videoAdComponent     VideoAdComponent
     * @param videoPlayerMediator  the mediator interface for giving instruction to the view
     * @param eventBus             EventBus
     * @param startPaused          Determines if playback should start paused
     */
    public DefaultPlaybackOrchestrator(@NonNull DevOptions devOptions,
                                       @NonNull VideoAdManager videoAdManager,
                                       @NonNull VideoAdComponent videoAdComponent,
                                       @NonNull VideoPlayerMediator videoPlayerMediator,
                                       @NonNull EventBus eventBus,
                                       boolean startPaused) {
        mVideoAdManager = videoAdManager;
        mVideoAdComponent = videoAdComponent;
        mVideoPlayerMediator = videoPlayerMediator;
        mEventBus = eventBus;
        // Falls back to showing ads when the option is not set.
        mByPassAds = devOptions.getValueOr(DevOptions.VIDEO_BYPASS_ADS, false);
        mStartPaused = startPaused;
    }

    /*
        High level controller of all events. Events are delegated based on type.
        Each event captures information that is saved as instance variables, these
        variables are then passed on to other worker methods that actually initiate
        playing or pausing.

        Returns true to consume the events from parent processors.

        Takes into consideration of what delegation type will be needed, not every event from the eventbus
        will need to be handled.
     */
    @Override
    public boolean handleEvent(Event event) {

        // Lets keep that logcat clear of progress messages by not logging them
        if (event.getEventType() != VideoProgressEvent.EVENT_TYPE && event.getEventType() != CaptionListEvent.EVENT_TYPE) {
            Timber.d("[handleEvent] Event : %s", event.getClass().getSimpleName());
        }

        // Each case casts to a fixed event class, so a type id arriving with any other class
        // throws ClassCastException.
        switch (event.getEventType()) {
            // While mCuePoint is set, progress ticks are ignored and the tracked positions stay
            // frozen until the ad set completes. The mid-roll check then resumes from where it
            // stopped.
            case VideoProgressEvent.EVENT_TYPE:
                // Only check for cuepoint if no ad cuepoint is in progress
                if(mCuePoint == null) {
                    final VideoProgressEvent videoProgressEvt = (VideoProgressEvent) event;
                    final long newProgressPosition = videoProgressEvt.positionMs();
                    final CuePoint dueCuePoint = mVideoAdManager.getDueMidRollAd(mLastProgressPositionMs, newProgressPosition);
                    mLastProgressPositionMs = videoProgressEvt.positionMs();
                    // Tracks playback so a restart after an interrupted ad begins at the last seen
                    // position.
                    mStartRequestedPositionMs = mLastProgressPositionMs;
                    if(dueCuePoint != null) {
                        midRollPresent(dueCuePoint, mLastProgressPositionMs);
                    }
                }
                break;
            case VideoDurationLoadedEvent.EVENT_TYPE:
                final VideoDurationLoadedEvent videoDuration = (VideoDurationLoadedEvent)event;
                mTotalVideoDurationMs = videoDuration.getVideoDurationMs();
                break;
            case AdSetStateEvent.EVENT_TYPE:
                // Every ad sequence must be handled back when an ad set (PREROLL, MIDROLL, POSTROLL) is completed
                final AdSetStateEvent adSetEvent = (AdSetStateEvent)event;
                onAdSetStateEvent(adSetEvent);
                break;
            case AdStateEvent.EVENT_TYPE:
                final AdStateEvent adStateEvent = (AdStateEvent)event;
                onAdStateEvent(adStateEvent);
                break;
            case PlaybackStateEvent.EVENT_TYPE:
                final PlaybackStateEvent stateEvent = (PlaybackStateEvent)event;
                onPlaybackStateEvent(stateEvent);
                break;
            // Segments need the duration, so the duration event must come first. Otherwise
            // segments stay empty and no segment events are published.
            case CuePointPositionEvent.EVENT_TYPE:
                final CuePointPositionEvent cuePointPositionEvt = (CuePointPositionEvent)event;
                mVideoAdManager.setCuePointList(cuePointPositionEvt.getCuePointList());
                computeVideoSegments();
                startPlayBack();
                break;
            case VideoStartRequestedEvent.EVENT_TYPE:
                final VideoStartRequestedEvent startEvent = (VideoStartRequestedEvent)event;
                Timber.v("[handleEvent] Event : VideoStartRequestedEvent : mStartRequestedPositionMs old value=%d", mStartRequestedPositionMs);
                Timber.v("[handleEvent] Event : VideoStartRequestedEvent : mStartRequestedPositionMs new value=%d", startEvent.startPositionMs());
                mStartRequestedPositionMs = startEvent.startPositionMs();
                mLastWatchedAdPositionMs = ((VideoStartRequestedEvent) event).lastWatchedAdPositionMs();
                // The first progress tick searches for mid-rolls from the last watched ad position
                // rather than from 0.
                mLastProgressPositionMs = mLastWatchedAdPositionMs;
                Timber.v("[handleEvent] Event : VideoStartRequestedEvent : mLastWatchedAdPositionMs=%d", mLastWatchedAdPositionMs);
                break;
            // A running timer suppresses the post-roll. When it stops after the video finished,
            // the post-roll (or completion) happens now. When it stops earlier, suppression is
            // lifted.
            case EndCardTimerEvent.EVENT_TYPE:
                final EndCardTimerEvent endcardTimerEvt = (EndCardTimerEvent)event;
                if(endcardTimerEvt.isEndCardTimerRunning()) {
                    mSuppressPostRoll = true;
                } else {
                    if(mVideoFinished) {
                        CuePoint postRollAd = mVideoAdManager.getPostRollAd();
                        if(postRollAd != null) {
                            playAd(postRollAd, mVideoAdManager.getTotalSegments());
                        } else {
                            publishAllPlayBackComplete();
                        }
                    } else {
                        mSuppressPostRoll = false;
                    }
                }
                break;
            case UserControlsClickEvent.EVENT_TYPE:
                final UserControlsClickEvent userControlsClickEvent = (UserControlsClickEvent) event;
                onUserControlClickedEvent(userControlsClickEvent);
                break;
            case VideoPlayerActivityLifeCycleEvent.EVENT_TYPE :
                handleVideoPlayerActivityLifecycleEvent((VideoPlayerActivityLifeCycleEvent) event);
                break;
            case VideoScrubEvent.EVENT_TYPE :
                onVideoScrubEvent((VideoScrubEvent) event);
                break;
            case AdSetStartRequestedEvent.EVENT_TYPE :
                // Ad set start requested
                mAdPlaying = true;
                // Once any ad has started, the video after it plays instead of staying paused.
                mStartPaused = false;
                break;
        }
        // Every event is consumed, including types not handled here.
        return true;
    }

    private void onVideoScrubEvent(@NonNull VideoScrubEvent videoScrubEvt) {
        VideoScrubEvent.ScrubState scrubState = videoScrubEvt.getScrubState();
        Timber.d("[onVideoScrubEvent] Scrub state: %s", scrubState.name());
        switch (scrubState) {
            case STOP:
                final long newProgressPosition = videoScrubEvt.getPositionMs();
                // Searching from the last position to the scrub target means scrubbing past a cue
                // point plays that ad first.
                final CuePoint dueCuePoint = mVideoAdManager.getDueMidRollAd(mLastProgressPositionMs, newProgressPosition);

                mStartRequestedPositionMs = newProgressPosition;
                mLastProgressPositionMs = newProgressPosition;
                // Records whether the video was playing so the same state is restored after the
                // scrub or the ad.
                mPlayAfterScrub = mVideoPlayerMediator.isPlaying();

                if (dueCuePoint != null) {
                    // Makes resumePlaybackAfterAds seek to the scrub target instead of resuming at
                    // the old position.
                    mResumeFromScrub = true;
                    midRollPresent(dueCuePoint, newProgressPosition);
                } else {
                    scrubToPosition(newProgressPosition, mPlayAfterScrub);
                }
                break;
            default:
                break;
        }
    }

    private void onAdStateEvent(@NonNull AdStateEvent adStateEvent) {
        AdStateEvent.AdState adState = adStateEvent.getAdState();
        Timber.d("[onAdStateEvent] State: %s", adState.name());
        switch (adState) {
            case INTERRUPTED:
                mAdPlaying = false;
                // Cleared so a lifecycle RESUME re-runs startPlayBack and looks for the starting
                // ad again at mStartRequestedPositionMs.
                mStartingAdChecked = false;
                mAdInterrupted = true;
                break;
        }
    }

    private void midRollPresent(@NonNull final CuePoint cuePoint, final long cuePointPositionMs) {
        // Set before the posted pause so progress ticks stop checking for cue points at once.
        mCuePoint = cuePoint;
        pauseVideo(() -> {
            final int segmentIndex = mVideoAdManager.getSegmentIndex(cuePointPositionMs);
            // segment at index will now be current.
            final int previousIndex = Math.max(0, segmentIndex - 1);
            publishSegmentEvent(VideoSegmentEvent.SegmentState.COMPLETE, previousIndex);
            playAd(cuePoint, segmentIndex + 1);
        });
    }

    /**
     * Computes video segments from the total video duration and publishes them.
     */
    private void computeVideoSegments() {
        mVideoSegments.clear();

        // Leaves the list empty, so later segment events are dropped.
        if (mTotalVideoDurationMs <= 0) {
            // Lets log this but, this state should never get reached.
            Timber.w("Cannot compute video segments when duration is not defined, This state should never be reached.");
            return;
        }

        List<VideoSegment> createdSegments = mVideoAdManager.createVideoSegments(mTotalVideoDurationMs);
        mVideoSegments.addAll(createdSegments);
        if (mEventBus != null) {
            mEventBus.publish(VideoSegmentsDefinedEvent.create(createdSegments));
        }
    }

    private void pauseAdPlayback() {
        mHandler.post(mVideoAdComponent::pauseCurrentAd);
    }

    private void resumeAdPlayback() {
        mHandler.post(mVideoAdComponent::resumeCurrentAd);
    }

    private void scrubToPosition(long scrubToPositionMs, boolean play) {
        mHandler.post(() -> {
            // pauseVideo mutes, so any seek that resumes playback unmutes first.
            mVideoPlayerMediator.unmuteVideo();
            mVideoPlayerMediator.scrub(scrubToPositionMs, play);
        });
    }

    private void onUserControlClickedEvent(@NonNull UserControlsClickEvent userControlsClickEvent) {
        UserControlsClickEvent.ControlType userControlType = userControlsClickEvent.getType();
        Timber.d("[onUserControlClickedEvent] Control clicked : %s", userControlType.name());
        switch (userControlType) {
            case PAUSE:
                pauseVideo();
                break;
            case PLAY:
                // PLAY goes to the ad when one is playing, otherwise to the video.
                if (mAdPlaying) {
                    resumeAdPlayback();
                } else {
                    resumeVideo();
                }
                break;
        }
    }

    /**
     * Performs logic for handling state changes around ad finish events.
     *
     * @param adSetStateEvent ADSET Event
     */
    private void onAdSetStateEvent(@NonNull AdSetStateEvent adSetStateEvent) {

        final AdSetStateEvent.AdSetState adSetState = adSetStateEvent.getAdSetState();
        final AdType adSetType = adSetStateEvent.getAdType();

        Timber.d("[onAdSetStateEvent] State : %s", adSetState.name());

        // Only interested if a list of ads has finished from the manager. trigger playhead to
        // move beyond current position where the ad occurred.
        switch (adSetState) {
            // Other set states are ignored.
            case COMPLETED:
                mAdPlaying = false;

                // Handle ad state finished based on original type.
                switch (adSetType) {
                    case PREROLL:
                    case MIDROLL:
                        Timber.v("Ad finished. Resume video playback");
                        resumePlaybackAfterAds();
                        break;
                    case POSTROLL:
                        Timber.v("Postroll finished. All playback complete");
                        publishAllPlayBackComplete();
                        break;
                }

                // finished playing ad; flag it so that it cannot occur again
                if (mCuePoint != null) {
                    mVideoAdManager.addPlayedAd(mCuePoint);
                    mCuePoint = null;
                }
                break;
        }
    }

    private void resumePlaybackAfterAds() {
        // While the player fragment is paused, nothing is shown or played here.
        if (!mPlayerFragmentPaused) {
            showPlayer();
            // After a starting ad, the video has not been positioned yet. After a mid-roll, the
            // video is paused at the cue point.
            if (mStartingAd != null) {
                mStartingAd = null;
                playVideo();
            } else {
                int index = mVideoAdManager.getSegmentIndex(mLastProgressPositionMs);
                publishSegmentEvent(VideoSegmentEvent.SegmentState.START, index);
                if(mResumeFromScrub) {
                    mResumeFromScrub = false;
                    scrubToPosition(mStartRequestedPositionMs, mPlayAfterScrub);
                } else {
                    resumeVideo();
                }
            }
        }
    }

    private void onPlaybackStateEvent(@NonNull PlaybackStateEvent playbackStateEvent) {
        final PlaybackStateEvent.PlaybackState playbackState = playbackStateEvent.getPlaybackState();
        Timber.d("[onPlaybackStateEvent] State = %s", playbackState.name());

        switch (playbackState) {
            case FINISHED:
                hidePlayer();
                // Completes the last segment. The clamp keeps the index at 0 when no segments
                // exist.
                publishSegmentEvent(VideoSegmentEvent.SegmentState.COMPLETE, Math.max(0, mVideoSegments.size() - 1));

                mVideoFinished = true;
                if(!mSuppressPostRoll) {
                    CuePoint postRollAd = mVideoAdManager.getPostRollAd();
                    if(postRollAd != null) {
                        playAd(postRollAd, mVideoAdManager.getTotalSegments());
                    } else {
                        // Finished - as no postroll
                        publishAllPlayBackComplete();
                    }
                }
                break;
        }
    }

    private void startPlayBack() {
        if(!mStartingAdChecked) {
            mStartingAd = getStartingAd(mStartRequestedPositionMs);
            if(mStartingAd != null) {
                final int index = mVideoAdManager.getSegmentIndex(mStartRequestedPositionMs);
                // Same convention as midRollPresent: the ad gets the index after the segment
                // holding the start position.
                playAd(mStartingAd, index + 1);
                return;
            }
        }
        mStartingAd = null;
        playVideo();
    }

    /**
     * Shows the player and starts the video at the requested position.
     */
    private void playVideo() {
        if (!mPlayerFragmentPaused) {
            int index = mVideoAdManager.getSegmentIndex(mStartRequestedPositionMs);
            publishSegmentEvent(VideoSegmentEvent.SegmentState.START, index);
            showPlayer();
            // Starts paused only if startPaused was requested and no ad has started since.
            scrubToPosition(mStartRequestedPositionMs, ! mStartPaused);
        }
    }

    @Nullable
    private CuePoint getStartingAd(long startPosition) {
        Timber.v("[getStartingAd] startPosition=[%d]", startPosition);
        // Set before the lookup, so even a null result is not looked up again until an
        // interruption clears it.
        mStartingAdChecked = true;
        CuePoint startingMidRoll = mVideoAdManager.getDueMidRollAd(startPosition, mLastWatchedAdPositionMs);
        if(startingMidRoll != null) {
            Timber.v("[getStartingAd] found midroll to play between mLastWatchedAdPositionMs and startPosition");
            return startingMidRoll;
        }
        Timber.v("[getStartingAd] no midroll ad found");
        // The pre-roll plays only for a start at exactly 0. Any resume position skips it.
        if(startPosition == 0) {
            Timber.v("[getStartingAd] found preroll to play");
            return mVideoAdManager.getPreRollAd();
        } else {
            Timber.v("[getStartingAd] startposition is after video start; bypassing preroll ad");
            return null;
        }
    }

    /**
     * Look for pause and resume events
     *
     * @param lifecycleEvent the event to respond to
     */
    private void handleVideoPlayerActivityLifecycleEvent(@NonNull VideoPlayerActivityLifeCycleEvent lifecycleEvent) {
        VideoPlayerActivityLifeCycleEvent.LifeCycleType type = lifecycleEvent.getLifeCycleType();
        Timber.v("[handleVideoPlayerActivityLifecycleEvent] type : %s", type);

        switch (type) {
            case PAUSE:
                mPlayerFragmentPaused = true;
                // When the activity is only backgrounded, the ad or video is paused. When it is
                // finishing, the player quits.
                if (!lifecycleEvent.isFinishing()) {
                    if(mAdPlaying) {
                        pauseAdPlayback();
                    } else if(mVideoPlayerMediator.isPlaying()) {
                        pauseVideo();
                    }
                } else {
                    mHandler.post(mVideoPlayerMediator::quitVideo);
                }
                break;
            case RESUME :
                mPlayerFragmentPaused = false;
                // Only an interrupted ad restarts playback. A video paused by the lifecycle stays
                // paused until PLAY.
                if(mAdInterrupted) {
                    mAdInterrupted = false;
                    startPlayBack();
                }
        }
    }

    private void publishAllPlayBackComplete() {
        mEventBus.publish(new AllPlaybackComplete());
    }

    /*
        Publishes a segment event information. Segment information captured consists of
        state of the segment along with a list of all segments and the index in relation
        to the list where you can determine statistical information such as percentages.
     */
    private void publishSegmentEvent(@NonNull VideoSegmentEvent.SegmentState segmentState, int index) {
        Timber.d("[publishSegmentEvent] state : %s, Index : %s", segmentState.name(), index);

        // Segment events before segments are computed are dropped with a warning.
        if (mVideoSegments.isEmpty()) {
            Timber.w("video segments are not defined yet");
            return;
        }

        mEventBus.publish(VideoSegmentEvent.create(segmentState, mVideoSegments, index));
    }

    /*
        Plays the cuepoint ad. Remembers the cuepoint so it can be marked as played
        once the ad set completes.

        Playback is hidden while the ad is playing, requires the ad request to be on the main thread
        for view rendering.
     */
    private void playAd(@NonNull final CuePoint cuePoint, final int segmentIndex) {
        // Stored so progress ticks stop checking for cue points and set completion can mark this
        // cue point played.
        mCuePoint = cuePoint;

        // Hide the player component so the ad can be displayed on top of the player container.
        hidePlayer();

        Timber.v("[playAd]: TYPE: %s, CUEPOINT: %s", cuePoint.type().name(), cuePoint.positionMs());
        // Publish the ad requested event
        mEventBus.publish(new AdSetRequestedEvent(mCuePoint.type(), null));

        if (mByPassAds) {
            // Development option to completely bypass ads so we
            // can quickly get to the video resume logic.
            Timber.d("Bypass AD: %s", cuePoint.type());
            // Publishes a COMPLETED set state in place of the ad so the normal completion path
            // resumes playback.
            mEventBus.publish(new AdSetStateEvent(AdSetStateEvent.AdSetState.COMPLETED, cuePoint.type(), null));
        } else {
            // requestAd must run on the main thread. It is posted when called off it and called
            // directly when already on it.
            if (!Threads.isMainThread()) {
                mHandler.post(() -> {
                    mVideoAdComponent.requestAd(cuePoint, segmentIndex);
                });
            } else {
                mVideoAdComponent.requestAd(cuePoint, segmentIndex);
            }
        }
    }

    private void pauseVideo() {
        pauseVideo(null);
    }

    /**
     * Pause and mute the video if it is playing, then run the optional follow-up operation.
     */
    private void pauseVideo(@Nullable Runnable afterOp) {
        // The pause and afterOp run in one posted runnable, so afterOp always runs after the pause
        // on the main thread.
        mHandler.post(() -> {
            if (mVideoPlayerMediator.isPlaying()) {
                mVideoPlayerMediator.pause();
                mVideoPlayerMediator.muteVideo();
            }
            if(afterOp != null) {
                afterOp.run();
            }
        });
    }

    /*
        Resume the video playing, if the playback state is not playing.
        Some event flow scenarios call for being able to go directly to resume a video.
        An example of this is when returning from an ad.
     */
    private void resumeVideo() {
        mHandler.post(() -> {
            // Resuming a video that is already playing is skipped.
            if (!mVideoPlayerMediator.isPlaying()) { // Prevents attempting to resume if already playing
                mVideoPlayerMediator.unmuteVideo();
                mVideoPlayerMediator.resume();
            }
        });
    }

    private void hidePlayer() {
        // Hides immediately on the main thread so the ad view can appear over the player. Off the
        // main thread the hide is posted.
        if (!Threads.isMainThread()) {
            mHandler.post(mVideoPlayerMediator::hide);
        } else {
            mVideoPlayerMediator.hide();
        }
    }

    private void showPlayer() {
        // Always posted, so showing runs after any pause or seek already queued.
        mHandler.post(mVideoPlayerMediator::show);
    }
}
