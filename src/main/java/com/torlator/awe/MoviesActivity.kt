/*
 * Hosts the movies grid screen inside the navigation-drawer home layout. onCreate adds the movie
 * grid fragment only when no fragment tagged "movies" exists, so a fragment restored after
 * recreation is reused rather than duplicated. The drawer configuration ties the layout, drawer
 * container and highlighted entry to the menu_movies id.
 */
package com.torlator.awe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torlator.awe.fragment.ContainerGridFragment
import com.torlator.awe.navdrawer.NavDrawerActivityConfig

class MoviesActivity : HomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateToolbarTitle(R.string.menu_movies, false)

        // A restored fragment already carries this tag, so this branch runs only on a fresh start.
        if (supportFragmentManager.findFragmentByTag(FRAG_MOVIES) == null) {
            // Create the list fragment for the first time
            val moviesFragment = ContainerGridFragment.newMovieInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.awe_movies_fragmentcontent, moviesFragment, FRAG_MOVIES)
                    .commit()
        }
    }

    override fun getNavDrawerConfiguration(): NavDrawerActivityConfig {
        return NavDrawerActivityConfig().apply {
            actionMenuItemsToHideWhenDrawerOpen = getResourceIdsArrayFromXmlArray(R.array.menu_items_to_hide_movies)
            mainLayout = R.layout.awe_activity_movies
            navigationContainerId = R.id.awe_navigation_drawerlayout
            selectedId = R.string.menu_movies
        }
    }

    /**
     * Uses the same string id as selectedId in the drawer configuration, so both point at the
     * movies entry.
     */
    override fun getScreenSelectedId() = R.string.menu_movies
    override fun getPageId(): String? = "MOVIES"

    companion object {
        private const val FRAG_MOVIES = "movies"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, MoviesActivity::class.java)
        }
    }
}
