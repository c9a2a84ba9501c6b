/*
 * Base class for orchestrator factories. It stores what init() receives in protected properties
 * with private setters, so subclasses can read them but only init() writes them. A subclass's
 * provide() must run after init(), because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.torlator.awe.video.ioc

import com.torlator.awe.video.ad.VideoAdManager
import com.torlator.awe.video.component.ComponentProvider
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.instanceprovider.InstanceResolver
import com.torlator.awe.video.player.VideoPlayerMediator
import com.syladex.awe.core.options.dev.DevOptions

/**
 * Keeps what init() hands over, so subclasses only build the orchestrator in provide(). The
 * resolver is not kept: the orchestrators built so far take their data from events.
 */
abstract class AbstractVideoPlaybackOrchestratorFactory : VideoPlaybackOrchestratorFactory {

    protected lateinit var devOptions: DevOptions
        private set
    protected lateinit var videoAdManager: VideoAdManager
        private set
    protected lateinit var componentProvider: ComponentProvider
        private set
    /**
     * Nullable instead of lateinit because init() accepts null here, so subclasses must handle
     * null.
     */
    protected var videoPlayerMediator: VideoPlayerMediator? = null
        private set
    protected lateinit var eventBus: EventBus
        private set

    /**
     * A second call overwrites all five stored parts; instanceResolver is dropped each time.
     */
    override fun init(devOptions: DevOptions,
                      videoAdManager: VideoAdManager,
                      componentProvider: ComponentProvider,
                      instanceResolver: InstanceResolver,
                      videoPlayerMediator: VideoPlayerMediator?,
                      eventBus: EventBus) {
        this.devOptions = devOptions
        this.videoAdManager = videoAdManager
        this.componentProvider = componentProvider
        this.videoPlayerMediator = videoPlayerMediator
        this.eventBus = eventBus
    }
}
