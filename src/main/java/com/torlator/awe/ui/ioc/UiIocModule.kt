/*
 * Supplies Dagger bindings for four UI types: a schedule configuration, a widget configuration
 * built from it and the module's Context, a watchlist deletion dialog builder given that Context,
 * and a video view holder populator. The Context passed at construction is the only state the
 * module holds, and two providers share it.
 */
package com.torlator.awe.ui.ioc

import android.content.Context

import com.torlator.awe.schedule.ScheduleConfiguration
import com.torlator.awe.schedulewidget.DefaultScheduleWidgetConfiguration
import com.torlator.awe.schedulewidget.ScheduleWidgetConfiguration
import com.torlator.awe.ui.showdetails.DefaultVideoViewHolderPopulator
import com.torlator.awe.ui.showdetails.VideoViewHolderPopulator
import com.torlator.awe.ui.watchlist.confirmdialog.DefaultWatchlistDeletionDialogBuilder
import com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder
import com.syladex.awe.core.ioc.IocModule

import dagger.Module
import dagger.Provides

/**
 * With library = true, Dagger does not report any of these bindings as an error when nothing in
 * the graph uses it.
 */
@Module(
    injects = [
        ScheduleConfiguration::class,
        ScheduleWidgetConfiguration::class,
        WatchlistDeletionDialogBuilder::class,
        VideoViewHolderPopulator::class
    ],
    library = true
)
class UiIocModule(private val context: Context) : IocModule{

    @Provides
    fun providesScheduleConfiguration() = ScheduleConfiguration()

    /**
     * Dagger fills the argument through providesScheduleConfiguration; with no scope annotation,
     * each call gets a new instance.
     */
    @Provides
    fun providesScheduleWidgetConfiguration(
        configuration: ScheduleConfiguration
    ): ScheduleWidgetConfiguration = DefaultScheduleWidgetConfiguration(context, configuration)

    @Provides
    fun provideWatchlistDeletionDialogBuilder(): WatchlistDeletionDialogBuilder = DefaultWatchlistDeletionDialogBuilder(context)

    @Provides
    fun provideVideoViewHolderPopulator(): VideoViewHolderPopulator = DefaultVideoViewHolderPopulator()
}
