/*
 * Hosts the shows grid screen inside the navigation-drawer home layout. onCreate adds the show
 * grid fragment only when no fragment tagged "shows" exists, so a fragment restored after
 * recreation is reused rather than duplicated. The drawer configuration ties the layout, drawer
 * container and highlighted entry to the menu_shows id.
 */
package com.torlator.awe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torlator.awe.fragment.ContainerGridFragment
import com.torlator.awe.navdrawer.NavDrawerActivityConfig

class ShowsActivity : HomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateToolbarTitle(R.string.menu_shows, false)

        // A restored fragment already carries this tag, so this branch runs only on a fresh start.
        if (supportFragmentManager.findFragmentByTag(FRAG_SHOWS) == null) {
            // Create the list fragment for the first time
            val tvFragment = ContainerGridFragment.newShowInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.awe_shows_fragmentcontent, tvFragment, FRAG_SHOWS)
                    .commit()
        }
    }

    override fun getNavDrawerConfiguration(): NavDrawerActivityConfig {
        return NavDrawerActivityConfig().apply {
            actionMenuItemsToHideWhenDrawerOpen = getResourceIdsArrayFromXmlArray(R.array.menu_items_to_hide_shows)
            mainLayout = R.layout.awe_activity_shows
            navigationContainerId = R.id.awe_navigation_drawerlayout
            selectedId = R.string.menu_shows
        }
    }

    /**
     * Uses the same string id as selectedId in the drawer configuration, so both point at the
     * shows entry.
     */
    override fun getScreenSelectedId() = R.string.menu_shows
    override fun getPageId(): String? = "SHOWS"

    companion object {
        private const val FRAG_SHOWS = "shows"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, ShowsActivity::class.java)
        }
    }
}
