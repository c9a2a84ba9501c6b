/*
 * Immutable UicState implementation built only through its nested Builder, which UicState.builder
 * and UicState.create use. The builder records each setter in a field, and build checks that the
 * state id and both float properties were set before calling the private constructor; font and
 * colors may stay null. Equality and hashing cover all seven properties, treating a null reference
 * as equal only to null and hashing it as 0.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_UicState extends UicState {
  private final UicStateId stateId;
  private final UicFont font;
  private final float scaledFontSizeSp;
  private final UicColor foregroundColor;
  private final UicColor foregroundCompatColor;
  private final UicColor backgroundColor;
  private final float lineSpacing;

  /**
   * Private and unchecked: build is the only caller and has already ensured stateId is non-null,
   * which equals and hashCode rely on when they dereference it.
   */
  private AutoValue_UicState(
      UicStateId stateId,
      @Nullable UicFont font,
      float scaledFontSizeSp,
      @Nullable UicColor foregroundColor,
      @Nullable UicColor foregroundCompatColor,
      @Nullable UicColor backgroundColor,
      float lineSpacing) {
    this.stateId = stateId;
    this.font = font;
    this.scaledFontSizeSp = scaledFontSizeSp;
    this.foregroundColor = foregroundColor;
    this.foregroundCompatColor = foregroundCompatColor;
    this.backgroundColor = backgroundColor;
    this.lineSpacing = lineSpacing;
  }

  @Override
  @NonNull public UicStateId stateId() {
    return stateId;
  }

  @Nullable @Override public UicFont font() {
    return font;
  }

  @Override
  public float scaledFontSizeSp() {
    return scaledFontSizeSp;
  }

  @Nullable @Override public UicColor foregroundColor() {
    return foregroundColor;
  }

  @Nullable @Override public UicColor foregroundCompatColor() {
    return foregroundCompatColor;
  }

  @Nullable @Override public UicColor backgroundColor() {
    return backgroundColor;
  }

  @Override
  public float lineSpacing() {
    return lineSpacing;
  }

  @Override
  public String toString() {
    return "UicState{"
        + "stateId=" + stateId
        + ", font=" + font
        + ", scaledFontSizeSp=" + scaledFontSizeSp
        + ", foregroundColor=" + foregroundColor
        + ", foregroundCompatColor=" + foregroundCompatColor
        + ", backgroundColor=" + backgroundColor
        + ", lineSpacing=" + lineSpacing
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UicState) {
      UicState that = (UicState) o;
      return (this.stateId.equals(that.stateId()))
           && ((this.font == null) ? (that.font() == null) : this.font.equals(that.font()))
           && (Float.floatToIntBits(this.scaledFontSizeSp) == Float.floatToIntBits(that.scaledFontSizeSp()))
           && ((this.foregroundColor == null) ? (that.foregroundColor() == null) : this.foregroundColor.equals(that.foregroundColor()))
           && ((this.foregroundCompatColor == null) ? (that.foregroundCompatColor() == null) : this.foregroundCompatColor.equals(that.foregroundCompatColor()))
           && ((this.backgroundColor == null) ? (that.backgroundColor() == null) : this.backgroundColor.equals(that.backgroundColor()))
           && (Float.floatToIntBits(this.lineSpacing) == Float.floatToIntBits(that.lineSpacing()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.stateId.hashCode();
    h *= 1000003;
    // A missing font contributes 0; states equal under equals still hash alike because equals also
    // treats two nulls as equal.
    h ^= (font == null) ? 0 : this.font.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(this.scaledFontSizeSp);
    h *= 1000003;
    h ^= (foregroundColor == null) ? 0 : this.foregroundColor.hashCode();
    h *= 1000003;
    h ^= (foregroundCompatColor == null) ? 0 : this.foregroundCompatColor.hashCode();
    h *= 1000003;
    h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(this.lineSpacing);
    return h;
  }

  /**
   * Collects property values one setter at a time; calling a setter again overwrites the earlier
   * value, and build does not clear the fields, so a second build yields another state with the
   * same values.
   */
  static final class Builder extends UicState.Builder {
    private UicStateId stateId;
    private UicFont font;
    /**
     * Boxed so that null marks a property that was never set, which build reports; a primitive
     * float would default to 0 and hide the omission.
     */
    private Float scaledFontSizeSp;
    private UicColor foregroundColor;
    private UicColor foregroundCompatColor;
    private UicColor backgroundColor;
    private Float lineSpacing;
    Builder() {
    }
    @Override
    public UicState.Builder stateId(UicStateId stateId) {
      // stateId is the only setter that rejects null, failing immediately rather than at build
      // time.
      if (stateId == null) {
        throw new NullPointerException("Null stateId");
      }
      this.stateId = stateId;
      return this;
    }
    @Override
    public UicState.Builder font(@Nullable UicFont font) {
      // Font and the three color setters accept null, which the built state keeps as null.
      this.font = font;
      return this;
    }
    @Override
    public UicState.Builder scaledFontSizeSp(float scaledFontSizeSp) {
      this.scaledFontSizeSp = scaledFontSizeSp;
      return this;
    }
    @Override
    public UicState.Builder foregroundColor(@Nullable UicColor foregroundColor) {
      this.foregroundColor = foregroundColor;
      return this;
    }
    @Override
    public UicState.Builder foregroundCompatColor(@Nullable UicColor foregroundCompatColor) {
      this.foregroundCompatColor = foregroundCompatColor;
      return this;
    }
    @Override
    public UicState.Builder backgroundColor(@Nullable UicColor backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }
    @Override
    public UicState.Builder lineSpacing(float lineSpacing) {
      this.lineSpacing = lineSpacing;
      return this;
    }
    @Override
    public UicState build() {
      // Gathers every missing required name before failing: a builder given only a state id throws
      // "Missing required properties: scaledFontSizeSp lineSpacing". UicState.builder presets both
      // floats to 0, so through it only an unset stateId can trigger this.
      String missing = "";
      if (stateId == null) {
        missing += " stateId";
      }
      if (scaledFontSizeSp == null) {
        missing += " scaledFontSizeSp";
      }
      if (lineSpacing == null) {
        missing += " lineSpacing";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes both floats here; they are non-null because of the checks above.
      return new AutoValue_UicState(
          this.stateId,
          this.font,
          this.scaledFontSizeSp,
          this.foregroundColor,
          this.foregroundCompatColor,
          this.backgroundColor,
          this.lineSpacing);
    }
  }

}
