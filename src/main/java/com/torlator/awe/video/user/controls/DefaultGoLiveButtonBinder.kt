/*
 * Drives a go-to-live button from playback events on the bus. Playback STARTED counts as live, so
 * the button is disabled and its click guard is re-armed. Paused playback, a user PAUSE click or
 * the start of buffering enable it again. A click publishes VideoGoToLiveEvent at most once until
 * the next STARTED state re-arms the guard.
 */
package com.torlator.awe.video.user.controls

import android.view.View
import android.widget.ImageButton

import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoBufferingEvent
import com.torlator.awe.video.events.video.VideoGoToLiveEvent
import com.syladex.awe.android.util.Threads

class DefaultGoLiveButtonBinder(private val eventBus: EventBus, private val button: ImageButton) : UiBinding, Subscriber {

    /**
     * Kept as a field so updateState can reset it.
     */
    private val buttonClickListener: DisableableClickListener

    init {
        eventBus.subscribe(DefaultGoLiveButtonBinder@this)
        buttonClickListener = DisableableClickListener {
            eventBus.publish(VideoGoToLiveEvent())
        }
        button.setOnClickListener(buttonClickListener)
    }

    override fun unbind() = eventBus.unsubscribe(this)

    override fun onEvent(event: Event) {
        when (event.eventType) {
            // PlaybackStateEvent
            PlaybackStateEvent.EVENT_TYPE -> when ((event as PlaybackStateEvent).playbackState) {
                PlaybackStateEvent.PlaybackState.STARTED -> updateState(true)
                PlaybackStateEvent.PlaybackState.PAUSED -> updateState(false)
                else -> {}
            }
            // UserControlsClickEvent
            UserControlsClickEvent.EVENT_TYPE -> {
                if ((event as UserControlsClickEvent).type == UserControlsClickEvent.ControlType.PAUSE) {
                    updateState(false)
                }
            }
            // VideoBufferingEvent
            VideoBufferingEvent.EVENT_TYPE -> {
                // The start of buffering enables the button again, and other buffering states
                // leave it unchanged.
                if ((event as VideoBufferingEvent).bufferingState == VideoBufferingEvent.BufferingState.STARTED) {
                    updateState(false)
                }
            }
        }
    }

    private fun updateState(isLive: Boolean) {
        // The button is enabled exactly when not live. The guard is reset only on entering live,
        // so after a click the listener stays inert even if a pause re-enables the button, until
        // STARTED arrives.
        button.isEnabled = !isLive
        if (isLive) {
            buttonClickListener.reset()
        }
    }

    // Runs its block only once until reset() is called
    private class DisableableClickListener(private val block: (View) -> Unit) : View.OnClickListener {

        private var isEnabled = true

        /**
         * The flag is only touched on the main thread, which is asserted here and in reset, so it
         * needs no locking.
         */
        override fun onClick(view: View) {
            Threads.assertMainThread()
            if (isEnabled) {
                // The flag is cleared before the block runs, so a second tap, or a click fired
                // from inside the block, does nothing.
                isEnabled = false
                block.invoke(view)
            }
        }

        fun reset() {
            Threads.assertMainThread()
            isEnabled = true
        }
    }
}
