package com.torlator.awe.ui.watchlist;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.torlator.awe.R;
import com.syladex.awe.core.uic.utils.TintHelper;

/**
 * Contextual action bar of the watchlist screens: "select all" and "remove" the selected items.
 * Subclasses say what those mean for their lists and clear their selection in onDestroyActionMode.
 */
public abstract class WatchlistActionModeCallback implements ActionMode.Callback {

    /**
     * Adds the two actions. Without a host activity (the fragment is detached) no mode is created.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Activity activity = getHostActivity();
        if (activity == null) {
            return false;
        }

        MenuItem selectAll = menu.add(Menu.NONE, android.R.id.selectAll, Menu.NONE, android.R.string.selectAll);
        MenuItem remove = menu.add(Menu.NONE, R.id.menu_watchlist_remove, Menu.NONE, R.string.watchlist_remove_confirm_yes);
        selectAll.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        remove.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        TintHelper tintHelper = getTintHelper();
        if (tintHelper != null) {
            selectAll.setIcon(tintHelper.getTintedDrawableFromResource(R.drawable.ab_check_normal));
            remove.setIcon(tintHelper.getTintedDrawableFromResource(R.drawable.ab_watchlist_remove_normal));
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.selectAll) {
            selectAllItems();
            return true;
        } else if (itemId == R.id.menu_watchlist_remove) {
            removeSelectedItems();
            return true;
        }
        return false;
    }

    /**
     * Asks to remove the selected items, e.g. after a confirmation dialog.
     */
    protected abstract void removeSelectedItems();

    /**
     * Selects every item of the list.
     */
    protected abstract void selectAllItems();

    @Nullable
    protected abstract Activity getHostActivity();

    @Nullable
    protected abstract TintHelper getTintHelper();
}
