/*
 * Immutable grid entry: an id, a module name, an optional module configuration, a required layout
 * and a list of sub-items. The constructor null-checks every argument except moduleConfig, in
 * parameter order. As a result, equals and hashCode dereference the four required fields directly
 * and guard only moduleConfig. An empty sub-item list is allowed; only null is rejected.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_GridItem extends GridItem {

  private final String itemID;

  private final String module;

  private final ModuleConfig moduleConfig;

  private final Layout layout;

  private final List<GridSubItem> items;

  $AutoValue_GridItem(
      String itemID,
      String module,
      @Nullable ModuleConfig moduleConfig,
      Layout layout,
      List<GridSubItem> items) {
    // Checks run in the order itemID, module, layout, items, so the exception message names the
    // first null argument in that order.
    if (itemID == null) {
      throw new NullPointerException("Null itemID");
    }
    this.itemID = itemID;
    if (module == null) {
      throw new NullPointerException("Null module");
    }
    this.module = module;
    this.moduleConfig = moduleConfig;
    if (layout == null) {
      throw new NullPointerException("Null layout");
    }
    this.layout = layout;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    // The sub-item list is kept as passed, so later edits to it change the results of equals and
    // hashCode.
    this.items = items;
  }

  @NonNull
  @Override
  public String itemID() {
    return itemID;
  }

  @NonNull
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

  @NonNull
  @Override
  public List<GridSubItem> items() {
    return items;
  }

  @Override
  public String toString() {
    return "GridItem{"
        + "itemID=" + itemID + ", "
        + "module=" + module + ", "
        + "moduleConfig=" + moduleConfig + ", "
        + "layout=" + layout + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GridItem) {
      GridItem that = (GridItem) o;
      // Two items are equal only if every field matches, including the same sub-items in the same
      // order; a matching itemID alone is not enough.
      return (this.itemID.equals(that.itemID()))
           && (this.module.equals(that.module()))
           && ((this.moduleConfig == null) ? (that.moduleConfig() == null) : this.moduleConfig.equals(that.moduleConfig()))
           && (this.layout.equals(that.layout()))
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // moduleConfig adds 0 when null; every other field adds its own hash after each multiply by
    // 1000003.
    int h = 1;
    h *= 1000003;
    h ^= itemID.hashCode();
    h *= 1000003;
    h ^= module.hashCode();
    h *= 1000003;
    h ^= (moduleConfig == null) ? 0 : moduleConfig.hashCode();
    h *= 1000003;
    h ^= layout.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

}
