/*
 * Describes and creates the UI components of the ExoPlayer-based player screen. getComponents maps
 * each component type to its root view id and whether it starts visible, and build turns those
 * same types into instances, returning null for any other class. The playback mode decides the
 * set: only VOD adds ratings, on-next and ad-banner entries, and outside VOD the video ad slot
 * gets a NullVideoAdComponent instead of one from the ads provider.
 */
package com.torlator.awe.video.player.exo.player

import com.torlator.awe.R
import com.torlator.awe.ui.player.UserControlsFragment
import com.torlator.awe.video.caption.mvp.CaptionV2Fragment
import com.torlator.awe.video.component.AdBannerComponent
import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.component.CaptionComponent
import com.torlator.awe.video.component.NullVideoAdComponent
import com.torlator.awe.video.component.UiComponent
import com.torlator.awe.video.component.UserFeedbackComponent
import com.torlator.awe.video.component.VideoAdComponent
import com.torlator.awe.video.ioc.ComponentConfig
import com.torlator.awe.video.ioc.VideoPlayerUiComponentsFactory
import com.torlator.awe.video.onnext.OnNextVideoComponent
import com.torlator.awe.video.onnext.OnNextVideoFragment
import com.torlator.awe.video.player.VideoPlayerComponent
import com.torlator.awe.video.player.VideoPlayerPlaybackMode
import com.torlator.awe.video.tvratings.TvRatingsComponent
import com.torlator.awe.video.tvratings.TvRatingsFragment
import com.torlator.awe.video.user.controls.UserControlsComponent
import com.torlator.awe.video.user.feedback.UserFeedbackV2Fragment

import java.util.LinkedHashMap

class ExoPlayerUiComponentsFactory(
    private val adsComponentProvider: AdsComponentProvider,
    private val playbackMode: VideoPlayerPlaybackMode
) : VideoPlayerUiComponentsFactory {
    override fun getComponents(): Map<Class<out UiComponent>, ComponentConfig> {
        // LinkedHashMap keeps insertion order, so anyone iterating the result sees the components
        // in the order they are added below.
        val components: MutableMap<Class<out UiComponent>, ComponentConfig> = LinkedHashMap()
        components[UserFeedbackComponent::class.java] = ComponentConfig(
            R.id.awe_player_userfeedbackcomponentroot,
            isVisibleInitially = true
        )
        components[CaptionComponent::class.java] = ComponentConfig(
            R.id.awe_player_captioncomponentroot,
            isVisibleInitially = false
        )
        components[UserControlsComponent::class.java] = ComponentConfig(
            R.id.awe_player_controlscomponentroot,
            isVisibleInitially = true
        )
        components[VideoPlayerComponent::class.java] = ComponentConfig(
            R.id.awe_player_videocomponentroot,
            isVisibleInitially = true
        )

        // Listed in every mode; for non-VOD modes build fills this slot with a
        // NullVideoAdComponent.
        components[VideoAdComponent::class.java] = ComponentConfig(
            R.id.awe_player_videoaddcomponentroot,
            isVisibleInitially = false
        )

        // These three entries exist only for VOD, so outside VOD build is never asked for them by
        // way of this map.
        if (playbackMode == VideoPlayerPlaybackMode.VOD) {
            components[TvRatingsComponent::class.java] = ComponentConfig(
                R.id.awe_player_ratingscomponentroot,
                isVisibleInitially = false
            )
            components[OnNextVideoComponent::class.java] = ComponentConfig(
                R.id.awe_onnext_videocomponentroot,
                isVisibleInitially = false
            )
            components[AdBannerComponent::class.java] = ComponentConfig(
                R.id.awe_player_adbannercomponentroot,
                isVisibleInitially = true
            )

        }
        return components
    }

    override fun build(clazz: Class<*>): UiComponent? {
        // Matching is by exact class equality, so a subtype is not recognised: for example
        // ExoPlayerFragment::class.java falls to the else branch and yields null.
        return when {
            clazz == UserFeedbackComponent::class.java -> UserFeedbackV2Fragment()
            clazz == CaptionComponent::class.java -> CaptionV2Fragment()
            clazz == UserControlsComponent::class.java -> UserControlsFragment()
            clazz == VideoAdComponent::class.java -> {
                // This return leaves the function directly instead of yielding a value from the
                // when; the result is the same.
                return if (playbackMode == VideoPlayerPlaybackMode.VOD) {
                    adsComponentProvider.provideVideoAdComponent()
                } else {
                    NullVideoAdComponent()
                }
            }
            clazz == TvRatingsComponent::class.java -> TvRatingsFragment()
            // Built from the ads provider whatever the playback mode, although getComponents lists
            // it only for VOD.
            clazz == AdBannerComponent::class.java -> adsComponentProvider.provideAdBannerComponent()
            // Each call creates a new fragment, so repeated calls never share one player.
            clazz == VideoPlayerComponent::class.java -> ExoPlayerFragment()
            clazz == OnNextVideoComponent::class.java -> OnNextVideoFragment()
            else -> null
        }
    }
}
