/*
 * Builds a screen with a navigation drawer on top of BaseActivity. onCreate takes the agents and
 * list adapter from the IoC container, inflates the layout named by the subclass's config, pushes
 * the drawer panel below translucent or overlaid bars, and wires the drawer list and an
 * ActionBarDrawerToggle. A list tap only stores a navigation Runnable and closes the drawer; the
 * toggle's onDrawerClosed posts that Runnable and clears it, so navigation starts after the drawer
 * has closed. Between onStart and onStop a watchlist count subscription feeds the adapter, and
 * onExpand/onCollapse lock and unlock the drawer.
 */
package com.torlator.awe;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torlator.awe.navdrawer.NavDrawerActivityConfig;
import com.torlator.awe.navdrawer.NavDrawerListAdapter;
import com.torlator.awe.navigation.action.TopLevelNavigationAction;
import com.syladex.awe.android.util.Bars;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Base activity for activities with a navigation drawer.
 *
 * Derivations provide the NavDrawerActivityConfig via {@link #getNavDrawerConfiguration()}.
 */
public abstract class AweActivityWithNavDrawer extends BaseActivity {
    /**
     * Holds the one container-count subscription; cleared in onStop so the adapter gets no updates
     * while the activity is stopped.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private DrawerLayout mDrawerLayout;
    private RelativeLayout mDrawerRoot;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Pending navigation set by a list click and consumed by onDrawerClosed; null means no
     * selection is waiting.
     */
    private Runnable mNavigationDrawerOnClickRunnable;
    private Toolbar mToolbar;

    private NavDrawerActivityConfig mNavDrawerConfig;
    private NavigationAgent mNavigationAgent;
    private WatchlistAgent mWatchlistAgent;

    private NavDrawerListAdapter mNavDrawerListAdapter;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();

        mWatchlistAgent = iocContainer.get(WatchlistAgent.class);
        mNavigationAgent = iocContainer.get(NavigationAgent.class);
        // Called before setContentView, so a subclass's getNavDrawerConfiguration must not depend
        // on views; the config supplies the layout, the drawer container id and the selected entry
        // id.
        mNavDrawerConfig = getNavDrawerConfiguration();

        setContentView(mNavDrawerConfig.getMainLayout());

        mDrawerLayout = findViewById(mNavDrawerConfig.getNavigationContainerId());
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        mDrawerRoot = findViewById(R.id.awe_navigation_drawerviewcontainer);


        LinearLayout drawerPanel = findViewById(R.id.awe_navigation_drawerpanel);
        // The cast assumes the panel's parent is a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drawerPanel.getLayoutParams();

        // When translucent, a top margin needs to be added to the panel to account for the bars (overlaying action + status)
        Bars bars = new Bars(this);
        // Heights add to the panel's existing top margin, e.g. 0 + status bar 24 + action bar 56
        // gives 80.
        if (bars.hasTranslucentStatusBar()) {
            layoutParams.topMargin += bars.getStatusBarHeight();
        }
        if (bars.hasOverlayActionBar()) {
            layoutParams.topMargin += bars.getActionBarHeight();
        }
        drawerPanel.setLayoutParams(layoutParams);

        // Intercept touch to avoid touch passthrough to content.
        drawerPanel.setOnTouchListener((v, event) -> {
                // Consume the event to avoid touching underneath
                return true;
            });

        // set a custom adapter (not a CursorAdapter)
        ListView drawerListView = findViewById(R.id.awe_navigation_leftdrawer);
        // The selected id lets the adapter mark the entry for the current screen.
        mNavDrawerListAdapter = iocContainer.get(NavDrawerListAdapter.class);
        mNavDrawerListAdapter.setSelectedId(mNavDrawerConfig.getSelectedId());
        drawerListView.setAdapter(mNavDrawerListAdapter);

        // Set the list's click listener
        drawerListView.setOnItemClickListener(new NavDrawerClickListener());

        // Must run before the toggle is built, because the toggle is given mToolbar and would
        // otherwise get null.
        onPrepareToolbar();

        // Create the drawer toggle
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                      R.string.nav_drawer_open_content_description,
                      R.string.nav_drawer_close_content_description
              ) {
            @Override
            public void onDrawerClosed(final View view) {
                super.onDrawerClosed(view);

                // Only a list click sets the Runnable; closing by swipe or back leaves it null, so
                // no navigation follows.
                if (thereWasSelectionInNavigationDrawable()) {
                    // navigate to the selection once the drawer has closed
                    view.post(mNavigationDrawerOnClickRunnable);
                    // Cleared right after posting so a later close without a new click does not
                    // navigate again.
                    mNavigationDrawerOnClickRunnable = null;
                }
            }



            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

        };

        // Without this registration onDrawerClosed never fires and a clicked entry never
        // navigates.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    private boolean thereWasSelectionInNavigationDrawable() {
        return mNavigationDrawerOnClickRunnable!=null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarted on every onStart because onStop clears the subscription.
        subscribeToContainerCount();
    }

    @Override
    protected void onStop() {
        mDisposables.clear();
        super.onStop();
    }

    @Nullable
    @Override
    public Toolbar onPrepareToolbar() {
        mToolbar = onPrepareToolbar(false, false);
        return mToolbar;
    }

    /**
     * Listens for the watchlist's subscribed container count and shows it in the nav drawer list.
     */
    protected void subscribeToContainerCount() {

        Disposable disposable = mWatchlistAgent.getSubscribedContainerCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((integer) -> {
                    mNavDrawerListAdapter.setWatchListCount(integer);
                    mNavDrawerListAdapter.notifyDataSetChanged();
                }, Timber::d);

        // Clearing first disposes any earlier subscription, so repeated calls leave a single live
        // one.
        mDisposables.clear();
        mDisposables.add(disposable);
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Reads the config again instead of the cached mNavDrawerConfig, so a selected id that
        // changed after onCreate is shown; syncState then matches the toggle indicator to the
        // drawer's restored open state.
        mNavDrawerListAdapter.setSelectedId(getNavDrawerConfiguration().getSelectedId());
        mNavDrawerListAdapter.notifyDataSetChanged();
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hide action bar items on drawer open
        if (mNavDrawerConfig.getActionMenuItemsToHideWhenDrawerOpen() != null) {
          // Each configured menu id is hidden while the drawer is open and shown while closed; ids
          // missing from this menu are skipped.
          boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerRoot);

            for (int menuId : mNavDrawerConfig.getActionMenuItemsToHideWhenDrawerOpen()) {
                MenuItem menuItem = menu.findItem(menuId);
                if (menuItem != null) {
                    menuItem.setVisible(!drawerOpen);
                }
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Locks drawer state such that nav drawer will not open.
     */
    protected void lockDrawer(boolean isLocked) {
        // Guards calls made before onCreate has found the layout; once mDrawerLayout is set,
        // mDrawerToggle is expected to be set too.
        if (mDrawerLayout != null) {

            // Show or hide the drawer indicator
            mDrawerToggle.setDrawerIndicatorEnabled(!isLocked);

            if (isLocked) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    /**
     * Reads each entry of an array resource as a resource id; an entry that is not a resource
     * reference becomes 0. The TypedArray is recycled once all ids are copied.
     */
    protected int[] getResourceIdsArrayFromXmlArray(int arrayResId) {
        int[] resIds;
        TypedArray values = getResources().obtainTypedArray(arrayResId);
        resIds = new int[values.length()];
        for (int i = 0; i < values.length(); i++) {
            resIds[i] = values.getResourceId(i, 0);
        }
        values.recycle();
        return resIds;
    }

    protected abstract NavDrawerActivityConfig getNavDrawerConfiguration();

    private class NavDrawerClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows whose view tag is not a String are ignored and the drawer stays open.
            if (!(view.getTag() instanceof String)) {
                return;
            }

            String navMenuEntryId = (String) view.getTag();
            mNavigationDrawerOnClickRunnable = makeRunnableToUseWhenNavigationDrawableIsClosed(navMenuEntryId);
            mDrawerLayout.closeDrawer(mDrawerRoot);
        }

    }

    private Runnable makeRunnableToUseWhenNavigationDrawableIsClosed(String navMenuEntryId) {
        // The entry id is captured at click time; the navigation itself runs only when
        // onDrawerClosed posts this Runnable.
        return () -> mNavigationAgent.navigate(new TopLevelNavigationAction(mDrawerRoot.getContext(), navMenuEntryId));
    }

    @Override
    public void onBackPressed() {
        // Move entire task to background
        if (!moveTaskToBack(false)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onExpand() {
        // While expanded the drawer is locked closed and its indicator hidden; onCollapse below
        // unlocks it again.
        lockDrawer(true);
        super.onExpand();
    }

    @Override
    public void onCollapse() {
        lockDrawer(false);
        super.onCollapse();
    }

}
