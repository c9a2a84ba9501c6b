/*
 * Abstract drawer screen that adds the global and search menus, opens search, and stores the
 * object the share dialog reads. onCreateOptionsMenu inflates both menus before calling super, so
 * BaseActivity can remove the share item and attach the cast button in them. Subclasses supply
 * getScreenSelectedId, which the drawer config marks as selected.
 */
package com.torlator.awe;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.torlator.awe.navdrawer.NavDrawerActivityConfig;
import com.torlator.awe.view.share.AweShareSelectionDialog;

public abstract class HomeActivity extends AweActivityWithNavDrawer implements AweShareSelectionDialog.SettableShareDialogHost {

    /**
     * Stored exactly as set and returned unchanged to the share dialog.
     */
    private Object mOjectToShare;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu_global, menu);

        inflater.inflate(R.menu.menu_search, menu);

        super.onCreateOptionsMenu(menu);
        // Returns true whatever super returned, so the menu is always shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens SearchActivity, and every other item falls through to BaseActivity.
        if (item.getItemId() == R.id.awe_menu_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setObjectToShare(Object obj) {
        mOjectToShare = obj;
    }

    @Override
    public Object getObjectToShare() {
        return mOjectToShare;
    }

    @Override
    public void onShareComplete(AweShareSelectionDialog shareSelectionDialog) {
        shareSelectionDialog.dismiss();
    }

    @Override
    public String getDialogTitle() {
        return getResources().getString(R.string.awe_share_show_dialog_title);
    }

    public abstract int getScreenSelectedId();

    @Override
    protected NavDrawerActivityConfig getNavDrawerConfiguration() {
        NavDrawerActivityConfig config = new NavDrawerActivityConfig();
        config.setMainLayout(R.layout.awe_activity_home);
        config.setNavigationContainerId(R.id.awe_navigation_drawerlayout);
        config.setActionMenuItemsToHideWhenDrawerOpen(getResourceIdsArrayFromXmlArray(R.array.menu_items_to_hide_home));
        // Subclasses decide which drawer entry is marked selected.
        config.setSelectedId(getScreenSelectedId());
        return config;
    }
}
