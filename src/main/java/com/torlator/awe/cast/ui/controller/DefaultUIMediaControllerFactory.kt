/*
 * Builds a fresh DefaultUIMediaController for each activity, reusing the three collaborators given
 * to this factory; each controller holds subscriptions until its dispose is called.
 */
package com.torlator.awe.cast.ui.controller

import android.app.Activity
import com.torlator.awe.caption.settings.CaptionSettingsManager
import com.torlator.awe.cast.helper.CastContextHelper
import com.syladex.awe.core.uic.utils.TintHelper
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

/**
 * Default factory for creating [UIMediaController] instances.
 */
class DefaultUIMediaControllerFactory(
    private val tintHelper: TintHelper,
    private val castContextHelper: CastContextHelper,
    private val captionSettingsManager: CaptionSettingsManager
) : UIMediaControllerFactory {

    /**
     * The controller takes castContextHelper before tintHelper, the reverse of this class's
     * parameter order.
     */
    override fun getUIMediaController(activity: Activity): UIMediaController =
        DefaultUIMediaController(activity, castContextHelper, tintHelper, captionSettingsManager)
}
