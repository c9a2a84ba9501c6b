/*
 * Supplies a Dagger 1 module whose bindings replace others of the same type. It provides a
 * custom-values adapter, a schedule configuration on the America/Chicago zone, and a linear assets
 * fetcher built from four bindings that come from elsewhere in the graph. No method is scoped, so
 * each request creates a new object.
 */
package com.cyromex.cowboystve.schedule

import com.torlator.awe.schedule.ScheduleConfiguration
import com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.linear.LinearAssetsFetcher
import com.syladex.awe.core.options.dev.DevOptions

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import org.joda.time.DateTimeZone

/**
 * complete = false lets the four fetcher inputs come from other modules, and overrides = true lets
 * these bindings win over existing ones for the same keys.
 */
@Module(
    injects = arrayOf(ScheduleConfiguration::class),
    complete = false,
    library = true,
    overrides = true)
class CowboysScheduleIocModule: IocModule {

    @Provides
    fun provideCustomValuesApiAdapter(): CustomValuesApiAdapter {
        return CowboysCustomValuesApiAdapter()
    }

    @Provides fun providesScheduleConfiguration() = ScheduleConfiguration(
            timeZone = DateTimeZone.forID("America/Chicago"))

    @Provides
    fun provideLinearAssetsFetcher(okHttpClient: OkHttpClient,
                                   feedConfig: FeedConfig,
                                   devOptions: DevOptions,
                                   linearBosConfigV1: LinearBosConfigV1): LinearAssetsFetcher {
        return CowboysLinearAssetsFetcher(okHttpClient, feedConfig, devOptions, linearBosConfigV1)
    }

}
