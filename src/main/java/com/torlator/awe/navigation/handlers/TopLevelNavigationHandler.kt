/*
 * Routes a top-level menu action to one of several screens by comparing the action's tag with menu
 * label strings from resources. Most screens are started with reorder-to-front, the featured entry
 * starts the home activity named by the app config with clear-top, and the feeds picker is started
 * with no flags set here. An unmatched tag is only logged.
 */
package com.torlator.awe.navigation.handlers

import android.content.Intent

import com.torlator.awe.MoviesActivity
import com.torlator.awe.R
import com.torlator.awe.SettingsActivity
import com.torlator.awe.ShowsActivity
import com.torlator.awe.config.AppConfig
import com.torlator.awe.feed.FeedPickerActivity
import com.torlator.awe.navigation.action.TopLevelNavigationAction
import com.torlator.awe.schedule.ScheduleActivity
import com.torlator.awe.ui.linear.LinearActivity
import com.torlator.awe.ui.watchlist.WatchlistActivity
import com.syladex.awe.core.navigation.NavigationAction
import com.syladex.awe.core.navigation.NavigationHandler
import com.google.common.base.Objects

import timber.log.Timber

/**
 * Supplies the home activity class used for the featured entry.
 */
class TopLevelNavigationHandler(private val mAppConfig: AppConfig) : NavigationHandler {

    override fun canHandle(action: NavigationAction): Boolean {
        return Objects.equal(action.getId(), 1441353716L)
    }

    override fun handle(action: NavigationAction) {
        Timber.v("[handle] action= %s", action)

        val topLevelNavigationAction = action as TopLevelNavigationAction
        val context = action.context
        val tag = topLevelNavigationAction.tag

        // Tags are checked in this order against localized strings, so a tag must equal the
        // resource text for the current locale; the first match wins.
        if (tag == context.getString(R.string.menu_watchlist)) {
            val intent = WatchlistActivity.newIntent(context)
            // Assigning flags replaces any flags newIntent set; reorder-to-front brings an
            // existing instance of the screen forward instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        } else if (tag == context.getString(R.string.menu_schedule)) {
            val intent = ScheduleActivity.newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        } else if (tag == context.getString(R.string.menu_more)) {
            val intent = SettingsActivity.newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        } else if (tag == context.getString(R.string.menu_feeds)) {
            // Unlike its siblings, this intent keeps whatever flags newIntent gave it.
            context.startActivity(FeedPickerActivity.newIntent(context))
        } else if (tag == context.getString(R.string.menu_shows)) {
            val intent = ShowsActivity.newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        } else if (tag == context.getString(R.string.menu_movies)) {
            val intent = MoviesActivity.newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        } else if (tag == context.getString(R.string.menu_linear)) {
            val intent = LinearActivity.newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        } else if (tag == context.getString(R.string.menu_featured)) {
            var clazz = mAppConfig.homeActivity()
            val intent = Intent(context, clazz)
            // Clear-top finishes the activities above an existing home instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        } else {
            Timber.w("Tag ($tag) unhandled!")
        }
    }
}
