/*
 * Binds LinearAssetsFetcher to EmptyLinearAssetsFetcher and builds LinearScheduleViewModel from
 * that fetcher and a ScheduleConfiguration. Setting complete = false allows DevOptions and
 * ScheduleConfiguration to be bound by other modules in the graph.
 */
package com.torlator.awe.ui.linear

import com.torlator.awe.schedule.ScheduleConfiguration
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.linear.LinearAssetsFetcher
import com.syladex.awe.core.options.dev.DevOptions

import dagger.Module
import dagger.Provides

/**
 * Object graph for the linear schedule.
 */
@Module(
    injects = [LinearScheduleViewModel::class],
    complete = false,
    library = true
)
class LinearScheduleIocModule : IocModule {

    /**
     * No scope annotation is present, so each request builds a new fetcher.
     */
    @Provides
    fun provideLinearAssetsFetcher(devOptions: DevOptions): LinearAssetsFetcher =
        EmptyLinearAssetsFetcher(devOptions)

    @Provides
    fun provideLinearScheduleViewModel(
        linearAssetsFetcher: LinearAssetsFetcher,
        scheduleConfiguration: ScheduleConfiguration
    ) =
        LinearScheduleViewModel(linearAssetsFetcher, scheduleConfiguration = scheduleConfiguration)
}
