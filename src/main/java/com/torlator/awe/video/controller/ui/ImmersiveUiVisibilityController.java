/*
 * Slides a toolbar and a player-controls view on and off screen by animating translationY, in
 * response to playback, scrub, activity lifecycle, ad and tap events that arrive through onEvent.
 * Each request method updates two request flags, removes every pending runnable from the
 * main-thread handler and posts a single runnable, and animators are created and started only
 * inside those runnables. Update listeners copy each frame's translation into fields, so an
 * interrupted animation is replaced by one that starts where it stopped. A show animation that
 * ends without being cancelled emits on a relay whose subscriber schedules a delayed hide, giving
 * auto-hide. destroy drops pending runnables, the animators and the relay subscription.
 */
package com.torlator.awe.video.controller.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.set.AdSetRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent;
import com.torlator.awe.video.events.video.VideoScrubEvent;
import com.torlator.awe.video.events.visibility.ControlsVisibilityEvent;
import com.google.common.base.Preconditions;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class ImmersiveUiVisibilityController implements Subscriber {

    /**
     * Wait before an automatic hide; hides the user triggers pass userOverride true and use a
     * delay of 0 instead.
     */
    private static final int HIDE_DELAY_MS = 4000;
    private static final int ANIMATION_DURATION_MS = 500;

    private static final String PROPERTY_NAME_TRANSLATION_Y = "translationY";

    @NonNull
    private final View mPlayerControls;

    @NonNull
    private final Toolbar mToolbar;

    @NonNull
    private final Handler mUiHandler;

    /**
     * When true, showWithAnimation turns into an instant show and hideWithAnimation returns
     * without hiding, but hideWithoutAnimation (used for ad requests) still hides.
     */
    private final boolean mControlsVisible;

    // Used to record the current toolbar position for rehydrating animations.
    private float mToolbarTranslationY;

    // Used to record the current player controls position for rehydrating animations.
    private float mPlayerControlsTranslationY;

    /**
     * Stored negative so a hide moves the toolbar up; it stays 0 until the posted measurement in
     * the constructor runs, so a hide before then animates to 0.
     */
    private float mToolbarHeight;
    /**
     * Stored positive so a hide moves the controls down, past the bottom edge.
     */
    private float mPlayerControlsHeight;

    /**
     * Carries whether the player controls' show animation was cancelled; emitted from that
     * animator's onAnimationEnd.
     */
    private final PublishRelay<Boolean> mAutoHideStateListener = PublishRelay.create();

    @NonNull
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private ObjectAnimator mToolbarShowAnimator;
    private ObjectAnimator mToolbarHideAnimator;

    private ObjectAnimator mPlayerControlsShowAnimator;
    private ObjectAnimator mPlayerControlsHideAnimator;

    /**
     * Set by AdSetRequestedEvent and cleared by AdSetStateEvent COMPLETED; while set, taps are
     * ignored and pause or resume events do not show the controls.
     */
    private boolean mIsAdPlaying;

    /**
     * True after any show request and false after any hide request; together with
     * mHideAnimationFinished it tells the tap handler whether the controls are fully hidden.
     */
    private boolean mShowRequestMade;
    /**
     * True only after a hide animation ran to its end without being cancelled, or after an instant
     * hide.
     */
    private boolean mHideAnimationFinished;

    /**
     * Interrupts any hide and animates both views from their recorded offsets back to 0. Example:
     * a hide stopped with the toolbar at -30 of -56 leads to a show from -30 to 0 over the full
     * 500 ms.
     */
    private final Runnable mShowWithAnimation = new Runnable() {

        @Override
        public void run() {

            if (mToolbarHideAnimator != null && mPlayerControlsHideAnimator != null) {
                if (mToolbarHideAnimator.isRunning() || mPlayerControlsHideAnimator.isRunning()) {
                    Timber.d("[run] Cancelling hide animations.");
                    mToolbarHideAnimator.cancel();
                    mPlayerControlsHideAnimator.cancel();
                    mToolbar.clearAnimation();
                    mPlayerControls.clearAnimation();
                }

                // Runs even when the hide animators are no longer running, so finished animators
                // are dropped and the null checks elsewhere don't see stale ones.
                cleanupHideAnimation();
            }

            // Just incase someone keeps requesting the show be canceled while it's actively
            // animating.
            if (mToolbarShowAnimator != null && mPlayerControlsShowAnimator != null) {
                Timber.d("[run] Show Cancelling itself.");
                mToolbarShowAnimator.cancel();
                mPlayerControlsShowAnimator.cancel();
                mToolbar.clearAnimation();
                mPlayerControls.clearAnimation();
                cleanupShowAnimations();
            }

            // go!
            mToolbar.setVisibility(View.VISIBLE);
            // Starts from the recorded field, not a fixed offset, so an interrupted hide continues
            // smoothly from where it stopped.
            mToolbarShowAnimator = createObjectAnimator(
                mToolbar,
                PROPERTY_NAME_TRANSLATION_Y,
                ANIMATION_DURATION_MS,
                mToolbarTranslationY,
                0
            );
            mToolbarShowAnimator.addUpdateListener(animation ->
                mToolbarTranslationY = (float) animation.getAnimatedValue()
            );
            mToolbarShowAnimator.start();

            mPlayerControls.setVisibility(View.VISIBLE);
            mPlayerControlsShowAnimator = createObjectAnimator(
                mPlayerControls,
                PROPERTY_NAME_TRANSLATION_Y,
                ANIMATION_DURATION_MS,
                mPlayerControlsTranslationY,
                0
            );
            mPlayerControlsShowAnimator.addUpdateListener(animation ->
                mPlayerControlsTranslationY = (float) animation.getAnimatedValue()
            );

            // Only the controls animator reports completion; both animators share the same
            // duration, so its end stands for the whole show.
            mPlayerControlsShowAnimator.addListener(new AnimatorListenerAdapter() {

                boolean cancelled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also fires after a cancel, so the flag separates a natural
                    // end (false, which schedules the auto-hide) from an interruption (true, which
                    // does not).
                    mAutoHideStateListener.accept(cancelled);
                }
            });

            mPlayerControlsShowAnimator.start();
        }
    };

    /**
     * Mirror of the show runnable: interrupts any show and animates both views from their recorded
     * offsets to their hidden offsets.
     */
    private final Runnable mHideWithAnimation = new Runnable() {
        @Override
        public void run() {

            if (mToolbarShowAnimator != null && mPlayerControlsShowAnimator != null) {
                if (mToolbarShowAnimator.isRunning() || mPlayerControlsShowAnimator.isRunning()) {
                    Timber.d("[run] Cancelling showWithAnimation animation.");
                    mToolbarShowAnimator.cancel();
                    mPlayerControlsShowAnimator.cancel();
                    mToolbar.clearAnimation();
                    mPlayerControls.clearAnimation();
                }

                cleanupShowAnimations();
            }

            // Just incase a hide was requested when it's actively animating.
            if (mToolbarHideAnimator != null && mPlayerControlsHideAnimator != null) {
                Timber.d("[run] Hide cancelling itself.");
                mToolbarHideAnimator.cancel();
                mPlayerControlsHideAnimator.cancel();
                mToolbar.clearAnimation();
                mPlayerControls.clearAnimation();
                cleanupHideAnimation();
            }

            // go!
            mToolbar.setVisibility(View.VISIBLE);
            mToolbarHideAnimator = createObjectAnimator(
                mToolbar,
                PROPERTY_NAME_TRANSLATION_Y,
                ANIMATION_DURATION_MS,
                mToolbarTranslationY,
                mToolbarHeight
            );

            mToolbarHideAnimator.addUpdateListener(animation ->
                mToolbarTranslationY = (float) animation.getAnimatedValue()
            );
            mToolbarHideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Timber.d("[onAnimationEnd] Hiding Toolbar.");
                    // Also runs when the hide is cancelled; the show and clear runnables set the
                    // view back to VISIBLE after cancelling.
                    mToolbar.setVisibility(View.INVISIBLE);
                }
            });

            mToolbarHideAnimator.start();

            mPlayerControls.setVisibility(View.VISIBLE);
            mPlayerControlsHideAnimator = createObjectAnimator(
                mPlayerControls,
                PROPERTY_NAME_TRANSLATION_Y,
                ANIMATION_DURATION_MS,
                mPlayerControlsTranslationY,
                mPlayerControlsHeight
            );
            mPlayerControlsHideAnimator.addUpdateListener(animation ->
                mPlayerControlsTranslationY = (float) animation.getAnimatedValue()
            );

            mPlayerControlsHideAnimator.addListener(new AnimatorListenerAdapter() {

                boolean cancelled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Timber.d("[onAnimationEnd] Hiding Player Controls.");
                    mPlayerControls.setVisibility(View.INVISIBLE);
                    // Left false when the hide was interrupted, so the tap handler does not treat
                    // half-hidden controls as fully hidden.
                    mHideAnimationFinished = !cancelled;
                }
            });

            mPlayerControlsHideAnimator.start();
        }
    };

    /**
     * Jumps straight to the hidden state after stopping every animator, keeping the offset fields
     * in step so a later animated show starts from the hidden position.
     */
    private final Runnable mHideWithoutAnimation = new Runnable() {
        @Override
        public void run() {
            // Stop all animations
            if (mToolbarShowAnimator != null && mPlayerControlsShowAnimator != null) {
                mToolbarShowAnimator.cancel();
                mPlayerControlsShowAnimator.cancel();
            }
            if (mToolbarHideAnimator != null && mPlayerControlsHideAnimator != null) {
                mToolbarHideAnimator.cancel();
                mPlayerControlsHideAnimator.cancel();
            }

            mToolbar.clearAnimation();
            mPlayerControls.clearAnimation();

            // Cleanup all animators
            cleanupShowAnimations();
            cleanupHideAnimation();

            // go!
            mToolbar.setVisibility(View.INVISIBLE);
            mToolbar.setTranslationY(mToolbarHeight);
            mToolbarTranslationY = mToolbarHeight;

            mPlayerControls.setVisibility(View.INVISIBLE);
            mPlayerControls.setTranslationY(mPlayerControlsHeight);
            mPlayerControlsTranslationY = mPlayerControlsHeight;
        }
    };

    /**
     * Jumps straight to the shown state at offset 0 after stopping and dropping every animator.
     */
    private final Runnable mShowWithoutAnimation = new Runnable() {
        @Override
        public void run() {
            if (mToolbarShowAnimator != null && mPlayerControlsShowAnimator != null) {
                mToolbarShowAnimator.cancel();
                mPlayerControlsShowAnimator.cancel();
            }

            if (mToolbarHideAnimator != null && mPlayerControlsHideAnimator != null) {
                mToolbarHideAnimator.cancel();
                mPlayerControlsHideAnimator.cancel();
            }

            mToolbar.clearAnimation();
            mPlayerControls.clearAnimation();

            // Cleanup all animators
            cleanupShowAnimations();
            cleanupHideAnimation();

            // go!
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTranslationY(0);
            mToolbarTranslationY = 0;

            mPlayerControls.setVisibility(View.VISIBLE);
            mPlayerControls.setTranslationY(0);
            mPlayerControlsTranslationY = 0;
        }
    };

    /**
     * Used on activity pause: stops a hide in progress and leaves both views visible at whatever
     * offset the hide had reached, and the fields keep that offset. Nothing happens if no hide
     * animators exist.
     */
    private final Runnable mClearHideRunner = new Runnable() {
        @Override
        public void run() {
            if (mToolbarHideAnimator != null && mPlayerControlsHideAnimator != null) {
                mToolbarHideAnimator.cancel();
                mPlayerControlsHideAnimator.cancel();
                mToolbar.clearAnimation();
                mPlayerControls.clearAnimation();
                cleanupHideAnimation();
                mToolbar.setVisibility(View.VISIBLE);
                mPlayerControls.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The handler must run on the main looper, otherwise Preconditions.checkArgument throws
     * IllegalArgumentException.
     */
    public ImmersiveUiVisibilityController(
        @NonNull View playerControls,
        @NonNull Toolbar toolbar,
        @NonNull Handler uiHandler,
        boolean controlsVisible
    ) {
        mPlayerControls = playerControls;
        mToolbar = toolbar;
        mControlsVisible = controlsVisible;

        Preconditions.checkArgument(
            uiHandler.getLooper().equals(Looper.getMainLooper()),
            "The handler is not a ui handler"
        );
        mUiHandler = uiHandler;
        mIsAdPlaying = false;
        // Starts as if a show had been requested, so a first tap takes the hide branch.
        mShowRequestMade = true;
        mHideAnimationFinished = false;

        // Heights are read in posted tasks instead of now, because getHeight can still be 0 before
        // the views have been laid out.
        mToolbar.post(() -> {
            mToolbarHeight = mToolbar.getHeight() * -1; // so it's a negative number.
            Timber.d("[run] Toolbar height : %s", mToolbarHeight);
        });
        mPlayerControls.post(() -> {
            mPlayerControlsHeight = mPlayerControls.getHeight();
            Timber.d("[run] PlayerControls height : %s", mPlayerControlsHeight);
        });

        // Auto-hide: once a show animation finishes without being cancelled, schedules a hide
        // after HIDE_DELAY_MS; errors are only logged.
        mDisposables.add(mAutoHideStateListener.subscribe(cancelled -> {
            if (!cancelled) {
                Timber.d("[call] Show animation played to completion starting hide animation.");
                hideWithAnimation(false);
            }
        }, Timber::d));
    }

    @Override
    public void onEvent(Event event) {
        // Dispatches on event type; types not listed here are ignored.
        switch (event.getEventType()) {
            case VideoPlayerActivityLifeCycleEvent.EVENT_TYPE: { // VideoPlayerActivityLifeCycleEvent
                onVideoPlayerActivityLifeCycleEvent((VideoPlayerActivityLifeCycleEvent) event);
                break;
            }
            case PlaybackStateEvent.EVENT_TYPE: { // PlaybackStateEvent
                onPlaybackStateEvent((PlaybackStateEvent) event);
                break;
            }
            case VideoScrubEvent.EVENT_TYPE: { // VideoScrubEvent
                onVideoScrubEvent((VideoScrubEvent) event);
                break;
            }
            case AdSetStateEvent.EVENT_TYPE: { // AdSetStateEvent
                onAdSetStateEvent((AdSetStateEvent) event);
                break;
            }
            case ControlsVisibilityEvent.EVENT_TYPE: { // ControlsVisibilityEvent
                // During an ad, taps are left to the ad component and change nothing here.
                if (mIsAdPlaying) {
                    Timber.d("[onEvent] ControlsVisibilityEvent Click disregarded as it should "
                        + "have been handled by ad component.");
                    break;
                }
                // Both animators must be running here, unlike the runnables' either-one checks.
                // Tap during a hide reverses to a show, and tap during a show hides at once.
                if (mToolbarHideAnimator != null &&
                    mPlayerControlsHideAnimator != null &&
                    mToolbarHideAnimator.isRunning() &&
                    mPlayerControlsHideAnimator.isRunning()) {
                    Timber.d("[onEvent] ControlsVisibilityEvent Canceling hide animation "
                        + "and starting show animation.");
                    showWithAnimation();
                } else if (mToolbarShowAnimator != null &&
                    mPlayerControlsShowAnimator != null &&
                    mToolbarShowAnimator.isRunning() &&
                    mPlayerControlsShowAnimator.isRunning()) {
                    Timber.d("[onEvent] ControlsVisibilityEvent Canceling show animation "
                        + "and starting hide animation.");
                    hideWithAnimation(true);
                } else if (!mShowRequestMade && mHideAnimationFinished) {
                    Timber.d("[onEvent] ControlsVisibilityEvent Show animation.");
                    showWithAnimation();
                } else {
                    Timber.d("[onEvent] ControlsVisibilityEvent Hide animation.");
                    hideWithAnimation(true);
                }
                break;
            }
            case AdSetRequestedEvent.EVENT_TYPE: { // AdSetRequestedEvent
                Timber.d("[onEvent] AdSetRequestedEvent");
                // The flag is set before hiding so later PAUSED or RESUME events don't bring the
                // controls back during the ad.
                mIsAdPlaying = true;
                hideWithoutAnimation();
                break;
            }
        }
    }

    private void onPlaybackStateEvent(@NonNull PlaybackStateEvent event) {
        PlaybackStateEvent.PlaybackState playbackState = event.getPlaybackState();
        Timber.d("[onPlaybackStateEvent] PlaybackState : %s", playbackState.name());
        // STARTED and RESUMED schedule a delayed hide, PAUSED shows at once unless an ad is
        // playing, and other states are ignored.
        switch (playbackState) {
            case STARTED:
            case RESUMED:
                hideWithAnimation(false);
                break;
            case PAUSED:
                if (!mIsAdPlaying) {
                    showWithoutAnimation();
                }
                break;
        }
    }

    private void onVideoPlayerActivityLifeCycleEvent(
        @NonNull VideoPlayerActivityLifeCycleEvent event) {

        VideoPlayerActivityLifeCycleEvent.LifeCycleType lifeCycleType = event.getLifeCycleType();
        Timber.d("[onVideoPlayerActivityLifeCycleEvent] Type : %s", lifeCycleType.name());
        switch (lifeCycleType) {
            case PAUSE:
                // Activity pause stops a hide in progress; resume shows instantly unless an ad is
                // playing.
                clearHideAnimation();
                break;
            case RESUME:
                if (!mIsAdPlaying) {
                    showWithoutAnimation();
                }
                break;
        }
    }

    private void onVideoScrubEvent(@NonNull VideoScrubEvent event) {
        VideoScrubEvent.ScrubState scrubState = event.getScrubState();
        Timber.d("[onVideoScrubEvent] Scrub State : %s", scrubState.name());
        switch (scrubState) {
            case START:
                // Controls stay shown while scrubbing and get a delayed hide once scrubbing stops.
                showWithoutAnimation();
                break;
            case STOP:
                hideWithAnimation(false);
                break;
        }
    }

    private void onAdSetStateEvent(@NonNull AdSetStateEvent event) {
        AdSetStateEvent.AdSetState adSetState = event.getAdSetState();
        Timber.d("[onAdSetStateEvent] AdSetState : %s", adSetState.name());
        switch (adSetState) {
            // Only COMPLETED is handled; the ad flag is cleared before showing so later events act
            // normally.
            case COMPLETED:
                mIsAdPlaying = false;
                showWithoutAnimation();
                break;
        }
    }

    /**
     * Disposing the relay subscription first means no end callback can schedule a new auto-hide;
     * pending runnables are then removed and the animators dropped.
     */
    public void destroy() {
        mToolbar.clearAnimation();
        mPlayerControls.clearAnimation();
        mDisposables.clear();

        clearCallbacks();
        cleanupShowAnimations();
        cleanupHideAnimation();
    }

    /**
     * Removes the end and cancel listeners before dropping each animator, so a discarded animator
     * no longer changes visibility, hide state or the relay.
     */
    private void cleanupHideAnimation() {
        Timber.d("[cleanupHideAnimation]");
        if (mToolbarHideAnimator != null) {
            mToolbarHideAnimator.removeAllListeners();
            mToolbarHideAnimator = null;
        }
        if (mPlayerControlsHideAnimator != null) {
            mPlayerControlsHideAnimator.removeAllListeners();
            mPlayerControlsHideAnimator = null;
        }
    }

    private void cleanupShowAnimations() {
        Timber.d("[cleanupShowAnimations]");
        if (mToolbarShowAnimator != null) {
            mToolbarShowAnimator.removeAllListeners();
            mToolbarShowAnimator = null;
        }
        if (mPlayerControlsShowAnimator != null) {
            mPlayerControlsShowAnimator.removeAllListeners();
            mPlayerControlsShowAnimator = null;
        }
    }

    /**
     * The property is set by name, so "translationY" maps to the view's translationY setter; the
     * values are floats in pixels.
     */
    @NonNull
    private ObjectAnimator createObjectAnimator(
        @NonNull View view,
        @NonNull String propertyName,
        long duration,
        float startValue,
        float endValue
    ) {
        return ObjectAnimator.ofFloat(
            view,
            propertyName,
            startValue,
            endValue
        ).setDuration(duration);
    }

    /**
     * Removes every runnable this class posts, so only the latest request runs; for example, a
     * show drops a hide that is still waiting out its 4000 ms delay.
     */
    private void clearCallbacks() {
        mUiHandler.removeCallbacks(mShowWithoutAnimation);
        mUiHandler.removeCallbacks(mShowWithAnimation);
        mUiHandler.removeCallbacks(mHideWithoutAnimation);
        mUiHandler.removeCallbacks(mHideWithAnimation);
        mUiHandler.removeCallbacks(mClearHideRunner);
    }

    /**
     * The show flag is set when the request is made, not when the runnable runs, so taps in
     * between already see a show requested.
     */
    private void showWithAnimation() {
        if (mControlsVisible) {
            Timber.d("[showWithAnimation] Bypassing to show without animation.");
            showWithoutAnimation();
            return;
        }
        Timber.d("[showWithAnimation]");
        mShowRequestMade = true;

        clearCallbacks();
        mUiHandler.post(mShowWithAnimation);
    }

    private void showWithoutAnimation() {
        Timber.d("[showWithoutAnimation]");
        mShowRequestMade = true;

        clearCallbacks();
        mUiHandler.post(mShowWithoutAnimation);
    }

    /**
     * Resets both flags before posting; userOverride true turns the 4000 ms delay into 0 for
     * tap-driven hides.
     */
    private void hideWithAnimation(boolean userOverride) {
        if (mControlsVisible) {
            Timber.d("[hideWithAnimation] Bypassing hide with animation as dev options is to "
                + "show always.");
            return;
        }
        Timber.d("[hideWithAnimation]");
        mHideAnimationFinished = false;
        mShowRequestMade = false;
        clearCallbacks();
        int delay = HIDE_DELAY_MS;
        if (userOverride) {
            Timber.d("[hideWithAnimation] User override for hide.");
            delay = 0;
        }
        Timber.d("[hideWithAnimation] Animation with start delay of %s.", delay);
        mUiHandler.postDelayed(mHideWithAnimation, delay);
    }

    /**
     * Marks the hide as finished right away, since no animation runs, so the tap handler will take
     * the show branch next.
     */
    private void hideWithoutAnimation() {
        Timber.d("[hideWithoutAnimation]");
        mHideAnimationFinished = true;
        mShowRequestMade = false;
        clearCallbacks();
        mUiHandler.post(mHideWithoutAnimation);
    }

    /**
     * Removes pending runnables, including a delayed hide, before posting the runnable that stops
     * any hide already running.
     */
    private void clearHideAnimation() {
        Timber.d("[clearHideAnimation]");
        clearCallbacks();
        mUiHandler.post(mClearHideRunner);
    }
}
