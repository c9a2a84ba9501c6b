/*
 * Holds the four nullable lists of versioned entries (anvato, adobepass, chromecast and linear) in
 * final fields, with value-based equals, hashCode and toString. Any list may be null; a null
 * matches only null in equals and adds 0 to the hash. The lists are kept by reference and not
 * copied. If a caller changes a list after construction, the change shows through the accessors
 * and alters equality and hash.
 */
package com.syladex.awe.atc.v5.model.bos.config;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.bos.adobepass.AdobepassBosDataV1;
import com.syladex.awe.atc.v5.model.bos.anvato.AnvatoBosDataV1;
import com.syladex.awe.atc.v5.model.bos.chromecast.ChromecastDataV1;
import com.syladex.awe.atc.v5.model.bos.linear.LinearDataV1;

import java.util.List;

abstract class $AutoValue_BosConfig extends BosConfig {

  private final List<AnvatoBosDataV1> anvato;

  private final List<AdobepassBosDataV1> adobepass;

  private final List<ChromecastDataV1> chromecast;

  private final List<LinearDataV1> linear;

  $AutoValue_BosConfig(
      @Nullable List<AnvatoBosDataV1> anvato,
      @Nullable List<AdobepassBosDataV1> adobepass,
      @Nullable List<ChromecastDataV1> chromecast,
      @Nullable List<LinearDataV1> linear) {
    this.anvato = anvato;
    this.adobepass = adobepass;
    this.chromecast = chromecast;
    this.linear = linear;
  }

  @Nullable
  @Override
  public List<AnvatoBosDataV1> anvato() {
    return anvato;
  }

  @Nullable
  @Override
  public List<AdobepassBosDataV1> adobepass() {
    return adobepass;
  }

  @Nullable
  @Override
  public List<ChromecastDataV1> chromecast() {
    return chromecast;
  }

  @Nullable
  @Override
  public List<LinearDataV1> linear() {
    return linear;
  }

  @Override
  public String toString() {
    // Prints each list through its own toString, so the entries appear with their own toString
    // output.
    return "BosConfig{"
        + "anvato=" + anvato + ", "
        + "adobepass=" + adobepass + ", "
        + "chromecast=" + chromecast + ", "
        + "linear=" + linear
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BosConfig) {
      BosConfig that = (BosConfig) o;
      // List.equals compares elements in order, so configs holding the same entries in a different
      // order are unequal.
      return ((this.anvato == null) ? (that.anvato() == null) : this.anvato.equals(that.anvato()))
           && ((this.adobepass == null) ? (that.adobepass() == null) : this.adobepass.equals(that.adobepass()))
           && ((this.chromecast == null) ? (that.chromecast() == null) : this.chromecast.equals(that.chromecast()))
           && ((this.linear == null) ? (that.linear() == null) : this.linear.equals(that.linear()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiply-by-1000003-then-XOR, one per list in declaration order, with 0 for a
    // null list.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (anvato == null) ? 0 : this.anvato.hashCode();
    h$ *= 1000003;
    h$ ^= (adobepass == null) ? 0 : this.adobepass.hashCode();
    h$ *= 1000003;
    h$ ^= (chromecast == null) ? 0 : this.chromecast.hashCode();
    h$ *= 1000003;
    h$ ^= (linear == null) ? 0 : this.linear.hashCode();
    return h$;
  }

}
