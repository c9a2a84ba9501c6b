/*
 * Mutable holder for the resource ids a navigation-drawer activity uses: its main layout, the
 * drawer container, the selected item, and the action menu items to hide while the drawer is open.
 */
package com.torlator.awe.navdrawer;

public class NavDrawerActivityConfig {
  private int mMainLayoutId;
  private int mNavigationContainerId;
  private int mSelectedId;
  /**
   * Set and returned as the same array reference. Like the int ids, it keeps its default value
   * (null, or 0 for the ids) until it is set.
   */
  private int[] mActionMenuItemsToHideWhenDrawerOpen;

  public int getMainLayout() {
    return mMainLayoutId;
  }

  public void setMainLayout(int mainLayoutId) {
    this.mMainLayoutId = mainLayoutId;
  }

  public int getNavigationContainerId() {
    return mNavigationContainerId;
  }

  public void setNavigationContainerId(int navigationContainerId) {
    this.mNavigationContainerId = navigationContainerId;
  }

  public int getSelectedId() {
    return mSelectedId;
  }

  public void setSelectedId(int selectedId) {
    this.mSelectedId = selectedId;
  }

  public int[] getActionMenuItemsToHideWhenDrawerOpen() {
    return mActionMenuItemsToHideWhenDrawerOpen;
  }

  public void setActionMenuItemsToHideWhenDrawerOpen(int[] actionMenuItemsToHideWhenDrawerOpen) {
    this.mActionMenuItemsToHideWhenDrawerOpen = actionMenuItemsToHideWhenDrawerOpen;
  }
}
