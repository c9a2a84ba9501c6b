package com.torlator.awe.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * This (or implementations of) are responsible for managing state in some form (@see fragment or activity) and menu
 * views, interaction, etc.
 */
public interface MenuBinder {
  /**
   * Use this to hook up any listeners or bind any views for the menu. You may also need to set this state
   * when menu {@link MenuBinder.OnMenuInvalidationListener}
   */
  void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

  /**
   * Call state here to prepare the menu. If your app has 3 states that change the menu
   * at any point during the use of the app:
   * -watchlist approved or not
   * -logged in or not
   * -some feature switch on/off
   *
   * this would be a handy point to tell the menu how to hide or display the appropriate tab headers
   */
  void onPrepareOptionsMenu(Menu menu);

  /**
   * Check to see if this item pressed was meant to be handled by this {@link MenuBinder} and is
   * handled from here. The view stack that hosts your binder will handle the return value as expected
   * with respect to the view chain for {@link android.app.Activity#onOptionsItemSelected(android.view.MenuItem)}
   */
  boolean onOptionsItemSelected(MenuItem item);

  /**
   * Please bind this to any view that can call this to notify that the menu state may be invalid
   */
  void setOnMenuInvalidationListener(OnMenuInvalidationListener onMenuInvalidationListener);

  /**
   * Set through setOnMenuInvalidationListener. The binder calls onMenuInvalid when a view changes
   * state that the menu depends on. The host then redraws the menu, and onPrepareOptionsMenu runs
   * again to apply that state.
   */
  public static interface OnMenuInvalidationListener {
    /**
     * Should there be a view that changes it's state as related to state within this menu binder, then
     * there should also be a call to tell the host view stack (activity or fragment) that the menu needs
     * a redraw ({@link android.app.Activity#invalidateOptionsMenu()} or {@link android.support.v4.app.FragmentActivity#supportInvalidateOptionsMenu()}
     */
    void onMenuInvalid();
  }


}
