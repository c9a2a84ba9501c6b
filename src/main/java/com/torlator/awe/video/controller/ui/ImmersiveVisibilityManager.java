/*
 * Keeps the player's root layout in immersive full-screen mode and turns user touches and D-pad
 * presses into controls-visibility requests. The constructor attaches a touch listener to the root
 * layout and a key listener to the delegator, then subscribes to the event bus. destroy removes
 * all three, so it must be called to stop callbacks. Bus events re-apply the immersive flags in
 * several cases: playback starting or resuming, the activity resuming, certain ad states, the
 * linear info panel hiding, or the media route dialog closing. Touch and key input publish a
 * ControlsVisibilityEvent back onto the same bus.
 */
package com.torlator.awe.video.controller.ui;

import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.torlator.awe.cast.route.MediaRouteDialogVisibilityChangedEvent;
import com.torlator.awe.navigation.KeyPressDelegator;
import com.torlator.awe.navigation.KeyPressDelegatorProvider;
import com.torlator.awe.navigation.OnKeyPressedListener;
import com.torlator.awe.ui.TouchListenerFrameLayout;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.indie.AdStateEvent;
import com.torlator.awe.video.events.info.LinearInfoActionEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent;
import com.torlator.awe.video.events.visibility.ControlsVisibilityEvent;

import timber.log.Timber;

/**
 * Manages visibility changes during playback.
 */
public class ImmersiveVisibilityManager implements Subscriber {

    /**
     * The first three flags make content lay out as if the status and navigation bars were absent.
     * The next two hide those bars. IMMERSIVE_STICKY lets a swipe show the bars only briefly,
     * after which the system hides them again.
     */
    private static final int IMMERSIVE_FLAG =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /** Root layout of activity layout that frames all UI */
    @NonNull
    private final TouchListenerFrameLayout mPlayerRootLayout;

    /**
     * Obtained once from the provider in the constructor and kept so destroy can remove the same
     * listener instance.
     */
    @NonNull
    private final KeyPressDelegator mKeyPressDelegator;

    /** Main event bus instance */
    @NonNull
    private final EventBus mEventBus;

    /** Listener fired when user interacts with View to show/hide the controls */
    @NonNull
    private final TouchListenerFrameLayout.TouchStateListener mTouchStateListener
            = (view, touchState) -> updateUiVisibility();

    /**
     * Consumes D-pad key-down presses and treats them as a request to show or hide controls; every
     * other key is passed on.
     */
    private final OnKeyPressedListener mOnKeyPressedListener = new OnKeyPressedListener() {
        @Override
        public boolean onKeyDown(final int keyCode, final KeyEvent event) {

            Timber.i("[onKeyDown]: KEYCODE: %s, EVENT: %s", keyCode, event);
            boolean eventHandled = true;

            // The switch reads the key code from the KeyEvent, so the keyCode parameter is only
            // used in the log line above.
            switch (event.getKeyCode()) {

                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    updateUiVisibility();
                    break;

                default:
                    // Returning false leaves non-D-pad keys, such as back or media keys, for other
                    // listeners or default handling.
                    eventHandled = false;
                    break;
            }

            return eventHandled;
        }

        @Override
        public boolean onKeyUp(final int keyCode, final KeyEvent event) {
            // Key-up is never consumed, so each D-pad press triggers exactly one visibility
            // request, on key-down.
            return false;
        }
    };

    /**
     * Constructor
     * <p/>
     * @param eventBus main event bus
     */
    public ImmersiveVisibilityManager(
            @NonNull final TouchListenerFrameLayout layoutRoot,
            @NonNull final KeyPressDelegatorProvider keyPressDelegatorProvider,
            @NonNull final EventBus eventBus) {

        mPlayerRootLayout = layoutRoot;
        mPlayerRootLayout.addTouchStateListener(mTouchStateListener);
        // Immersive mode is applied at construction, before any event arrives.
        mPlayerRootLayout.setSystemUiVisibility(IMMERSIVE_FLAG);

        mKeyPressDelegator = keyPressDelegatorProvider.getKeyPressDelegator();
        mKeyPressDelegator.addListener(mOnKeyPressedListener);

        mEventBus = eventBus;
        // Subscribing comes last, after every field is assigned, because onEvent and the listeners
        // use mPlayerRootLayout and mEventBus.
        mEventBus.subscribe(this);
    }

    @Override
    public void onEvent(final Event event) {

        // Events are told apart by their integer type and then cast. The cast only holds if each
        // EVENT_TYPE value belongs to a single class. Unmatched types, including the
        // ControlsVisibilityEvent this class publishes, fall to default and are ignored.
        switch (event.getEventType()) {

            case VideoPlayerActivityLifeCycleEvent.EVENT_TYPE:
                onVideoPlayerActivityLifeCycleEvent((VideoPlayerActivityLifeCycleEvent) event);
                break;

            case PlaybackStateEvent.EVENT_TYPE:
                onPlaybackStateEvent((PlaybackStateEvent) event);
                break;

            case AdStateEvent.EVENT_TYPE:
                onAdStateEvent((AdStateEvent) event);
                break;

            case LinearInfoActionEvent.EVENT_TYPE:
                final LinearInfoActionEvent linearEvent = (LinearInfoActionEvent) event;

                switch (linearEvent.getAction()) {
                    // Only HIDE restores immersive mode; any other action is logged and leaves the
                    // system UI as it is.
                    case HIDE:
                        mPlayerRootLayout.setSystemUiVisibility(IMMERSIVE_FLAG);
                        break;

                    default:
                        Timber.i("[onEvent LinearInfoActionEvent] unknown action");
                        break;
                }
                break;

            case MediaRouteDialogVisibilityChangedEvent.EVENT_TYPE:
                final MediaRouteDialogVisibilityChangedEvent mediaRouteEvent =
                        (MediaRouteDialogVisibilityChangedEvent) event;

                // Only closing the dialog matters. While it is open the flags are left alone, and
                // they are set again when it is dismissed.
                if (!mediaRouteEvent.isVisible()) {
                    mPlayerRootLayout.setSystemUiVisibility(IMMERSIVE_FLAG);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Cleans up listeners and views
     */
    public void destroy() {

        // Mirrors the constructor's three registrations; after this no touch, key or bus callback
        // reaches this object.
        mPlayerRootLayout.removeTouchStateListener(mTouchStateListener);
        mKeyPressDelegator.removeListener(mOnKeyPressedListener);
        mEventBus.unsubscribe(this);
    }

    /**
     * Handle incoming PlaybackStateEvents
     * @param event Event to handle
     */
    private void onPlaybackStateEvent(@NonNull final PlaybackStateEvent event) {

        final PlaybackStateEvent.PlaybackState state = event.getPlaybackState();
        Timber.d("[onPlaybackStateEvent] Playback State : %s", state.name());

        // Only STARTED and RESUMED re-apply the flags; all other playback states are ignored.
        switch (state) {
            case STARTED:
            case RESUMED:
                mPlayerRootLayout.setSystemUiVisibility(IMMERSIVE_FLAG);
                break;

            default:
                break;
        }
    }

    /**
     * Handle VideoPlayerActivityLifeCycleEvents
     * @param event Event to handle
     */
    private void onVideoPlayerActivityLifeCycleEvent(
            @NonNull final VideoPlayerActivityLifeCycleEvent event) {

        final VideoPlayerActivityLifeCycleEvent.LifeCycleType eventType = event.getLifeCycleType();
        Timber.d("[onVideoPlayerActivityLifeCycleEvent] Type : %s", eventType.name());

        switch (eventType) {
            case RESUME:
                mPlayerRootLayout.setSystemUiVisibility(IMMERSIVE_FLAG);
                break;
            default:
                break;
        }
    }

    /**
     * Re-applies immersive mode when an ad starts, completes or its dialog is cancelled. The other
     * ad states, such as PAUSED or BUFFERING_START, leave the UI untouched.
     */
    private void onAdStateEvent(@NonNull final AdStateEvent event) {

        final AdStateEvent.AdState eventType = event.getAdState();
        Timber.d("[onAdStateEvent] AdState : %s", eventType.name());

        switch (eventType) {
            case STARTED:
            case COMPLETED:
            case DIALOG_CANCELLED:
                mPlayerRootLayout.setSystemUiVisibility(IMMERSIVE_FLAG);
                break;
            default:
                break;
        }
    }

    /**
     * Helper method that publishes a controls visibility event for all user interactions.
     */
    private void updateUiVisibility() {

        // Publishing goes through EventBus.publish, so the event first passes the handler chain in
        // the background. Subscribers receive it later on the main thread, not inside this touch
        // or key callback.
        mEventBus.publish(ControlsVisibilityEvent.create());
    }
}
