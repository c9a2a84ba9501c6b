/*
 * Declares how the app's view models are built for a Dagger 1 object graph. Each @Provides method
 * receives already-resolved fetchers, agents and helpers as parameters and passes them straight
 * into one view model constructor. The module is marked incomplete and a library, so its
 * dependencies may come from other modules and its bindings need not all be used. The Context
 * given at construction is read only by the search preferences method.
 */
package com.torlator.awe.fragment

import android.content.Context

import com.torlator.awe.config.AppConfig
import com.torlator.awe.feed.FeedPickerViewModel
import com.torlator.awe.gridtape.GridTapeViewModel
import com.torlator.awe.schedule.ScheduleConfiguration
import com.torlator.awe.schedule.ScheduleViewModel
import com.torlator.awe.ui.showdetails.ShowDetailsViewModel
import com.torlator.awe.ui.showdetails.VideoPageTabs
import com.torlator.awe.ui.videodetails.VideoDetailsViewModel
import com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers
import com.torlator.awe.ui.watchlist.WatchlistMenuViewModel
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.uic.utils.TintHelper
import com.syladex.awe.core.watchlist.WatchlistAgent

import dagger.Module
import dagger.Provides

/**
 * Provides view models.
 */
@Module(
        complete = false,
        library = true,
        injects = [ContainerGridViewModel::class,
            SearchViewModel::class, ScheduleViewModel::class, VideoDetailsViewModel::class,
            ShowDetailsViewModel::class, FeedPickerViewModel::class, WatchlistMenuViewModel::class,
            GridTapeViewModel::class]
)
/**
 * The Context passed in is kept for the module's whole lifetime, so whoever adds this module to a
 * graph must supply it at creation.
 */
class ViewModelIocModule(private val context: Context) : IocModule {

    /**
     * No scope annotation is present, so each request builds a fresh ContainerGridViewModel around
     * the injected fetcher.
     */
    @Provides
    fun containerGridViewModel(fetcher: ContainerFetcher): ContainerGridViewModel =
            ContainerGridViewModel(fetcher)

    @Provides
    fun searchViewModel(
        fetcher: SearchFetcher,
        authenticationAgent: AuthenticationAgent,
        preferences: SearchPreferences
    ): SearchViewModel {
        // SearchConfiguration is created here directly rather than injected, so every
        // SearchViewModel gets its own default instance and the graph never sees one.
        return SearchViewModel(SearchConfiguration(), fetcher, authenticationAgent, preferences)
    }

    /**
     * This method is the source for the preferences parameter of searchViewModel, which ties
     * search preferences to the module's Context.
     */
    @Provides fun provideSearchPreferences(): SearchPreferences = SearchPreferences(context)

    @Provides
    fun provideScheduleViewModel(
            fetcher: ScheduleFetcher,
            configuration: ScheduleConfiguration
    ) : ScheduleViewModel {
        return ScheduleViewModel(fetcher, configuration)
    }

    @Provides
    fun provideWatchlistMenuViewModel(
        handlers: WatchlistMenuActionHandlers,
        tintHelper: TintHelper
    ): WatchlistMenuViewModel = WatchlistMenuViewModel(handlers, tintHelper)

    /**
     * The return type is inferred from the constructor call, and Dagger binds by that type, so
     * changing the expression changes the bound key.
     */
    @Provides
    fun provideShowDetailsViewModel(
        assetFetcher: AssetFetcher,
        containerFetcher: ContainerFetcher,
        authenticationAgent: AuthenticationAgent,
        watchlistAgent: WatchlistAgent,
        videoPageTabs: VideoPageTabs
    ) = ShowDetailsViewModel(
        assetFetcher, containerFetcher, authenticationAgent, watchlistAgent, videoPageTabs
    )

    /**
     * Neither RetrofitIndexFetcher nor AppConfig is provided here, so other modules in the graph
     * must bind both.
     */
    @Provides
    fun provideFeedPickerViewModel(
        fetcher: RetrofitIndexFetcher,
        appConfig: AppConfig
    ) = FeedPickerViewModel(fetcher, appConfig)

    @Provides
    fun provideGridTapeViewModel(
        authenticationAgent: AuthenticationAgent
    ) = GridTapeViewModel(authenticationAgent)

    /**
     * The parameters reach the VideoDetailsViewModel constructor in the order they are declared:
     * fetcher, watchlist agent, authentication agent.
     */
    @Provides
    fun provideVideoDetailsVideoModel(
        fetcher: AssetFetcher,
        watchlistAgent: WatchlistAgent,
        authenticationAgent: AuthenticationAgent
    ): VideoDetailsViewModel = VideoDetailsViewModel(fetcher, watchlistAgent, authenticationAgent)
}
