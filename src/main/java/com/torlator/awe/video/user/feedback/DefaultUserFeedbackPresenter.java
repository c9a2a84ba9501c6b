/*
 * Turns video-player events from an EventBus into what the feedback overlay shows: a buffering
 * spinner, an error or completion message, a play button, or nothing. onPlayerCreated must run
 * first to store the mediator and subscribe. onEvent then updates ad flags from ad-set,
 * start-request, cue-point, ad-state and lifecycle events. It derives a State, either by asking
 * the mediator directly or through StateTranslator, and touches the view only when the
 * StateTracker accepts that state. While an ad set plays, every state but AD is ignored, and the
 * play button is withheld while mStartingWithAd is true. resumePlayback sends a PLAY click back
 * onto the same bus.
 */
package com.torlator.awe.video.user.feedback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.R;
import com.torlator.awe.video.ad.VideoAdManager;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.indie.AdStateEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.cuepoint.CuePointPositionEvent;
import com.torlator.awe.video.events.user.UserControlsClickEvent;
import com.torlator.awe.video.events.video.VideoBufferingEvent;
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.events.video.VideoStartRequestedEvent;
import com.torlator.awe.video.player.VideoPlayerMediator;
import com.torlator.awe.video.player.VideoPlayerPlaybackMode;
import com.torlator.awe.video.state.State;
import com.torlator.awe.video.state.StateTranslator;
import com.syladex.awe.android.util.StateTracker;

import timber.log.Timber;

public class DefaultUserFeedbackPresenter implements UserFeedbackPresenter, Subscriber {
    @NonNull
    private final Context mContext;
    @NonNull
    private final StateTranslator mStateTranslator;
    @NonNull
    private final VideoAdManager mVideoAdManager;

    /**
     * Receives each derived State; onEvent goes on to update the view only when onState returns
     * true.
     */
    private final StateTracker<State> mStateTracker = StateTracker.create();

    @Nullable
    private UserFeedbackView mUserFeedbackView;
    @Nullable
    private VideoPlayerMediator mVideoPlayerMediator;
    private EventBus mEventBus;
    /**
     * True between an ad set's STARTED and COMPLETED events; while set, onEvent ignores every
     * state but AD so the overlay does not cover the ad.
     */
    private volatile boolean mIsAdPlaying;

    /**
     * These values are used to help determine if we are about to start a linear video with an ad.
     * In that case, we do not want to display the play-button.
     */
    private volatile boolean mStartingWithAd = true;
    /**
     * Taken from the last VideoStartRequestedEvent and used on a CuePointPositionEvent to look up
     * a due mid-roll ad.
     */
    private long mStartPositionMs;
    /**
     * Also copied from the last VideoStartRequestedEvent, and passed with mStartPositionMs to
     * getDueMidRollAd.
     */
    private long mLastWatchedAdPositionMs;

    public DefaultUserFeedbackPresenter(@NonNull Context context, @NonNull StateTranslator stateTranslator, @NonNull VideoAdManager videoAdManager) {
        mContext = context;
        mStateTranslator = stateTranslator;
        mVideoAdManager = videoAdManager;
    }

    @Override
    public void attachView(@NonNull UserFeedbackView view) {
        mUserFeedbackView = view;
    }

    @Override
    public void detachView(@NonNull UserFeedbackView view) {
        // Clears the view whatever the argument; events that follow still feed the state tracker
        // but reach no view until attachView runs again.
        mUserFeedbackView = null;
    }

    @Override
    public void onPlayerCreated(@NonNull VideoPlayerMediator videoPlayerMediator, @NonNull EventBus eventBus) {
        mVideoPlayerMediator = videoPlayerMediator;
        mEventBus = eventBus;
        // mEventBus must be set here before onPlayerDestroyed runs, because that method calls
        // unsubscribe on it without a null check.
        mEventBus.subscribe(this);
    }

    @Override
    public void onPlayerDestroyed(@NonNull VideoPlayerMediator videoPlayerMediator, @NonNull EventBus eventBus) {
        mVideoPlayerMediator = null;
        // The bus reference is kept after unsubscribing, so resumePlayback can still publish onto
        // it.
        mEventBus.unsubscribe(this);
    }

    @Override
    public void resumePlayback() {
        // Does not touch the player directly; the PLAY click goes onto the bus, and it is dropped
        // if onPlayerCreated has not run yet.
        safelyPublishEvent(new UserControlsClickEvent(UserControlsClickEvent.ControlType.PLAY));
    }

    @Override
    public void onEvent(Event event) {
        // Separate ifs rather than else-if: every event, whatever its type, also falls through to
        // the state derivation below.
        if (event.getEventType() == AdSetStateEvent.EVENT_TYPE) {
            AdSetStateEvent adSetEvent = (AdSetStateEvent) event;
            if (adSetEvent.getAdSetState() == AdSetStateEvent.AdSetState.STARTED) {
                mIsAdPlaying = true;
            } else if (adSetEvent.getAdSetState() == AdSetStateEvent.AdSetState.COMPLETED) {
                mIsAdPlaying = false;
                // Once any ad set completes, a PAUSED state may show the play button again.
                mStartingWithAd = false;
            }
        }

        if (event.getEventType() == VideoStartRequestedEvent.EVENT_TYPE) {
            VideoStartRequestedEvent postMediaLoadedEvent = (VideoStartRequestedEvent) event;
            mStartPositionMs = postMediaLoadedEvent.startPositionMs();
            mLastWatchedAdPositionMs = postMediaLoadedEvent.lastWatchedAdPositionMs();
        }

        if (event.getEventType() == CuePointPositionEvent.EVENT_TYPE) {
            // Recomputes the flag only when there is no pre-roll or playback starts past 0. For
            // example, a start at 60000 ms with a non-null due mid-roll keeps the play button
            // hidden. With a pre-roll and a start at 0, the flag keeps its value.
            if (mVideoAdManager.getPreRollAd() == null || mStartPositionMs > 0) {
                mStartingWithAd = mVideoAdManager.getDueMidRollAd(mStartPositionMs, mLastWatchedAdPositionMs) != null;
            }
        }

        if (event.getEventType() == AdStateEvent.EVENT_TYPE) {
            AdStateEvent adStateEvent = (AdStateEvent) event;
            onAdStateEvent(adStateEvent.getAdState());
        }

        if (event.getEventType() == VideoPlayerActivityLifeCycleEvent.EVENT_TYPE) {
            onVideoPlayerActivityLifeCycle((VideoPlayerActivityLifeCycleEvent) event);
        }


        State state;
        // On finished buffering or on progress, ask the player directly whether it is playing
        if (isBufferingFinished(event) || event.getEventType() == VideoProgressEvent.EVENT_TYPE) {
            // With no mediator attached, these events always yield PAUSED.
            if (mVideoPlayerMediator != null && mVideoPlayerMediator.isPlaying()) {
                state = State.PLAYING;
            } else {
                state = State.PAUSED;
            }
            Timber.v("[onEvent] isBufferingFinished=%s event==VideoProgressEvent=%s  state=%s", isBufferingFinished(event), (event.getEventType() == VideoProgressEvent.EVENT_TYPE), state);
        } else {
            // The State here is mainly used to show the player's overlay view (e.g. the buffering spinner)
            state = mStateTranslator.translate(event);
        }

        // Unless the tracker accepts the new state, the view is left as it is.
        if (!mStateTracker.onState(state)) {
            return;
        }

        if (mUserFeedbackView != null) {
            Timber.v("[onEvent] user feedback presenter state changed to %s", state);
            // The tracker has already recorded this state even when the view update is skipped
            // here.
            if (mIsAdPlaying && state != State.AD) {
                Timber.v("[onEvent] bypass handling state change while an ad is playing");
                return;
            }
            switch (state) {
                case BUFFERING: {
                    mUserFeedbackView.showBuffering();
                    break;
                }
                case ERROR: {
                    mUserFeedbackView.showMessage(mContext.getString(R.string.player_error_general));
                    break;
                }
                case FINISHED: {
                    mUserFeedbackView.showMessage(mContext.getString(R.string.the_video_has_completed));
                    break;
                }
                case PAUSED: {
                    // While a start with an ad is expected, PAUSED shows nothing and leaves any
                    // earlier overlay in place.
                    if (!mStartingWithAd) {
                        mUserFeedbackView.showPlayButton();
                    }
                    break;
                }
                case PLAYING:
                case AD:
                    mUserFeedbackView.hide();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs before the state switch for the same event and only when a view is attached. PAUSE
     * shows the play button without the ad checks that onEvent applies.
     */
    private void onVideoPlayerActivityLifeCycle(@NonNull VideoPlayerActivityLifeCycleEvent event) {
        if (mUserFeedbackView != null) {
            switch (event.getLifeCycleType()) {
                case PAUSE:
                    mUserFeedbackView.showPlayButton();
                    break;
                case CREATED:
                    // Only LINEAR playback clears the flag on CREATED, and only if a view is
                    // attached. The case then falls into default, which just breaks.
                    if (mStartingWithAd && event.getVideoPlayerPlaybackMode() == VideoPlayerPlaybackMode.LINEAR) {
                        mStartingWithAd = false;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Hides the overlay when an ad starts, resumes or finishes buffering, regardless of the state
     * tracker; other ad states change nothing here.
     */
    private void onAdStateEvent(@NonNull AdStateEvent.AdState adState) {
        if (mUserFeedbackView != null) {
            switch (adState) {
                case STARTED:
                case RESUMED:
                case BUFFERING_COMPLETE:
                    mUserFeedbackView.hide();
                    break;
                default:
                    break;
            }
        }
    }

    private void safelyPublishEvent(@NonNull Event event) {
        if (mEventBus != null) {
            mEventBus.publish(event);
        }
    }

    private boolean isBufferingFinished(@NonNull Event event) {
        // The && short-circuits, so the cast runs only after the type check passes.
        return event.getEventType() == VideoBufferingEvent.EVENT_TYPE &&
                ((VideoBufferingEvent) event).getBufferingState() == VideoBufferingEvent.BufferingState.FINISHED;
    }

}
