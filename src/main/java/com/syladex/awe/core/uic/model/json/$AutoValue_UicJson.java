/*
 * Holds the root of the UIC document as four required lists: colors, fonts, styles and configs.
 * The lists are kept as passed in, with no copy made here. Equality and hashing therefore follow
 * each list's own equals and hashCode, which for standard lists depend on element order.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Java representation for the Gson mapping for root json.
 */
abstract class $AutoValue_UicJson extends UicJson {

  private final List<ColorJson> colors;

  private final List<FontJson> fonts;

  private final List<StyleJson> styles;

  private final List<ConfigJson> configs;

  $AutoValue_UicJson(
      List<ColorJson> colors,
      List<FontJson> fonts,
      List<StyleJson> styles,
      List<ConfigJson> configs) {
    // Null checks run in parameter order, so when several lists are null the message names the
    // earliest one in the signature.
    if (colors == null) {
      throw new NullPointerException("Null colors");
    }
    this.colors = colors;
    if (fonts == null) {
      throw new NullPointerException("Null fonts");
    }
    this.fonts = fonts;
    if (styles == null) {
      throw new NullPointerException("Null styles");
    }
    this.styles = styles;
    if (configs == null) {
      throw new NullPointerException("Null configs");
    }
    this.configs = configs;
  }

  @SerializedName("colors")
  @NonNull
  @Override
  public List<ColorJson> colors() {
    return colors;
  }

  /**
   * The JSON key for the fonts list is the singular font, unlike the plural keys of the other
   * lists.
   */
  @SerializedName("font")
  @NonNull
  @Override
  public List<FontJson> fonts() {
    return fonts;
  }

  @SerializedName("styles")
  @NonNull
  @Override
  public List<StyleJson> styles() {
    return styles;
  }

  @SerializedName("uic_style_configs")
  @NonNull
  @Override
  public List<ConfigJson> configs() {
    return configs;
  }

  @Override
  public String toString() {
    return "UicJson{"
        + "colors=" + colors + ", "
        + "fonts=" + fonts + ", "
        + "styles=" + styles + ", "
        + "configs=" + configs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UicJson) {
      UicJson that = (UicJson) o;
      // Two roots are equal only when all four lists are pairwise equal, element by element.
      return (this.colors.equals(that.colors()))
           && (this.fonts.equals(that.fonts()))
           && (this.styles.equals(that.styles()))
           && (this.configs.equals(that.configs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.colors.hashCode();
    h$ *= 1000003;
    h$ ^= this.fonts.hashCode();
    h$ *= 1000003;
    h$ ^= this.styles.hashCode();
    h$ *= 1000003;
    h$ ^= this.configs.hashCode();
    return h$;
  }

}
