/*
 * Shows TV rating badges over a video player, driven by events from the player's event bus. Video
 * metadata supplies the large and medium rating images, which are loaded with Glide. The rating
 * policy list supplies up to three presenters: start, beginning of chapter and on hour. Each
 * accepted progress update picks the highest-precedence rating due at that position, after
 * dropping stale updates that arrive before a requested start or seek position. Ad set events hide
 * the component when a set is requested and queue the chapter rating when a set that actually
 * started completes. onActivityCreated must run before onStart, because onStart uses the host
 * obtained there.
 */
package com.torlator.awe.video.tvratings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.torlator.awe.video.VideoPlayerHost;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.set.AdSetRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.events.video.VideoScrubEvent;
import com.torlator.awe.video.events.video.VideoSeekCompleteEvent;
import com.torlator.awe.video.events.video.VideoStartRequestedEvent;
import com.torlator.awe.video.instanceprovider.InstanceProvider;
import com.torlator.base.CoreFragment;
import com.syladex.awe.android.util.Host;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.config.PolicyType;
import com.syladex.awe.atc.v5.legacy.model.config.RatingImage;
import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicy;
import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicyList;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@SuppressWarnings("checkstyle:StringFormatInTimber")
public class TvRatingsFragment extends CoreFragment implements Subscriber, TvRatingsComponent {

    /**
     * Sentinel for the start and seek positions. With the start position left at -1, any positive
     * progress position passes the start-position check at once.
     */
    private static final long INVALID_VIDEO_POSITION = -1;

    private VideoPlayerHost mVideoPlayerHost;
    private ComponentVisibilityController mVisibilityController;
    private EventBus mEventBus;
    private ImageView mLargeImage;
    private ImageView mSmallImage;

    /**
     * Video callbacks only load the rating images; a failure is logged and leaves both image views
     * as inflated.
     */
    private InstanceProvider.InstanceProviderListener<Video> mVideoInstanceProviderListener = new InstanceProvider.InstanceProviderListener<Video>() {
        @Override
        public void onInstanceLoaded(Video item) {
            onVideoLoaded(item);
        }

        @Override
        public void onFailed() {
            Timber.w("[onDeliveryFailed] for Video");
        }
    };

    /**
     * Builds the presenters, which wrap the image views. It therefore relies on onCreateView
     * having run before onStart issues the request.
     */
    private InstanceProvider.InstanceProviderListener<TvRatingPolicyList> mRatingsListProviderListener = new InstanceProvider.InstanceProviderListener<TvRatingPolicyList>() {
        @Override
        public void onInstanceLoaded(TvRatingPolicyList item) {
            Timber.d("[mRatingsListProviderListener.onInstanceLoaded] size: %s", item.size());
            createRatingPolicies(item);
        }

        @Override
        public void onFailed() {
            Timber.w("[onDeliveryFailed] for TvRatingPolicyList");
        }
    };

    private enum ImageSize {
        LARGE,
        MEDIUM
    }

    /**
     * Each presenter stays null when the list has no policy of its type. A later policy of the
     * same type replaces an earlier one.
     */
    private TvRatingPresenter mStartRating;
    private TvRatingPresenter mOnHourRating;
    private TvRatingPresenter mBeginningOfChapterRating;

    /**
     * Null whenever no rating is on screen; stopCurrentRating and startRating are the only places
     * that change it.
     */
    private TvRatingPresenter mCurrentlyDisplayingRating;

    // TODO: This is used across multiple calls and persists between calls, do we really need to use instance variable here?
    private long mRemainderDurationMs;

    // States for showing the first rating
    private boolean mHasShownInitialRating = false;

    // Set when an ad set has completed; the beginning of chapter rating is shown on the next progress update.
    private boolean mChapterHasRecentlyStarted = false;

    // Progress updates before the requested start position are ignored until a valid position arrives.
    private boolean mShouldCheckVideoStartPosition = true;

    //Tracking a video start from position
    private long mVideoStartsFromMs = INVALID_VIDEO_POSITION;

    // Progress updates before the seek complete position are ignored until a valid position arrives.
    private boolean mShouldCheckVideoSeekPosition = false;

    // Store video position after video seek complete event to check against video progress update.
    private long mVideoSeekCompletePositionMs = INVALID_VIDEO_POSITION;

    // Boolean tracks if ad set is requested to ignore ad started event when ad is not requested.
    private boolean mAdSetRequested = false;

    // Boolean tracks if ad started to ignore ad set completed event when ad did not start.
    private boolean mAdStarted = false;

    /**
     * Hour numbers already announced. The shown code never clears this set, so seeking back over
     * an hour mark does not announce that hour again.
     */
    private Set<Long> mReachedMarksList = new HashSet<>();

    @SuppressWarnings("AccessStaticViaInstance")
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.awe_frag_ratings, container, false);
        mLargeImage = view.findViewById(R.id.awe_player_ratinglarge);
        mSmallImage = view.findViewById(R.id.awe_player_ratingsmall);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host supplies both the visibility controller and the event bus. Subscribing here
        // means no events are handled before the activity exists.
        mVideoPlayerHost = Host.get(VideoPlayerHost.class, requireActivity(), getParentFragment());
        mVisibilityController = mVideoPlayerHost.getComponentVisibilityController();
        mEventBus = mVideoPlayerHost.provideEventBus();
        mEventBus.subscribe(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onActivityCreated never having run. Nulling the field makes a second call
        // harmless.
        if (mEventBus != null) {
            mEventBus.unsubscribe(this);
            mEventBus = null;
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getEventType()) {
            case AdSetStateEvent.EVENT_TYPE:
                onAdSetStateEvent(((AdSetStateEvent) event).getAdSetState());
                break;
            case VideoProgressEvent.EVENT_TYPE:
                onVideoProgressUpdate(((VideoProgressEvent) event).positionMs());
                break;
            case VideoStartRequestedEvent.EVENT_TYPE:
                // Only consulted while mShouldCheckVideoStartPosition is true. That flag starts
                // true and is cleared by the first accepted progress update, so later start
                // requests are recorded but not checked.
                mVideoStartsFromMs = ((VideoStartRequestedEvent) event).startPositionMs();
                break;
            case VideoSeekCompleteEvent.EVENT_TYPE:
                // The flag is armed before the position is stored, so the next progress update is
                // compared against this position.
                mShouldCheckVideoSeekPosition = true;
                onSeekComplete(((VideoSeekCompleteEvent) event).getSeekCompletePositionMs());
                break;
            case AdSetRequestedEvent.EVENT_TYPE:
                // The component is hidden as soon as a set is requested, not when the first ad
                // starts.
                mAdSetRequested = true;
                onVideoAdStarted();
                break;
            case VideoScrubEvent.EVENT_TYPE:
                onVideoScrubEvent((VideoScrubEvent) event);
                break;
            default:
                // no op
                break;
        }
    }

    /**
     * STARTED only marks that ads played. COMPLETED decides whether the component comes back.
     */
    private void onAdSetStateEvent(@NonNull AdSetStateEvent.AdSetState adSetState) {
        switch (adSetState) {
            case STARTED:
                mAdStarted = true;
                break;
            case COMPLETED:
                onVideoAdSetComplete();
                break;
            default:
                // no op
        }
    }

    /**
     * START captures how long the current rating still has to run. STOP reapplies that time at the
     * new position.
     */
    private void onVideoScrubEvent(@NonNull VideoScrubEvent event) {
        Timber.d("[onVideoScrubEvent] State : %s", event.getScrubState().name());

        switch (event.getScrubState()) {
            case START:
                Timber.d("[onScrubStarted] at position=%d", event.getPositionMs());
                updateRemainderDuration(event.getPositionMs());
                break;
            case STOP:
                // Arming the seek check here without a new seek position means progress is ignored
                // while the stored position is the sentinel, until a seek-complete event supplies
                // one.
                mShouldCheckVideoSeekPosition = true;
                updateCurrentRating(event.getPositionMs());
                break;
            default:
                // no op
                break;
        }
    }

    private void requestHideNow() {
        mVisibilityController.hideComponent(this);
    }

    private void requestShowNow() {
        mVisibilityController.showComponent(this);
    }

    private void onVideoLoaded(Video video) {
        // Each image is loaded only when the video carries it; a missing one leaves its view
        // untouched.
        Optional<String> largeImage = video.getImages().get(ImageType.RATING_LARGE);

        if (largeImage.isPresent()) {
            loadRatingImage(largeImage.get(), ImageSize.LARGE);
        }

        Optional<String> midImage = video.getImages().get(ImageType.RATING_MID);

        if (midImage.isPresent()) {
            loadRatingImage(midImage.get(), ImageSize.MEDIUM);
        }
    }

    /**
     * LARGE goes to the large view and MEDIUM to the small view.
     */
    private void loadRatingImage(String image, ImageSize size) {
        Timber.d("[loadRatingImage] image: %s, size: %s", image, size);
        ImageView imageView;
        switch (size) {
            case LARGE:
                imageView = mLargeImage;
                break;
            case MEDIUM:
                imageView = mSmallImage;
                break;
            default:
                return;
        }
        Glide.with(imageView.getContext()).load(image).into(imageView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests are cancelled in onStop, so callbacks are not delivered while the fragment
        // is stopped.
        mVideoPlayerHost.retrieveInstance(Video.class, mVideoInstanceProviderListener);
        mVideoPlayerHost.retrieveInstance(TvRatingPolicyList.class, mRatingsListProviderListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        mVideoPlayerHost.cancelRequest(Video.class, mVideoInstanceProviderListener);
        mVideoPlayerHost.cancelRequest(TvRatingPolicyList.class, mRatingsListProviderListener);
    }

    private void createRatingPolicies(TvRatingPolicyList ratingPolicyArray) {
        for (int i = 0; i < ratingPolicyArray.size(); i++) {
            final TvRatingPolicy policy = ratingPolicyArray.get(i);
            ImageView currentImage;

            // RatingImage.LARGE selects the large view; every other value falls back to the small
            // one.
            if (policy.getRatingImage().equals(RatingImage.LARGE)) {
                currentImage = mLargeImage;
            } else {
                currentImage = mSmallImage;
            }

            PolicyType policyType = policy.getPolicyType();

            if (PolicyType.START.equals(policyType)) {
                Timber.d("[loadRatingPolicies] loaded start policy.");
                mStartRating = new TvRatingPresenter(currentImage, policy);
            } else if (PolicyType.BEGINNING_OF_CHAPTER.equals(policy.getPolicyType())) {
                Timber.d("[loadRatingPolicies] loaded beginning of chapter policy.");
                mBeginningOfChapterRating = new TvRatingPresenter(currentImage, policy);
            } else if (PolicyType.ON_HOUR.equals(policy.getPolicyType())) {
                Timber.d("[loadRatingPolicies] loaded on hour policy.");
                mOnHourRating = new TvRatingPresenter(currentImage, policy);
            } else {
                Timber.w("[loadRatingPolicies] Unknown policy type: %s", policy.getPolicyType());
            }
        }
    }

    /**
     * Hides once per request; clearing the flag keeps repeated calls from hiding again.
     */
    private void onVideoAdStarted() {
        if (mAdSetRequested) {
            requestHideNow();
            // Reset so we don't try to hide again
            mAdSetRequested = false;
        }
    }

    /**
     * Both ad flags are reset on every completion, so the next set starts fresh. A set that
     * completes with no STARTED event leaves the component as it was.
     */
    private void onVideoAdSetComplete() {
        if (mAdStarted) {
            requestShowNow();
            // The chapter rating is not started here; the next accepted progress update picks it
            // up.
            mChapterHasRecentlyStarted = true;
        } else {
            Timber.d("[onVideoAdSetComplete] no ads played in the set; will not show rating");
        }
        mAdSetRequested = false;
        mAdStarted = false;
    }

    private void onSeekComplete(long positionMs) {
        Timber.d("[onSeekComplete] at position=%d", positionMs);
        mVideoSeekCompletePositionMs = positionMs;
    }

    /**
     * Zero and negative positions are ignored, so the initial rating waits for the first positive
     * position.
     */
    private void onVideoProgressUpdate(long videoPositionMs) {
        if (videoPositionMs <= 0) {
            return;
        }
        // case 1: Progress update before the requested start position on new video start.
        if (mShouldCheckVideoStartPosition && (videoPositionMs < mVideoStartsFromMs)) {
            // Example: a start is requested at 90000 ms. An update at 2000 ms is dropped here, and
            // an update at 90500 ms passes and clears the start check for good.
            Timber.d("[onVideoProgressUpdate] ignore progress update due to invalid progress events after video start (case 1).");
            Timber.d("videoPositionMs=%d", videoPositionMs);
            return;
        } else {
            //Make sure we only check once after requesting a player position on load
            mShouldCheckVideoStartPosition = false;
        }

        // case 2: Progress update before the seek complete position on video seek.
        if (mShouldCheckVideoSeekPosition && (videoPositionMs < mVideoSeekCompletePositionMs || mVideoSeekCompletePositionMs == INVALID_VIDEO_POSITION)) {
            // Example: a seek completes at 600000 ms. A stale update at 120000 ms is dropped,
            // while 600250 ms passes, clears the flag and resets the stored position to the
            // sentinel.
            Timber.d("[onVideoProgressUpdate] ignore progress update due to invalid progress events after seek (case 2).");
            Timber.d("videoPositionMs=%d", videoPositionMs);
            return;
        } else {
            //Make sure we only check once after requesting a player position on video seek
            mShouldCheckVideoSeekPosition = false;
            //Clear video seek position once we have a valid video progress update.
            mVideoSeekCompletePositionMs = INVALID_VIDEO_POSITION;
        }

        // Check if we should stop an existing rating
        if ((mCurrentlyDisplayingRating != null) && mCurrentlyDisplayingRating.isExpired(videoPositionMs)) {
            // Expiry is checked before choosing a new rating, so an expired rating cannot block a
            // lower-precedence one on the same update.
            Timber.d("[onVideoProgressUpdate] remove ratings that should be expired. videoPositionMs=%d", videoPositionMs);
            stopCurrentRating();
        }

        // Figure out which rating, if any, is the highest priority to show now
        TvRatingPresenter ratingToShow = null;

        // Only the first accepted update selects the start rating. That rating may be null when no
        // start policy was loaded, and the flag is still set.
        if (!mHasShownInitialRating) {
            Timber.d("[onVideoProgressUpdate] need to show initial rating. videoPositionMs=%d", videoPositionMs);
            mHasShownInitialRating = true;
            ratingToShow = mStartRating;
        }

        // An hour mark overrides the start rating within the same update. Example: 3600000 ms is
        // hour 1, which is newly added and returns true, while 3601000 ms adds nothing and returns
        // false.
        if (isNewMarkReached(videoPositionMs)) {
            Timber.d("[onVideoProgressUpdate] Need to show on hour rating.");
            ratingToShow = mOnHourRating;
        }

        // The flag is cleared even when the chapter rating loses, so a losing chapter rating is
        // dropped rather than retried.
        if (mChapterHasRecentlyStarted) {
            Timber.d("[onVideoProgressUpdate] need to show start of video update.");
            mChapterHasRecentlyStarted = false; // reset

            // When the hour or start rating is also pending, the chapter rating wins only if its
            // precedence number is higher.
            if ((ratingToShow == null) // nothing else wants to show and we do!
                    || (mBeginningOfChapterRating != null && mBeginningOfChapterRating.getRatingPolicy().getPrecedence() > ratingToShow.getRatingPolicy().getPrecedence())) {
                // Example: a pending on-hour rating with precedence 2 yields to a chapter rating
                // with precedence 5. With no chapter presenter and nothing else pending,
                // ratingToShow stays null.
                Timber.d("[onVideoProgressUpdate] chapter beginning taking precedence.");
                ratingToShow = mBeginningOfChapterRating;
            }
        }

        // A showing rating is replaced only by a strictly higher precedence; equal precedence
        // keeps the current one.
        if (ratingToShow != null) {
            if (mCurrentlyDisplayingRating == null) {
                Timber.d("[onVideoProgressUpdate] no rating to replace.");
                startRating(ratingToShow, videoPositionMs);
            } else if (ratingToShow.getRatingPolicy().getPrecedence() > mCurrentlyDisplayingRating.getRatingPolicy().getPrecedence()) {
                // ratingToShow has a higher priority, so replace the current rating
                Timber.d("[onVideoProgressUpdate] replacing existing rating.");
                stopCurrentRating();
                startRating(ratingToShow, videoPositionMs);
            }
        }
    }

    // When videoPositionMs corresponds to a position when a new hour mark is reached
    private boolean isNewMarkReached(long videoPositionMs) {
        // toHours truncates, so 7199999 ms is hour 1 and hour 0 never counts as a mark.
        long currentVideoHour = TimeUnit.MILLISECONDS.toHours(videoPositionMs);
        return (currentVideoHour > 0) && mReachedMarksList.add(currentVideoHour);
    }

    /**
     * The presenter becomes current before it starts. The remainder is then captured at once, so a
     * scrub that begins without an intervening update still has a value.
     */
    private void startRating(TvRatingPresenter ratingPolicyPresenter, long videoPositionMs) {
        mCurrentlyDisplayingRating = ratingPolicyPresenter;
        mCurrentlyDisplayingRating.startPolicy(videoPositionMs);

        updateRemainderDuration(videoPositionMs);
        Timber.d("[startRating] rating to be shown for %d ms", mCurrentlyDisplayingRating.getRemainderDurationMs(videoPositionMs));
        requestShowNow();
    }

    /**
     * Requires a current rating; every caller checks for null first.
     */
    private void stopCurrentRating() {
        mCurrentlyDisplayingRating.stopPolicy();
        mCurrentlyDisplayingRating = null;

        requestHideNow();
    }

    /**
     * With nothing on screen the previous remainder is kept unchanged.
     */
    private void updateRemainderDuration(long videoPositionMs) {
        if (mCurrentlyDisplayingRating != null) {
            mRemainderDurationMs = mCurrentlyDisplayingRating.getRemainderDurationMs(videoPositionMs);
            Timber.d("[updateRemainderDuration] mRemainderDurationMs updated to %d ms", mRemainderDurationMs);
        }
    }

    /**
     * Example: a rating has 4000 ms left when the scrub starts. On STOP at a new position it is
     * told to run those 4000 ms from there.
     */
    private void updateCurrentRating(long videoPositionMs) {
        if (mCurrentlyDisplayingRating != null) {
            mCurrentlyDisplayingRating.updatePolicy(videoPositionMs, mRemainderDurationMs);
            Timber.d("[updateCurrentRating] rating to be shown for %d ms", mCurrentlyDisplayingRating.getRemainderDurationMs(videoPositionMs));
        }
    }
}
