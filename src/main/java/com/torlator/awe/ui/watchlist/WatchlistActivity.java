package com.torlator.awe.ui.watchlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torlator.awe.AweActivityWithNavDrawer;
import com.torlator.awe.R;
import com.torlator.awe.navdrawer.NavDrawerActivityConfig;
import com.syladex.awe.atc.v5.legacy.DeviceClass;

/**
 * Top level watchlist screen. A phone pages between the watch history and the queued shows; a
 * tablet shows both in one WatchlistTabletFragment. The edit item starts the edit mode of the
 * list shown.
 */
public class WatchlistActivity extends AweActivityWithNavDrawer {
    private static final String FRAG_WATCHLIST = "watchlist";

    /**
     * The page shown on a phone; null on a tablet.
     */
    @Nullable
    private WatchlistEditor mCurrentPage;

    public static Intent newIntent(Context context) {
        return new Intent(context, WatchlistActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateToolbarTitle(R.string.menu_watchlist, false);

        ViewPager viewPager = findViewById(R.id.awe_watchlist_viewpager);
        TabLayout tabLayout = findViewById(R.id.awe_watchlist_tabs);
        View fragmentContent = findViewById(R.id.awe_watchlist_fragmentcontent);

        if (DeviceClass.getCalculatedDeviceClass(this).isPhone()) {
            fragmentContent.setVisibility(View.GONE);
            viewPager.setAdapter(new PhonePageAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
        } else {
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            // After recreation the fragment manager restores the tagged fragment.
            if (getSupportFragmentManager().findFragmentByTag(FRAG_WATCHLIST) == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.awe_watchlist_fragmentcontent, WatchlistTabletFragment.newInstance(), FRAG_WATCHLIST)
                        .commit();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_global, menu);
        getMenuInflater().inflate(R.menu.menu_watchlist_edit, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.awe_menu_edit) {
            WatchlistEditor editor = mCurrentPage != null
                    ? mCurrentPage
                    : (WatchlistEditor) getSupportFragmentManager().findFragmentByTag(FRAG_WATCHLIST);
            if (editor != null) {
                editor.startEditMode();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected NavDrawerActivityConfig getNavDrawerConfiguration() {
        NavDrawerActivityConfig config = new NavDrawerActivityConfig();
        config.setMainLayout(R.layout.awe_activity_watchlist);
        config.setNavigationContainerId(R.id.awe_navigation_drawerlayout);
        config.setSelectedId(R.string.menu_watchlist);
        return config;
    }

    @Nullable
    @Override
    protected String getPageId() {
        return "WATCHLIST";
    }

    /**
     * Phone pages: the watch history first, then the queued shows.
     */
    private class PhonePageAdapter extends FragmentPagerAdapter {

        PhonePageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? AwePhoneHistoryFragment.newInstance() : AwePhoneQueuedShowsFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.watchlist_tab_history : R.string.watchlist_tab_queue);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Both pages are WatchlistEditors.
            mCurrentPage = (WatchlistEditor) object;
        }
    }
}
