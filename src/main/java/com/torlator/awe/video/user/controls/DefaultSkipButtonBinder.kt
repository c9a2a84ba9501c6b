/*
 * Shows a skip-to-next button only once an end card becomes available, and publishes an ON_NEXT
 * UserControlsClickEvent on the bus whenever it is clicked. It subscribes to the bus on creation
 * and stops receiving events on unbind. The click listener stays on the button, so clicks after
 * unbind still publish.
 */
package com.torlator.awe.video.user.controls

import android.widget.ImageButton
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.endcard.EndCardAvailableEvent
import com.torlator.awe.video.events.user.UserControlsClickEvent
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible

/**
 * Default implementation of a SkipButtonBinder
 */
class DefaultSkipButtonBinder(
    private val eventBus: EventBus,
    private val button: ImageButton
) : UiBinding, Subscriber {

    init {
        eventBus.subscribe(this)

        // Hidden until the EndCardAvailableEvent arrives; nothing here hides it again, unbind
        // included.
        button.makeGone()
        button.setOnClickListener {
            eventBus.publish(
                UserControlsClickEvent(
                    UserControlsClickEvent.ControlType.ON_NEXT
                )
            )
        }
    }

    override fun unbind() {
        eventBus.unsubscribe(this)
    }

    override fun onEvent(event: Event) {
        when (event.eventType) {
            EndCardAvailableEvent.EVENT_TYPE -> {
                button.makeVisible()
                // Nothing here sets it back to disabled.
                button.isEnabled = true
            }
        }
    }
}
