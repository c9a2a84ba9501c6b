/*
 * Declares the factory for player-control bindings. Each method takes the shared event bus and one
 * control view, plus a caption settings manager for the caption button, and returns a UiBinding
 * that the caller ends with unbind.
 */
package com.torlator.awe.video.user.controls

import android.widget.ImageButton
import com.torlator.awe.caption.settings.CaptionSettingsManager
import com.torlator.awe.video.events.EventBus
import com.syladex.awe.core.ui.CheckableImageButton

/**
 * A PlayerControlsViewBinder provides [UiBinding] objects that know how to specialize common view elements
 */
interface PlayerControlsViewBinder {

    fun bindPlayPauseToggle(eventBus: EventBus, button: CheckableImageButton): UiBinding

    fun bindGoLiveButton(eventBus: EventBus, button: ImageButton): UiBinding

    fun bindPlayerProgressBar(eventBus: EventBus, playerProgressBar: PlayerProgressBar): UiBinding

    fun bindSkipButton(eventBus: EventBus, button: ImageButton): UiBinding

    fun bindCaptionButton(
        eventBus: EventBus,
        button: CheckableImageButton,
        captionSettingsManager: CaptionSettingsManager
    ): UiBinding
}
