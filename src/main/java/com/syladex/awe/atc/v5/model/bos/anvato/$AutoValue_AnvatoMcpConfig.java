/*
 * Holds three optional strings, key, secret and mcpId, as an immutable value. equals matches any
 * AnvatoMcpConfig field by field through its accessors, with two nulls counted as equal. hashCode
 * mixes the fields in that same order, so equal objects hash alike.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AnvatoMcpConfig extends AnvatoMcpConfig {

  private final String key;

  private final String secret;

  private final String mcpId;

  $AutoValue_AnvatoMcpConfig(
      @Nullable String key,
      @Nullable String secret,
      @Nullable String mcpId) {
    this.key = key;
    this.secret = secret;
    this.mcpId = mcpId;
  }

  @Nullable
  @Override
  public String key() {
    return key;
  }

  @Nullable
  @Override
  public String secret() {
    return secret;
  }

  /**
   * The annotation maps mcpId to the lowercase JSON name mcpid, which is the same name the Gson
   * adapter in this package reads and writes.
   */
  @SerializedName("mcpid")
  @Nullable
  @Override
  public String mcpId() {
    return mcpId;
  }

  @Override
  public String toString() {
    return "AnvatoMcpConfig{"
        + "key=" + key
        + ", secret=" + secret
        + ", mcpId=" + mcpId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnvatoMcpConfig) {
      AnvatoMcpConfig that = (AnvatoMcpConfig) o;
      return ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
           && ((this.secret == null) ? (that.secret() == null) : this.secret.equals(that.secret()))
           && ((this.mcpId == null) ? (that.mcpId() == null) : this.mcpId.equals(that.mcpId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each round multiplies by 1000003 and then XORs one field hash, with null giving 0. Because
    // the position shifts with each round, the same string in key or in secret usually gives
    // different hashes.
    h ^= (key == null) ? 0 : this.key.hashCode();
    h *= 1000003;
    h ^= (secret == null) ? 0 : this.secret.hashCode();
    h *= 1000003;
    h ^= (mcpId == null) ? 0 : this.mcpId.hashCode();
    return h;
  }

}
