/*
 * Provides the show details page with a single tab list, built once per graph because of the
 * singleton scope. The tab is labelled with the episode title and the empty-list message, both
 * read from the app's string resources through the context given to the module.
 */
package com.cyromex.cowboystve.showdetails

import android.content.Context

import com.torlator.awe.ui.showdetails.VideoPageTab
import com.torlator.awe.ui.showdetails.VideoPageTabs
import com.syladex.awe.core.ioc.IocModule
import com.cyromex.cowboystve.R

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(complete = false, library = true, overrides = true)
class CowboysShowDetailsIocModule(private val context: Context): IocModule {

    @Provides @Singleton
    internal fun provideVideoPageTabs(): VideoPageTabs {
        val resources = context.resources
        val episodeTitle = resources.getString(R.string.episodes)
        val noEpisodes = resources.getString(R.string.no_episodes_message)
        // The fourth and fifth arguments keep their defaults.
        val videoPageTabs = VideoPageTabs(listOf(
                VideoPageTab.create(0, episodeTitle, noEpisodes, useSeasonNumber = false)))
        return videoPageTabs
    }

}
