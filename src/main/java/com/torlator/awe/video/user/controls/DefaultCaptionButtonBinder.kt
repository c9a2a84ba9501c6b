/*
 * Ties a checkable caption button to the system caption setting and to caption availability events
 * on the bus. The button starts hidden and appears only when a CaptionAvailabilityEvent reports
 * that captions are available. Its checked and activated states follow the caption enabled
 * setting, both at construction and through a settings change listener. unbind undoes both
 * registrations made in init.
 */
package com.torlator.awe.video.user.controls

import android.content.Intent
import android.provider.Settings
import android.view.View

import com.torlator.awe.caption.settings.CaptionSettingsManager
import com.torlator.awe.caption.settings.SimpleCaptionSettingsChangeListener
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.caption.CaptionAvailabilityEvent
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.syladex.awe.core.ui.CheckableImageButton

class DefaultCaptionButtonBinder(
    private val eventBus: EventBus,
    private val button: CheckableImageButton,
    private val captionSettingsManager: CaptionSettingsManager
) : UiBinding, Subscriber {

    /**
     * Keeps the button in step when the setting changes, including changes the user makes in the
     * system captioning screen.
     */
    private val settingsChangeListener = object : SimpleCaptionSettingsChangeListener() {
        override fun onEnabledChanged(enabled: Boolean) {
            setCaptionButtonStatus(enabled)
        }
    }

    init {
        eventBus.subscribe(this)

        // Hidden until a caption availability event reports captions
        button.makeGone()

        setCaptionButtonStatus(captionSettingsManager.isEnabled)

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The button flips at once, but the real setting lives in the opened system
                // screen. The settings listener brings the button back in line when that setting
                // changes.
                button.toggle()
                v.context.startActivity(Intent(Settings.ACTION_CAPTIONING_SETTINGS))
            }
        })

        captionSettingsManager.addSettingsChangeListener(settingsChangeListener)
    }

    private fun setCaptionButtonStatus(isEnable: Boolean) {
        // Checked and activated always take the same value.
        button.isChecked = isEnable
        button.isActivated = isEnable
    }

    override fun unbind() {
        eventBus.unsubscribe(this)
        captionSettingsManager.removeSettingsChangeListener(settingsChangeListener)
    }

    override fun onEvent(event: Event) {
        when (event.eventType) {
            // CaptionAvailabilityEvent
            CaptionAvailabilityEvent.EVENT_TYPE -> {
                // Each availability event overrides the visibility; a false value hides the button
                // again.
                val isHidden = !(event as CaptionAvailabilityEvent).isAvailable
                if (isHidden) {
                    button.makeGone()
                } else {
                    button.makeVisible()
                }
            }
        }
    }
}
