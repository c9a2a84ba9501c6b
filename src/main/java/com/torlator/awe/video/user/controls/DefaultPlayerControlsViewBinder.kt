/*
 * Hands out the default UI bindings for the player controls. Each method passes its event bus, its
 * view and, for the caption button, the caption settings manager to the matching Default…Binder
 * and returns that as a UiBinding. The object keeps no state of its own. What a binding does and
 * how long it lives depend on the returned binder and on the caller, which ends the binding
 * through unbind.
 */
package com.torlator.awe.video.user.controls

import android.widget.ImageButton
import com.torlator.awe.caption.settings.CaptionSettingsManager
import com.torlator.awe.video.events.EventBus
import com.syladex.awe.core.ui.CheckableImageButton

/**
 * Default implementation of a [PlayerControlsViewBinder]
 */
object DefaultPlayerControlsViewBinder : PlayerControlsViewBinder {

    override fun bindPlayPauseToggle(eventBus: EventBus, button: CheckableImageButton): UiBinding {
        return DefaultPlayPauseButtonBinder(eventBus, button)
    }

    override fun bindGoLiveButton(eventBus: EventBus, button: ImageButton): UiBinding {
        return DefaultGoLiveButtonBinder(eventBus, button)
    }

    override fun bindPlayerProgressBar(eventBus: EventBus, playerProgressBar: PlayerProgressBar): UiBinding {
        return DefaultPlayerProgressBarBinder(eventBus, playerProgressBar)
    }

    override fun bindSkipButton(eventBus: EventBus, button: ImageButton): UiBinding {
        return DefaultSkipButtonBinder(eventBus, button)
    }

    override fun bindCaptionButton(
        eventBus: EventBus,
        button: CheckableImageButton,
        captionSettingsManager: CaptionSettingsManager
    ): UiBinding {
        return DefaultCaptionButtonBinder(eventBus, button, captionSettingsManager)
    }
}
