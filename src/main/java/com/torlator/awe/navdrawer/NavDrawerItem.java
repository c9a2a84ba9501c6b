/*
 * Pairs the title string id and icon drawable id of one drawer row, and compares and hashes items
 * by both ids.
 */
package com.torlator.awe.navdrawer;

import com.google.common.base.Objects;

public class NavDrawerItem {
  private int mTitleId;
  private int mIconId;

  /**
   * Leaves both ids at 0.
   */
  public NavDrawerItem() {
  }

  public NavDrawerItem(int titleId, int iconId) {
    this.mTitleId = titleId;
    this.mIconId = iconId;
  }

  public int getTitleId() {
    return mTitleId;
  }

  public int getIconId() {
    return mIconId;
  }

  /**
   * The hash uses the same two ids as equals, so the two stay consistent.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(mTitleId, mIconId);
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof NavDrawerItem) {
      NavDrawerItem other = (NavDrawerItem) obj;
      return getIconId() == other.mIconId && getTitleId() == other.getTitleId();
    }
    return false;
  }
}
