/*
 * Holds an immutable cell configuration and gives it value semantics: two hide flags, a
 * call-to-action count, an asset index and an optional image mapping. Fields are set once in the
 * constructor and read back through the overriding accessors. equals, hashCode and toString all
 * read the same five fields, so adding a field means updating all three together.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.Nullable;

abstract class $AutoValue_CellModuleConfig extends CellModuleConfig {

  private final boolean hideTitle;

  private final boolean hideSubtitle;

  private final int numberOfCtas;

  private final int assetIndex;

  private final ImageMapping imageMapping;

  /**
   * Accepts any int values and a null image mapping without checks, so negative counts or indexes
   * pass through unchanged.
   */
  $AutoValue_CellModuleConfig(
      boolean hideTitle,
      boolean hideSubtitle,
      int numberOfCtas,
      int assetIndex,
      @Nullable ImageMapping imageMapping) {
    this.hideTitle = hideTitle;
    this.hideSubtitle = hideSubtitle;
    this.numberOfCtas = numberOfCtas;
    this.assetIndex = assetIndex;
    this.imageMapping = imageMapping;
  }

  @Override
  public boolean hideTitle() {
    return hideTitle;
  }

  @Override
  public boolean hideSubtitle() {
    return hideSubtitle;
  }

  @Override
  public int numberOfCtas() {
    return numberOfCtas;
  }

  @Override
  public int assetIndex() {
    return assetIndex;
  }

  @Override
  @Nullable
  public ImageMapping imageMapping() {
    return imageMapping;
  }

  @Override
  public String toString() {
    return "CellModuleConfig{"
        + "hideTitle=" + hideTitle + ", "
        + "hideSubtitle=" + hideSubtitle + ", "
        + "numberOfCtas=" + numberOfCtas + ", "
        + "assetIndex=" + assetIndex + ", "
        + "imageMapping=" + imageMapping
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any CellModuleConfig through its accessors, so an instance of another
    // subclass with the same values counts as equal.
    if (o instanceof CellModuleConfig) {
      CellModuleConfig that = (CellModuleConfig) o;
      // The image mapping is compared null-safely: two nulls match, and a null never equals a
      // non-null mapping.
      return (this.hideTitle == that.hideTitle())
           && (this.hideSubtitle == that.hideSubtitle())
           && (this.numberOfCtas == that.numberOfCtas())
           && (this.assetIndex == that.assetIndex())
           && ((this.imageMapping == null) ? (that.imageMapping() == null) : this.imageMapping.equals(that.imageMapping()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XORing in each field, so field order changes
    // the result. Booleans contribute 1231 or 1237, as Boolean.hashCode does, and a null image
    // mapping contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= hideTitle ? 1231 : 1237;
    h *= 1000003;
    h ^= hideSubtitle ? 1231 : 1237;
    h *= 1000003;
    h ^= numberOfCtas;
    h *= 1000003;
    h ^= assetIndex;
    h *= 1000003;
    h ^= (imageMapping == null) ? 0 : imageMapping.hashCode();
    return h;
  }

}
