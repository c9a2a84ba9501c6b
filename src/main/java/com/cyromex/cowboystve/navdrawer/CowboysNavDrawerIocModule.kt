/*
 * Supplies the navigation drawer menu to the Dagger graph and overrides any other binding of the
 * same type. Each call builds a new list of five fixed entries, each a string resource paired with
 * an icon. A feeds entry is appended only when the app config reports debug mode.
 */
package com.cyromex.cowboystve.navdrawer

import com.torlator.awe.config.AppConfig
import com.torlator.awe.navdrawer.NavDrawerItem
import com.torlator.awe.navdrawer.NavDrawerMenuArray
import com.syladex.awe.core.ioc.IocModule
import com.cyromex.cowboystve.R

import dagger.Module
import dagger.Provides

@Module(complete = false,
        injects = arrayOf(NavDrawerMenuArray::class),
        overrides = true)
class CowboysNavDrawerIocModule : IocModule {

    @Provides
    fun provideNavDrawerMenuArray(appConfig: AppConfig): NavDrawerMenuArray {
        // The order of the add calls sets the menu order, so the debug-only entry always comes
        // last.
        var navDrawerMenuArray = NavDrawerMenuArray()
        navDrawerMenuArray.add(NavDrawerItem(R.string.menu_featured, R.drawable.ic_featured_normal))
        navDrawerMenuArray.add(NavDrawerItem(R.string.menu_shows, R.drawable.ic_shows_normal))
        navDrawerMenuArray.add(NavDrawerItem(R.string.menu_watchlist, R.drawable.ic_watchlist_normal))
        navDrawerMenuArray.add(NavDrawerItem(R.string.menu_linear, R.drawable.ic_live_normal))
        navDrawerMenuArray.add(NavDrawerItem(R.string.menu_more, R.drawable.ic_settings_normal))

        // The feeds screen is only offered in debug mode
        if (appConfig.isDebugModeEnabled) {
            navDrawerMenuArray.add(NavDrawerItem(R.string.menu_feeds, R.drawable.ic_feeds_normal))
        }

        return navDrawerMenuArray
    }
}
