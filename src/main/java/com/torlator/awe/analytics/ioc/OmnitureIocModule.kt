/*
 * Declares how the Omniture analytics objects are built for a Dagger 1 graph. Each @Provides
 * method creates one type from the module's Context and OmnitureConfig plus the objects Dagger
 * passes in. Six methods are @Singleton, so the two trackers, the stopwatch manager, the action
 * table, the event handlers and the application handler are shared. Assemblers, mappers,
 * appenders, id creators and video subscribers are built anew on each request around those shared
 * pieces. The module adapter calls each method by name, so a rename must be made there too.
 */
package com.torlator.awe.analytics.ioc

import android.content.Context

import com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig
import com.torlator.awe.analytics.implementation.omniture.OmnitureContentHubTracker
import com.torlator.awe.analytics.implementation.omniture.application.DefaultOmniturePageEventTitleMapper
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureApplicationHandler
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandlers
import com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper
import com.torlator.awe.analytics.implementation.omniture.application.handler.OmnitureAuthActionEventHandler
import com.torlator.awe.analytics.implementation.omniture.application.handler.OmnitureLifecycleEventHandler
import com.torlator.awe.analytics.implementation.omniture.application.handler.OmniturePageEventHandler
import com.torlator.awe.analytics.implementation.omniture.application.handler.OmnitureShareEventHandler
import com.torlator.awe.analytics.implementation.omniture.application.handler.auth.AuthActionEventPopulators
import com.torlator.awe.analytics.implementation.omniture.video.AdStateActionTable
import com.torlator.awe.analytics.implementation.omniture.video.ControlClickedActionTable
import com.torlator.awe.analytics.implementation.omniture.video.OmnitureActionTable
import com.torlator.awe.analytics.implementation.omniture.video.OmnitureVideoAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.omniture.video.PlaybackStateActionTable
import com.torlator.awe.analytics.implementation.omniture.video.ScrubStateActionTable
import com.torlator.awe.analytics.implementation.omniture.video.SegmentStateActionTable
import com.torlator.awe.analytics.implementation.omniture.video.VideoContextDataAppenders
import com.torlator.awe.analytics.implementation.omniture.video.VideoEventActionNameMapper
import com.torlator.awe.analytics.implementation.omniture.video.appender.SegmentIndexDataAppender
import com.torlator.awe.analytics.implementation.omniture.video.appender.VideoActionFlagAppender
import com.torlator.awe.analytics.implementation.omniture.video.appender.VideoAdIdAppender
import com.torlator.awe.analytics.implementation.omniture.video.appender.VideoInfoDataAppender
import com.torlator.awe.analytics.implementation.omniture.video.appender.VideoStopwatchDataAppender
import com.torlator.awe.analytics.implementation.omniture.video.util.SegmentIndexTracker
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchIdCreator
import com.torlator.awe.analytics.implementation.omniture.video.util.StopwatchManager
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator
import com.syladex.awe.core.ioc.IocModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * injects lists the types the graph may hand out directly. library = true allows bindings to go
 * unused, and complete = false lets methods depend on types such as
 * AuthErrorDialogMessagePopulator that some other module must bind.
 */
@Module(
        injects = [
            OmnitureContentHubTracker::class,
            VideoContextDataAppenders::class,
            ContextDataAssembler::class,
            OmnitureApplicationHandler::class,
            OmnitureEventHandlers::class,
            OmnitureVideoAnalyticsSubscriber::class,
            OmniturePageEventTitleMapper::class,
            SegmentIndexTracker::class,
            StopwatchIdCreator::class,
            StopwatchManager::class,
            VideoEventActionNameMapper::class
        ],
        library = true,
        complete = false
)
/**
 * context and config are plain constructor values, not bindings. The provider methods read them
 * directly, so they stay the same for the whole graph.
 */
class OmnitureIocModule(private val context: Context, private val config: OmnitureConfig) : IocModule {

    /**
     * Builds one table from the five default sub-tables. As a singleton it is shared by the action
     * flag appender and by every action name mapper.
     */
    @Provides
    @Singleton
    fun provideOmnitureActionTable(): OmnitureActionTable =
            OmnitureActionTable(
                    ControlClickedActionTable.createWithDefaultValues(),
                    AdStateActionTable.createWithDefaultValues(),
                    SegmentStateActionTable.createWithDefaultValues(),
                    ScrubStateActionTable.createWithDefaultValues(),
                    PlaybackStateActionTable.createWithDefaultValues()
            )

    @Provides
    @Singleton
    fun provideContentHubTracker(): OmnitureContentHubTracker = OmnitureContentHubTracker()

    /**
     * This method is unscoped, so each request builds a new list of five appenders. They wrap the
     * shared action table, segment tracker and stopwatch manager, plus the StopwatchIdCreator
     * passed in for this request.
     */
    @Provides
    fun provideContextDataAppenders(
            actionTable: OmnitureActionTable,
            segmentIndexTracker: SegmentIndexTracker,
            stopwatchManager: StopwatchManager,
            stopwatchIdCreator: StopwatchIdCreator
    ): VideoContextDataAppenders = VideoContextDataAppenders().apply {
        add(VideoActionFlagAppender(actionTable))
        add(VideoInfoDataAppender())
        add(SegmentIndexDataAppender(segmentIndexTracker))
        add(VideoStopwatchDataAppender(stopwatchManager, stopwatchIdCreator))
        add(VideoAdIdAppender())
    }

    /**
     * This is a singleton, so it runs once. The auth populators created inside it also exist only
     * once, and the page, auth and share handlers all use the single ContextDataAssembler passed
     * to this call.
     */
    @Provides
    @Singleton
    fun provideOmnitureHandlers(
            contextDataAssembler: ContextDataAssembler,
            omniturePageEventTitleMapper: OmniturePageEventTitleMapper,
            authErrorDialogMessagePopulator: AuthErrorDialogMessagePopulator
    ): OmnitureEventHandlers = OmnitureEventHandlers().apply {
        val actionValuePopulators =
                AuthActionEventPopulators.createWithDefaultValues(config, authErrorDialogMessagePopulator)
        add(OmniturePageEventHandler(config, contextDataAssembler, omniturePageEventTitleMapper))
        add(OmnitureAuthActionEventHandler(contextDataAssembler, actionValuePopulators))
        add(OmnitureShareEventHandler(contextDataAssembler))
        add(OmnitureLifecycleEventHandler())
    }

    /**
     * Each caller gets its own assembler, but every assembler holds the singleton content hub
     * tracker and the module's config.
     */
    @Provides
    fun provideContextDataAssembler(
            omnitureContentHubTracker: OmnitureContentHubTracker,
            titleMapper: OmniturePageEventTitleMapper
    ): ContextDataAssembler = ContextDataAssembler(config, omnitureContentHubTracker, titleMapper)

    /**
     * This method is unscoped, so the factory is called again for every request.
     */
    @Provides
    fun providePageEventTitleMapper(): OmniturePageEventTitleMapper =
            DefaultOmniturePageEventTitleMapper.createWithDefaultValues()

    @Provides
    @Singleton
    fun provideOmnitureApplicationHandler(
            omnitureContentHubTracker: OmnitureContentHubTracker,
            omnitureEventHandlers: OmnitureEventHandlers
    ): OmnitureApplicationHandler =
            OmnitureApplicationHandler(context, config, omnitureContentHubTracker, omnitureEventHandlers)

    /**
     * Each request gets a new subscriber. The last argument is the same fixed false for every
     * instance this module builds.
     */
    @Provides
    fun provideOmnitureVideoAnalyticsSubscriber(
            contextDataAssembler: ContextDataAssembler,
            videoContextDataAppenders: VideoContextDataAppenders,
            videoEventActionNameMapper: VideoEventActionNameMapper,
            segmentIndexTracker: SegmentIndexTracker,
            stopwatchIdCreator: StopwatchIdCreator,
            stopwatchManager: StopwatchManager
    ): OmnitureVideoAnalyticsSubscriber =
            OmnitureVideoAnalyticsSubscriber(
                    contextDataAssembler,
                    videoContextDataAppenders,
                    videoEventActionNameMapper,
                    segmentIndexTracker,
                    stopwatchIdCreator,
                    stopwatchManager,
                    false
            )

    /**
     * The segment tracker and the stopwatch manager are singletons, so every appender, id creator
     * and subscriber from this module sees the same two objects.
     */
    @Provides
    @Singleton
    fun provideSegmentIndexTracker(): SegmentIndexTracker = SegmentIndexTracker()

    @Provides
    @Singleton
    fun provideStopWatchManager(): StopwatchManager = StopwatchManager()

    /**
     * Each request builds a new creator, but every creator reads the same singleton segment
     * tracker.
     */
    @Provides
    fun provideStopWatchHelper(
            segmentIndexTracker: SegmentIndexTracker
    ): StopwatchIdCreator = StopwatchIdCreator(segmentIndexTracker)

    /**
     * The mapper is rebuilt on each request around the one shared action table.
     */
    @Provides
    fun provideVideoEventActionMapper(
            actionTable: OmnitureActionTable
    ): VideoEventActionNameMapper = VideoEventActionNameMapper(actionTable)
}
