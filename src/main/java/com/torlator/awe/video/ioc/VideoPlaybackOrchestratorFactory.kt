package com.torlator.awe.video.ioc

import com.torlator.awe.video.ad.VideoAdManager
import com.torlator.awe.video.component.ComponentProvider
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.handler.VideoPlaybackOrchestrator
import com.torlator.awe.video.instanceprovider.InstanceResolver
import com.torlator.awe.video.player.VideoPlayerMediator
import com.torlator.awe.video.player.VideoPlayerPlaybackMode
import com.syladex.awe.core.options.dev.DevOptions
import com.google.common.base.Optional

/**
 * init() hands over the player's parts before provide() is called. The mediator is null when no
 * VideoPlayerComponent was built.
 */
interface VideoPlaybackOrchestratorFactory {

    fun init(devOptions: DevOptions,
             videoAdManager: VideoAdManager,
             componentProvider: ComponentProvider,
             instanceResolver: InstanceResolver,
             videoPlayerMediator: VideoPlayerMediator?,
             eventBus: EventBus)

    /**
     * Absent when this factory has no orchestrator for the mode or the registered components.
     */
    fun provide(playbackMode: VideoPlayerPlaybackMode, startPaused: Boolean): Optional<out VideoPlaybackOrchestrator>
}
