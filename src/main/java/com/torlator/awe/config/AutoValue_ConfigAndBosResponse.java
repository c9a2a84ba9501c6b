/*
 * Holds a feed config and a BOS response as one value and rejects a null for either when it is
 * built. equals and hashCode use only these two fields, so any ConfigAndBosResponse with equal
 * parts matches.
 */
package com.torlator.awe.config;

import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;

final class AutoValue_ConfigAndBosResponse extends ConfigAndBosResponse {

  private final FeedConfig feedConfig;
  private final BosResponse bosResponse;

  AutoValue_ConfigAndBosResponse(
      FeedConfig feedConfig,
      BosResponse bosResponse) {
    // The checks run in field order, so if both arguments are null the message names feedConfig.
    if (feedConfig == null) {
      throw new NullPointerException("Null feedConfig");
    }
    this.feedConfig = feedConfig;
    if (bosResponse == null) {
      throw new NullPointerException("Null bosResponse");
    }
    this.bosResponse = bosResponse;
  }

  @Override
  public FeedConfig feedConfig() {
    return feedConfig;
  }

  @Override
  public BosResponse bosResponse() {
    return bosResponse;
  }

  @Override
  public String toString() {
    return "ConfigAndBosResponse{"
         + "feedConfig=" + feedConfig + ", "
         + "bosResponse=" + bosResponse
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigAndBosResponse) {
      ConfigAndBosResponse that = (ConfigAndBosResponse) o;
      return (this.feedConfig.equals(that.feedConfig()))
           && (this.bosResponse.equals(that.bosResponse()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in after a multiply, so the order of the fields affects the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.feedConfig.hashCode();
    h *= 1000003;
    h ^= this.bosResponse.hashCode();
    return h;
  }

}
