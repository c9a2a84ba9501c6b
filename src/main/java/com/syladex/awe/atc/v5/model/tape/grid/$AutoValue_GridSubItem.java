/*
 * Immutable leaf entry under a grid item: an id, an optional module name, an optional module
 * configuration and a required layout. Unlike a grid item, it has no child list, and its module
 * may be null. So equals and hashCode guard both module and moduleConfig, while dereferencing
 * itemID and layout directly.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_GridSubItem extends GridSubItem {

  private final String itemID;

  private final String module;

  private final ModuleConfig moduleConfig;

  private final Layout layout;

  $AutoValue_GridSubItem(
      String itemID,
      @Nullable String module,
      @Nullable ModuleConfig moduleConfig,
      Layout layout) {
    // Only itemID and layout are required; a null in either throws a NullPointerException naming
    // that field.
    if (itemID == null) {
      throw new NullPointerException("Null itemID");
    }
    this.itemID = itemID;
    this.module = module;
    this.moduleConfig = moduleConfig;
    if (layout == null) {
      throw new NullPointerException("Null layout");
    }
    this.layout = layout;
  }

  @NonNull
  @Override
  public String itemID() {
    return itemID;
  }

  @Nullable
  @Override
  public String module() {
    return module;
  }

  @Nullable
  @Override
  public ModuleConfig moduleConfig() {
    return moduleConfig;
  }

  @NonNull
  @Override
  public Layout layout() {
    return layout;
  }

  @Override
  public String toString() {
    return "GridSubItem{"
        + "itemID=" + itemID + ", "
        + "module=" + module + ", "
        + "moduleConfig=" + moduleConfig + ", "
        + "layout=" + layout
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GridSubItem) {
      GridSubItem that = (GridSubItem) o;
      // Nullable fields match when both sides are null; a null on one side and a value on the
      // other makes the sub-items unequal.
      return (this.itemID.equals(that.itemID()))
           && ((this.module == null) ? (that.module() == null) : this.module.equals(that.module()))
           && ((this.moduleConfig == null) ? (that.moduleConfig() == null) : this.moduleConfig.equals(that.moduleConfig()))
           && (this.layout.equals(that.layout()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= itemID.hashCode();
    h *= 1000003;
    // A null module and a null moduleConfig each add 0, but the multiply still runs, so every
    // field keeps its position in the hash.
    h ^= (module == null) ? 0 : module.hashCode();
    h *= 1000003;
    h ^= (moduleConfig == null) ? 0 : moduleConfig.hashCode();
    h *= 1000003;
    h ^= layout.hashCode();
    return h;
  }

}
