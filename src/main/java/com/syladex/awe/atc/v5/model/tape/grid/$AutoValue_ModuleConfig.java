/*
 * Immutable configuration for a module: an optional title, a display count, a minimum display
 * count, an optional default layout, a required list of default modules and an optional image
 * mapping. Only the default module list is null-checked, so it is the one reference field that
 * equals and hashCode use without a guard. The other three reference fields are compared and
 * hashed null-safely. The two counts are stored without checking that the minimum does not exceed
 * the display count.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_ModuleConfig extends ModuleConfig {

  private final String title;

  private final int displayCount;

  private final int minDisplayCount;

  private final Layout defaultLayout;

  private final List<DefaultModule> defaultModules;

  private final ImageMapping imageMapping;

  /**
   * Stores each argument as given. The default module list is kept by reference, so an empty list
   * is valid but a null one throws.
   */
  $AutoValue_ModuleConfig(
      @Nullable String title,
      int displayCount,
      int minDisplayCount,
      @Nullable Layout defaultLayout,
      List<DefaultModule> defaultModules,
      @Nullable ImageMapping imageMapping) {
    this.title = title;
    this.displayCount = displayCount;
    this.minDisplayCount = minDisplayCount;
    this.defaultLayout = defaultLayout;
    if (defaultModules == null) {
      throw new NullPointerException("Null defaultModules");
    }
    this.defaultModules = defaultModules;
    this.imageMapping = imageMapping;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Override
  public int displayCount() {
    return displayCount;
  }

  @Override
  public int minDisplayCount() {
    return minDisplayCount;
  }

  @Nullable
  @Override
  public Layout defaultLayout() {
    return defaultLayout;
  }

  @NonNull
  @Override
  public List<DefaultModule> defaultModules() {
    return defaultModules;
  }

  @Nullable
  @Override
  public ImageMapping imageMapping() {
    return imageMapping;
  }

  @Override
  public String toString() {
    return "ModuleConfig{"
        + "title=" + title + ", "
        + "displayCount=" + displayCount + ", "
        + "minDisplayCount=" + minDisplayCount + ", "
        + "defaultLayout=" + defaultLayout + ", "
        + "defaultModules=" + defaultModules + ", "
        + "imageMapping=" + imageMapping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModuleConfig) {
      ModuleConfig that = (ModuleConfig) o;
      // title, defaultLayout and imageMapping match when both sides are null; defaultModules must
      // match element by element, in order.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && (this.displayCount == that.displayCount())
           && (this.minDisplayCount == that.minDisplayCount())
           && ((this.defaultLayout == null) ? (that.defaultLayout() == null) : this.defaultLayout.equals(that.defaultLayout()))
           && (this.defaultModules.equals(that.defaultModules()))
           && ((this.imageMapping == null) ? (that.imageMapping() == null) : this.imageMapping.equals(that.imageMapping()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the six fields in declaration order, multiplying by 1000003 before each XOR. A null
    // title, defaultLayout or imageMapping contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= displayCount;
    h *= 1000003;
    h ^= minDisplayCount;
    h *= 1000003;
    h ^= (defaultLayout == null) ? 0 : defaultLayout.hashCode();
    h *= 1000003;
    h ^= defaultModules.hashCode();
    h *= 1000003;
    h ^= (imageMapping == null) ? 0 : imageMapping.hashCode();
    return h;
  }

}
