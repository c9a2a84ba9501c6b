/*
 * Supplies the navigation drawer's menu items and list adapter to a Dagger object graph.
 * provideNavDrawerMenuArray builds the item list in display order and adds the movies, live and
 * feeds items only when their flags are set. providesNavDrawerListAdapter wraps that list with the
 * module's context and a TintHelper taken from the graph.
 */
package com.torlator.awe.navdrawer

import android.content.Context

import com.torlator.awe.R
import com.torlator.awe.config.AppConfig
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.uic.utils.TintHelper

import dagger.Module
import dagger.Provides

/**
 * complete = false lets AppConfig and TintHelper come from other modules, and library = true
 * allows the bindings here to go unused.
 */
@Module(
        complete = false,
        injects = [NavDrawerMenuArray::class, NavDrawerListAdapter::class],
        library = true
)
class NavDrawerIocModule(private val context: Context, private val supportsMovies: Boolean = false, private val supportsLive: Boolean = false) : IocModule {

    @Suppress("ComplexMethod")
    @Provides
    fun provideNavDrawerMenuArray(appConfig: AppConfig): NavDrawerMenuArray {
        // The order of the adds is the drawer order. With both flags on and debug off there are
        // seven items, from featured to more; with everything off there are five.
        val navMenuItems = NavDrawerMenuArray()
        navMenuItems.add(NavDrawerItem(R.string.menu_featured, R.drawable.ic_featured_normal))
        navMenuItems.add(NavDrawerItem(R.string.menu_shows, R.drawable.ic_shows_normal))
        if (supportsMovies) {
            navMenuItems.add(NavDrawerItem(R.string.menu_movies, R.drawable.ic_movies_normal))
        }
        navMenuItems.add(NavDrawerItem(R.string.menu_watchlist, R.drawable.ic_watchlist_normal))
        if (supportsLive) {
            navMenuItems.add(NavDrawerItem(R.string.menu_linear, R.drawable.ic_live_normal))
        }
        navMenuItems.add(NavDrawerItem(R.string.menu_schedule, R.drawable.ic_schedule_normal))
        navMenuItems.add(NavDrawerItem(R.string.menu_more, R.drawable.ic_settings_normal))
        if (appConfig.isDebugModeEnabled) {
            navMenuItems.add(NavDrawerItem(R.string.menu_feeds, R.drawable.ic_feeds_normal))
        }

        return navMenuItems
    }

    @Provides
    fun providesNavDrawerListAdapter(tintHelper: TintHelper, navDrawerMenuArray: NavDrawerMenuArray): NavDrawerListAdapter {
        return NavDrawerListAdapter(context, tintHelper, navDrawerMenuArray)
    }
}
