/*
 * Shows an end card for the next video as playback nears its end and counts down to auto-playing
 * it. onActivityCreated takes the event bus and visibility controller from the host, subscribes,
 * and starts an Rx chain. That chain resolves the current video, fetches its autoplay successor
 * and fills the card. Progress, scrub, ad, error, orientation and control events then decide
 * whether the card is shown with a fresh or reused PausableCountdownTimer, hidden with the timer
 * paused, or dismissed with it destroyed. When the timer finishes, the StillWatchingController is
 * asked to check, and its listener either navigates to the next video or dismisses the card. The
 * bus is usable only from onActivityCreated until detach, or until the fetch fails or finds no
 * next video.
 */
package com.torlator.awe.video.onnext;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.analytics.event.GenericPageEvent;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.torlator.awe.ui.populator.OnNextVideoPopulator;
import com.torlator.awe.video.VideoPlayerHost;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.awe.video.controller.StillWatchingController;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.endcard.EndCardAvailableEvent;
import com.torlator.awe.video.events.endcard.EndCardTimerEvent;
import com.torlator.awe.video.events.endcard.OnNextVideoLaunchedEvent;
import com.torlator.awe.video.events.endcard.stillwatching.StillWatchingDialogEvent;
import com.torlator.awe.video.events.endcard.stillwatching.StillWatchingDialogShownEvent;
import com.torlator.awe.video.events.system.SystemOrientationChangeEvent;
import com.torlator.awe.video.events.user.UserControlsClickEvent;
import com.torlator.awe.video.events.video.VideoErrorEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.events.video.VideoScrubEvent;
import com.torlator.base.CoreFragment;
import com.torlator.rx.binder.InstanceResolverRxBinder;
import com.syladex.awe.android.util.Host;
import com.syladex.awe.atc.v5.legacy.fetcher.AutoplayFetcher;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.autoplay.OnNextVideo;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class OnNextVideoFragment extends CoreFragment implements OnNextVideoComponent, Subscriber {

    /**
     * Looks up the card's views once per inflated layout; the thumbnail container and play button
     * are null-checked before use because findViewById returns null for an id the layout lacks.
     */
    public static class OnNextVideoHolder {
        public final TextView header;
        public final TextView countdownMessage;

        public final ImageView image;
        public final View thumbnailContainer;
        public final ImageView playButton;

        public final TextView showTitle;
        public final TextView title;

        public final TextView airDateRatingDuration;

        public OnNextVideoHolder(@NonNull View view) {
            header = (TextView) view.findViewById(R.id.awe_onnextvideo_onnexttitle);
            countdownMessage = (TextView) view.findViewById(R.id.awe_onnextvideo_countdownmessage);

            image = (ImageView) view.findViewById(R.id.awe_onnextvideo_image);
            thumbnailContainer = view.findViewById(R.id.awe_onnextvideo_thumbnailcontainer);
            playButton = (ImageView) view.findViewById(R.id.awe_onnextvideo_thumbnailimage);

            showTitle = (TextView) view.findViewById(R.id.awe_onnextvideo_parenttitle);
            title = (TextView) view.findViewById(R.id.awe_onnextvideo_title);

            airDateRatingDuration = (TextView) view.findViewById(R.id.awe_onnextvideo_airdateratingduration);
        }
    }

    /**
     * Bundle key that carries isStillWatchingDialogShown across recreation; it is written in
     * onSaveInstanceState and read back in onCreate.
     */
    private static final String ARG_IS_STILL_WATCHING_DIALOG_SHOWN = "is_still_watching_dialog_shown";

    private DevOptions mDevOptions;
    private AutoplayFetcher mAutoplayFetcher;

    private ComponentVisibilityController mVisibilityController;
    private VideoPlayerHost mVideoPlayerHost;
    /**
     * Set by the Rx chain when the host resolves the video; while it is null, onScrubStop cannot
     * take its rewind branch.
     */
    @Nullable
    private Video mCurrentlyPlayingVideo;

    private EventBus mEventBus;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private OnNextVideoHolder mOnNextVideoHolder;

    /**
     * Whether an ad is playing. Set when an ad starts and cleared when the ad set completes.
     */
    private volatile boolean mAdPlaying;
    /**
     * Null until the autoplay fetch succeeds, and stays null when there is no next video; every
     * show and play path returns early on null.
     */
    @Nullable
    private OnNextVideo mOnNextVideo;

    /**
     * Latch that stops repeated progress updates from recreating the timer on every tick; only a
     * scrub back before the lead time clears it.
     */
    private boolean mEndCardHasShown = false;

    // populator
    private OnNextVideoPopulator mOnNextVideoPopulator;

    // timer
    @Nullable
    private PausableCountdownTimer mPausableCountdownTimer;
    /**
     * Set in onPause only when the timer was running, so onResume restarts just a timer that the
     * pause itself stopped.
     */
    private boolean mShouldRestartCountdownTimer;

    private StillWatchingController mStillWatchingController;
    /**
     * True once the still-watching dialog has appeared; it makes onResume jump straight to the
     * next video and is cleared when the user stops watching.
     */
    private boolean isStillWatchingDialogShown = false;

    private NavigationAgent mNavigationAgent;
    private WatchlistAgent mWatchlistAgent;

    private TintHelper mTintHelper;

    private ApplicationAnalyticsEventBus mApplicationAnalyticsEventBus;

    /**
     * Receives the StillWatchingController's outcome and turns it into either playing the next
     * video or dismissing the card.
     */
    private final StillWatchingController.StillWatchingResponseListener mStillWatchingResponseListener = new StillWatchingController.StillWatchingResponseListener() {
        @Override
        public void onStillWatchingDialogShown() {
            isStillWatchingDialogShown = true;
            safelyPublishEvent(new StillWatchingDialogShownEvent());
        }

        @Override
        public void onContinueWatching(boolean userSelected) {
            // Only an explicit user choice publishes a StillWatchingDialogEvent; the playback
            // decision is the same either way.
            if (userSelected) {
                safelyPublishEvent(StillWatchingDialogEvent.create(StillWatchingDialogEvent.UserSelection.CONTINUE_WATCHING));
            }
            // User is continuing to watch stream and allow auto play
            playOnNextVideo();
        }

        @Override
        public void onStopWatching(boolean userSelected) {
            if (userSelected) {
                safelyPublishEvent(StillWatchingDialogEvent.create(StillWatchingDialogEvent.UserSelection.STOP_WATCHING));
            }
            // user is not interested in watching more video, continue to enjoy video player
            isStillWatchingDialogShown = false;
            // Clearing the flag first keeps a later onResume from auto-playing; dismissal destroys
            // the timer and hides the card.
            dismissEndCard();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All collaborators come from the shared IoC container, so they are ready before any view
        // or event callback runs.
        IocContainer container = IocContainerManager.getInstance().getIocContainer();
        mDevOptions = container.get(DevOptions.class);
        mAutoplayFetcher = container.get(AutoplayFetcher.class);
        mNavigationAgent = container.get(NavigationAgent.class);

        mWatchlistAgent = container.get(WatchlistAgent.class);

        mTintHelper = container.get(TintHelper.class);

        mOnNextVideoPopulator = container.get(OnNextVideoPopulator.class);
        mStillWatchingController = container.get(StillWatchingController.class);
        // The listener and fragment manager set here are cleared again in onDestroy, so the
        // controller keeps no reference to a destroyed fragment.
        mStillWatchingController.setListener(mStillWatchingResponseListener);
        mStillWatchingController.setFragmentManager(getFragmentManager());

        mApplicationAnalyticsEventBus = container.get(ApplicationAnalyticsEventBus.class);

        // False on a first creation; after recreation it takes the saved value.
        isStillWatchingDialogShown = savedInstanceState != null && savedInstanceState.getBoolean(ARG_IS_STILL_WATCHING_DIALOG_SHOWN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A timer that was already paused when onPause ran, for example by an ad or hideEndCard,
        // stays paused here.
        if (mPausableCountdownTimer != null && mShouldRestartCountdownTimer) {
            mPausableCountdownTimer.start();
            mShouldRestartCountdownTimer = false;
        }

        // If the still-watching dialog was shown before the pause or recreation, the user is taken
        // on to the next video.
        if (isStillWatchingDialogShown) {
            playOnNextVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPausableCountdownTimer != null) {
            // Remember whether the timer was running so onResume() can restart it.
            mShouldRestartCountdownTimer = !mPausableCountdownTimer.isPaused();
            mPausableCountdownTimer.pause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_IS_STILL_WATCHING_DIALOG_SHOWN, isStillWatchingDialogShown);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // CompositeDisposable.clear disposes the pending fetch, so its callbacks cannot touch a
        // destroyed view; the container stays usable for a later getNextAsset.
        mDisposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mStillWatchingController.setListener(null);
        mStillWatchingController.setFragmentManager(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tapping anywhere on the card's background dismisses it, while the thumbnail click below
        // plays the next video instead.
        View view = inflater.inflate(R.layout.awe_frag_onnext_video, container, false);

        // When the end card fragment is clicked the fragment should dismiss itself
        view.setOnClickListener(v -> dismissEndCard());

        mOnNextVideoHolder = new OnNextVideoHolder(view);
        if (mOnNextVideoHolder.thumbnailContainer != null) {
            mOnNextVideoHolder.thumbnailContainer.setOnClickListener(v -> playOnNextVideo());
        }
        if (mOnNextVideoHolder.playButton != null) {
            // The play icon is tinted through TintHelper rather than used straight from resources.
            mOnNextVideoHolder.playButton.setImageDrawable(mTintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_invideo_play_normal));
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be available here because it supplies the event bus, the visibility
        // controller and the current video.
        mVideoPlayerHost = Host.get(VideoPlayerHost.class, requireActivity(), getParentFragment());

        mEventBus = mVideoPlayerHost.provideEventBus();
        // Events arrive only after this subscription, which detachFromEventBus undoes.
        mEventBus.subscribe(this);

        mVisibilityController = mVideoPlayerHost.getComponentVisibilityController();

        // Only start the StillWatchingCheckTimer if OnNextVideo screen was not launched automatically (Auto Play).
        if (!mVideoPlayerHost.isLaunchedByAutoPlay()) {
            mStillWatchingController.handleUserActivity();
        }
        // The fetch starts after the bus is set, so the EndCardAvailableEvent published on success
        // is not dropped.
        getNextAsset();
    }

    private void getNextAsset() {
        // Resolves the current video from the host and remembers it, then fetches the autoplay
        // successor by its asset id. The result is delivered on the main thread because
        // updateLayout touches views.
        Disposable disposable = InstanceResolverRxBinder.resolve(mVideoPlayerHost, Video.class)
                .doOnSuccess(currentVideo -> mCurrentlyPlayingVideo = currentVideo)
                .flatMap(
                        video -> mAutoplayFetcher.autoplay(video.getAssetId())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextVideo -> {
                    mOnNextVideo = onNextVideo;
                    // With no next video the fragment stops listening to the bus, so no end-card
                    // logic runs for this playback.
                    if (mOnNextVideo != null) {
                        updateLayout();
                        safelyPublishEvent(new EndCardAvailableEvent());
                    } else {
                        detachFromEventBus();
                    }
                }, throwable -> {
                    // Errors are logged and handled the same as having no next video.
                    Timber.d(throwable);
                    detachFromEventBus();
                });

        // Clear out old if any and add new
        mDisposables.clear();
        mDisposables.add(disposable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Destroying the timer stops it from ticking or finishing after the fragment leaves its
        // activity.
        if (mPausableCountdownTimer != null) {
            mPausableCountdownTimer.destroy();
        }
        detachFromEventBus();
    }

    private void detachFromEventBus() {
        if (mEventBus != null) {
            mEventBus.unsubscribe(this);
        }
        // Nulling the field makes safelyPublishEvent log and drop any later event.
        mEventBus = null;
    }

    /**
     * Specifies what should happen when event occurs
     */
    @Override
    public void onEvent(Event event) {
        // Dispatches on the event-type constant and casts to the matching class; any other type is
        // ignored.
        switch (event.getEventType()) {
            case AdSetStateEvent.EVENT_TYPE:
                AdSetStateEvent adSetStateEvent = (AdSetStateEvent) event;
                onAdSetStateEvent(adSetStateEvent.getAdSetState());
                break;
            // Setting mAdPlaying keeps onVideoProgressUpdate from showing the card during the ad.
            // The card is hidden rather than dismissed, so the paused timer can resume when the ad
            // set completes.
            case AdSetStartRequestedEvent.EVENT_TYPE:
                // ad set start requested
                mAdPlaying = true;
                hideEndCard();
                break;
            case VideoProgressEvent.EVENT_TYPE:
                VideoProgressEvent progressEvent = (VideoProgressEvent) event;
                onVideoProgressUpdate(progressEvent.positionMs(), progressEvent.durationMs());
                break;
            case VideoScrubEvent.EVENT_TYPE:
                VideoScrubEvent scrubEvent = (VideoScrubEvent) event;
                onVideoScrubEvent(scrubEvent);
                break;
            case UserControlsClickEvent.EVENT_TYPE:
                UserControlsClickEvent clickEvent = (UserControlsClickEvent) event;
                onUserControlClickedEvent(clickEvent.getType());
                break;
            case SystemOrientationChangeEvent.EVENT_TYPE:
                // orientation change, counted as user activity
                mStillWatchingController.handleUserActivity();
                break;
            case VideoErrorEvent.EVENT_TYPE:
                // A playback error hides the card and pauses its timer without destroying it.
                hideEndCard();
                break;
            default:
                break;
        }
    }

    private void onUserControlClickedEvent(UserControlsClickEvent.ControlType type) {
        Timber.d("[onUserControlClickedEvent] Control clicked : %s", type.name());
        // Only the ON_NEXT control acts here; it plays the next video immediately instead of
        // waiting for the countdown.
        switch (type) {
            case ON_NEXT:
                playOnNextVideo();
                break;
            default:
                break;
        }
    }

    private void onAdSetStateEvent(@NonNull AdSetStateEvent.AdSetState adSetState) {
        switch (adSetState) {
            case COMPLETED:
                // Only a timer that exists and is paused is restarted. No timer means the card
                // never showed, and a running timer needs nothing.
                mAdPlaying = false;
                if (mPausableCountdownTimer != null && mPausableCountdownTimer.isPaused()) {
                    // Ad completed, reshow end card if timer is active
                    showEndCard();
                }
                break;
            default:
                break;
        }
    }

    private void onVideoScrubEvent(@NonNull VideoScrubEvent scrubEvent) {
        // Intermediate scrub positions are ignored; only the final STOP position is evaluated.
        switch (scrubEvent.getScrubState()) {
            case STOP:
                onScrubStop(scrubEvent.getPositionMs(), scrubEvent.getDurationMs());
                break;
            default:
                break;
        }
    }

    /**
     * When the scrub ends at or past the duration, the card shows with a fresh timer for the gap
     * time alone. When it ends before the lead window, the card becomes eligible again: for a
     * 600000 ms video with a 20000 ms lead time, any position below 580000 qualifies. Positions
     * inside the lead window but short of the end change nothing.
     */
    private void onScrubStop(long positionMs, long durationMs) {
        if (mOnNextVideo == null) {
            // no end card to display
            return;
        }
        // The dev override replaces the lead time with a value in seconds, for example 15 becomes
        // 15000 ms.
        long leadTime = mOnNextVideo.getLeadTimeMillis();
        // Override for onNextLead time value
        if (mDevOptions.getValueOr(DevOptions.VIDEO_OVERRIDE_LEADTIME, false)) {
            // 1000 in order to convert lead time value from seconds to millisecond
            leadTime = mDevOptions.getValueOr(DevOptions.VIDEO_LEADTIME_VALUE, 0) * 1000;
        }

        // if scrubbed to the end of the video, show the end card for the gap time
        if (positionMs >= durationMs) {
            long gapTime = mOnNextVideo.getGapTimeMillis();

            // Override for gap time value
            if (mDevOptions.getValueOr(DevOptions.VIDEO_OVERRIDE_GAPTIME, false)) {
                // 1000 in order to convert gap time value from seconds to millisecond
                gapTime = mDevOptions.getValueOr(DevOptions.VIDEO_GAPTIME_VALUE, 0) * 1000;
            }

            showEndCard(gapTime);
        } else if (mCurrentlyPlayingVideo != null && positionMs < (mCurrentlyPlayingVideo.getTotalDurationMs() - leadTime)) {
            // If user scrubbed back before the lead time then end card is valid to show again
            if (mPausableCountdownTimer != null) {
                // A timer exists only if the card was shown, so this dismisses and publishes
                // EndCardTimerEvent(false) only in that case.
                dismissEndCard();
            }
            // Resetting the latch lets the next progress update inside the lead window show the
            // card again.
            mEndCardHasShown = false;
            safelyPublishEvent(new EndCardAvailableEvent());
        }
        // else no action is need
    }

    /**
     * show the end card
     *
     * @param gapTime time duration for end card display
     */
    private void showEndCard(long gapTime) {
        Timber.d("[showEndCard] duration = %s", gapTime);
        // Shows the card through the host's visibility controller. createTimer replaces any
        // previous timer, so the countdown restarts from gapTime.
        mVisibilityController.showComponent(this);
        createTimer(gapTime);
        if (mPausableCountdownTimer != null) {
            mPausableCountdownTimer.start();
        }
        mEndCardHasShown = true;
    }

    /**
     * show the end card (use existing timer)
     */
    private void showEndCard() {
        // Reuses the timer that hideEndCard paused and starts it again; this is the path taken
        // when an ad set completes.
        mVisibilityController.showComponent(this);
        if (mPausableCountdownTimer != null) {
            mPausableCountdownTimer.start();
        }
        mEndCardHasShown = true;
    }

    /**
     * Hide the end card
     */
    private void hideEndCard() {
        // Hiding only pauses the timer and publishes nothing, so the card can return with the same
        // countdown; dismissEndCard is the final form.
        if (mPausableCountdownTimer != null) {
            mPausableCountdownTimer.pause();
        }
        mVisibilityController.hideComponent(this);
    }

    /**
     * Hide and dismiss the end card
     */
    private void dismissEndCard() {
        // Destroys the timer and tells bus listeners the end-card timer has stopped before hiding
        // the card.
        if (mPausableCountdownTimer != null) {
            mPausableCountdownTimer.destroy();
        }
        safelyPublishEvent(new EndCardTimerEvent(false));
        mVisibilityController.hideComponent(this);
    }

    /**
     * On VideoProgressEvent, detects if the lead time has been reached
     * and if so, show the End card. Otherwise, just ignore.
     */
    private void onVideoProgressUpdate(long currentMs, long maxPositionMs) {
        // A zero duration is taken as a player reset, so the card is hidden and its timer paused.
        if (0 == maxPositionMs) {
            // on reset() of player, hide end card
            hideEndCard();
            return;
        }

        long remainingTime = maxPositionMs - currentMs;
        // A negative position, or a position past the duration, gives invalid arguments and the
        // update is ignored.
        boolean validPositionArgs = currentMs >= 0 && remainingTime >= 0;

        if (mOnNextVideo == null || !validPositionArgs) {
            // Ignore progress update b/c on next media was not provided
            return;
        }

        // if end card never shown, check if end card should show
        if (!mEndCardHasShown && !mAdPlaying) {
            long leadTime = mOnNextVideo.getLeadTimeMillis();
            // Override for onNextLead time value
            if (mDevOptions.getValueOr(DevOptions.VIDEO_OVERRIDE_LEADTIME, false)) {
                // 1000 in order to convert lead time value from seconds to millisecond
                leadTime = mDevOptions.getValueOr(DevOptions.VIDEO_LEADTIME_VALUE, 0) * 1000;
                Timber.v("[onVideoProgressUpdate] override lead time to: %d", leadTime);
            }

            long gapTime = mOnNextVideo.getGapTimeMillis();
            // Override for gap time value
            if (mDevOptions.getValueOr(DevOptions.VIDEO_OVERRIDE_GAPTIME, false)) {
                // 1000 in order to convert gap time value from seconds to millisecond
                gapTime = mDevOptions.getValueOr(DevOptions.VIDEO_GAPTIME_VALUE, 0) * 1000;
                Timber.v("[onVideoProgressUpdate] override gap time to: %d", gapTime);
            }

            // For example, a 600000 ms duration at 585000 ms leaves 15000 ms. With a 20000 ms lead
            // time the card shows, and with a 5000 ms gap the timer runs 20000 ms, reaching zero
            // one gap after the content ends.
            if (remainingTime <= leadTime) {
                Timber.d("[onVideoProgressUpdate] showing end card and starting timer");
                // count down the remaining content time plus the gap time
                showEndCard(remainingTime + gapTime);
            }
        }
    }

    /**
     * Each fresh timer publishes a timer-start event and an analytics page view. The previous
     * timer is destroyed first, so only one counts down, ticking every 1000 ms.
     */
    private void createTimer(long durationMs) {
        // update event bus for timer event
        safelyPublishEvent(new EndCardTimerEvent(true));
        publishEndCardPageEvent();

        if (mPausableCountdownTimer != null) {
            mPausableCountdownTimer.destroy();
        }
        mPausableCountdownTimer = new PausableCountdownTimer(durationMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Generating the strings requires a context, make sure its actually there else nothing to do.
                if (isAdded()) {
                    // Integer division truncates, so 4999 ms shows as 4 seconds; the count also
                    // picks the plural form of the message.
                    int secondsUntilFinished = (int) (millisUntilFinished / 1000);
                    String message = getResources().getQuantityString(
                            R.plurals.onnext_video_timer_countdown, secondsUntilFinished, secondsUntilFinished);
                    Timber.d("[startTimer.onTick] count down message = %s", message);

                    mOnNextVideoHolder.countdownMessage.setText(message);
                }
            }

            @Override
            public void onFinish() {
                // there are no more user interaction, active display "Still Watching?" popup
                Timber.d("[startTimer.onFinish] count down timer finishes");
                // onFinish does not navigate itself; the next video plays only through the
                // listener's onContinueWatching.
                mStillWatchingController.handleStillWatchingCheckRequest();
            }
        };
    }

    /**
     * call after auto play timer elapsed, this method handle navigation to onnext video
     */
    private void playOnNextVideo() {
        if (mOnNextVideo == null) {
            // there are no more video to be played
            return;
        }

        // Delete the viewing progress of the video that was about to play
        //noinspection ResultOfMethodCallIgnored
        mWatchlistAgent.deleteVideoProgress(mOnNextVideo.getVideo().getAssetId()).subscribe();

        mNavigationAgent.navigate(new VodNavigationAction(requireActivity(), mOnNextVideo.getVideo().getAssetId(), true));
        // Bus listeners learn of the launch only after navigation has been requested.
        safelyPublishEvent(new OnNextVideoLaunchedEvent());
    }

    /**
     * All of this fragment's publishing goes through here, so events before onActivityCreated or
     * after detach are logged and dropped, never thrown.
     */
    private void safelyPublishEvent(@NonNull Event event) {
        if (mEventBus != null) {
            mEventBus.publish(event);
        } else {
            Timber.w("[safelyPublishEvent] try to publish event when event bus is null, event: %s", event);
        }
    }

    private void publishEndCardPageEvent() {
        // Analytics go to the application-wide analytics bus, not the player's event bus.
        mApplicationAnalyticsEventBus.post(new GenericPageEvent("END_CARD"));
    }

    @UiThread
    private void updateLayout() {
        // Returns without populating when there is no next video or no inflated view holder yet.
        if (mOnNextVideo == null || mOnNextVideoHolder == null) {
            return;
        }

        mOnNextVideoPopulator.populate(mOnNextVideo, mOnNextVideoHolder);
    }

}
