/*
 * Turns each ContentViewEvent from the event bus into an AnswersContentEventData built from the
 * video's asset id, title and a readable type name, then hands it to
 * FabricAnswersController.logContentView. Events only arrive once an instance is registered with
 * the EventBus.
 */
package com.torlator.awe.analytics.implementation.fabric

import com.torlator.awe.analytics.event.ContentViewEvent
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.atc.v5.legacy.model.asset.VideoType

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class DefaultFabricAnswerApplicationHandler(
    private val answersController: FabricAnswersController
) : FabricAnswerApplicationHandler {

    /**
     * EventBus never calls this on the main thread, so the Answers logging below also runs off it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onContentViewEvent(event: ContentViewEvent) {
        Timber.v("[onContentViewEvent] Content view: $event")
        val video = event.video
        val assetId: String = video.assetId
        val title: String = video.generalInfo.title
        val formattedAssetType = getFormattedAssetType(video)
        val data = AnswersContentEventData(assetId, title, formattedAssetType)
        answersController.logContentView(data)
    }

    private fun getFormattedAssetType(asset: Video): String {
        val type = asset.type
        // For example EPISODE gives "Episode"; any type without a branch here is reported as
        // "Unknown".
        return when (type) {
            VideoType.EPISODE -> "Episode"
            VideoType.CLIP -> "Clip"
            VideoType.MOVIE -> "Movie"
            else -> "Unknown"
        }
    }
}
