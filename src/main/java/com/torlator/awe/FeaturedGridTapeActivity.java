package com.torlator.awe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.torlator.awe.gridtape.GridTapeFragment;
import com.torlator.awe.navdrawer.NavDrawerActivityConfig;

/**
 * Featured screen (using navigation drawer) which hosts the featured grid tape content.
 *
 */
public class FeaturedGridTapeActivity extends HomeActivity {
    private static final String FRAG_FEATURED = "featured";

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // updateToolbarTitle() does nothing unless an action bar has already been set.
        updateToolbarTitle(R.string.menu_featured, false);

        // Only on a fresh creation; after recreation the fragment manager restores the fragment
        // under the same tag. An existing tagged fragment is reused instead of being recreated.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAG_FEATURED);
            if (fragment == null) {
                fragment = newFeaturedFragment();
            }

            // Set the fragment to the featured view
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.awe_featured_fragmentcontent, fragment, FRAG_FEATURED)
                    .commit();
        }
    }

    /**
     * Creates the fragment shown as the featured content. Subclasses may override this
     * to supply a different fragment.
     *
     * @return new instance of {@link GridTapeFragment}
     */
    protected Fragment newFeaturedFragment() {
        return new GridTapeFragment();
    }

    @Override
    protected NavDrawerActivityConfig getNavDrawerConfiguration() {
        NavDrawerActivityConfig config = new NavDrawerActivityConfig();
        // Replaces the home layout and the hidden-items list with the featured ones.
        config.setActionMenuItemsToHideWhenDrawerOpen(getResourceIdsArrayFromXmlArray(R.array.menu_items_to_hide_featured));
        config.setMainLayout(R.layout.awe_activity_featured);
        config.setNavigationContainerId(R.id.awe_navigation_drawerlayout);
        // Must match getScreenSelectedId() so the drawer highlights this screen.
        config.setSelectedId(R.string.menu_featured);
        return config;
    }

    @Override
    public int getScreenSelectedId() {
        return R.string.menu_featured;
    }

    @Nullable
    @Override
    protected String getPageId() {
        // Posted as a page event on every resume.
        return "FEATURED";
    }

}
