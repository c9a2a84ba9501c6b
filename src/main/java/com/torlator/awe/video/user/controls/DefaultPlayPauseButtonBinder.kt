/*
 * Ties a checkable play/pause button to the event bus. Playback state events update a local
 * isPlaying flag and the checked state. A click publishes PAUSE or PLAY based on that flag, so the
 * button reflects and toggles the last reported state without querying the player.
 */
package com.torlator.awe.video.user.controls

import android.view.View

import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.syladex.awe.core.ui.CheckableImageButton

class DefaultPlayPauseButtonBinder(private val eventBus: EventBus, private val button: CheckableImageButton) : UiBinding, Subscriber {
    /**
     * Starts false, so a click before any playback event publishes PLAY.
     */
    private var isPlaying = false

    init {
        eventBus.subscribe(this)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flag does not change on click; it changes only when the resulting
                // PlaybackStateEvent arrives.
                if (isPlaying) {
                    eventBus.publish(UserControlsClickEvent(UserControlsClickEvent.ControlType.PAUSE))
                } else {
                    eventBus.publish(UserControlsClickEvent(UserControlsClickEvent.ControlType.PLAY))
                }
            }
        })
    }

    override fun unbind() {
        eventBus.unsubscribe(this)
    }

    override fun onEvent(event: Event) {
        when (event.eventType) {
            // PlaybackStateEvent
            PlaybackStateEvent.EVENT_TYPE -> {
                // STARTED and RESUMED mean playing and PAUSED means not playing. Any other state
                // keeps the previous value.
                isPlaying = when ((event as PlaybackStateEvent).playbackState) {
                    PlaybackStateEvent.PlaybackState.STARTED, PlaybackStateEvent.PlaybackState.RESUMED -> true
                    PlaybackStateEvent.PlaybackState.PAUSED -> false
                    else -> isPlaying
                }
                button.isChecked = isPlaying
            }
        }
    }
}
