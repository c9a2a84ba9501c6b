/*
 * Holds one schedule entry as an immutable value: identifiers, text fields, episode and season
 * numbers, an AirTime and a Joda Duration. Only scheduleItemId, airTime and duration are required;
 * the constructor rejects them when null, and the other strings may be null. Equality and hash
 * cover all eleven fields in declaration order, and two null optional strings count as equal.
 */
package com.syladex.awe.atc.v5.model.schedule;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.joda.time.Duration;

abstract class $AutoValue_ScheduleItem extends ScheduleItem {

  private final String assetId;
  private final String scheduleItemId;
  private final String showAssetId;
  private final String title;
  private final String description;
  private final String showTitle;
  private final String rating;
  /**
   * Plain longs with no null state, so whatever number the caller passes is stored and compared as
   * is.
   */
  private final long episodeNumber;
  private final long seasonNumber;
  private final AirTime airTime;
  private final Duration duration;

  /**
   * Required fields are checked in the order scheduleItemId, airTime, duration. The
   * NullPointerException names the first one missing, and no instance is returned.
   */
  $AutoValue_ScheduleItem(
      @Nullable String assetId,
      String scheduleItemId,
      @Nullable String showAssetId,
      @Nullable String title,
      @Nullable String description,
      @Nullable String showTitle,
      @Nullable String rating,
      long episodeNumber,
      long seasonNumber,
      AirTime airTime,
      Duration duration) {
    this.assetId = assetId;
    // This check is what lets equals, hashCode and the @NonNull accessor use scheduleItemId
    // directly without null guards.
    if (scheduleItemId == null) {
      throw new NullPointerException("Null scheduleItemId");
    }
    this.scheduleItemId = scheduleItemId;
    this.showAssetId = showAssetId;
    this.title = title;
    this.description = description;
    this.showTitle = showTitle;
    this.rating = rating;
    this.episodeNumber = episodeNumber;
    this.seasonNumber = seasonNumber;
    if (airTime == null) {
      throw new NullPointerException("Null airTime");
    }
    this.airTime = airTime;
    if (duration == null) {
      throw new NullPointerException("Null duration");
    }
    this.duration = duration;
  }

  @Nullable
  @Override
  public String assetId() {
    return assetId;
  }

  @NonNull
  @Override
  public String scheduleItemId() {
    return scheduleItemId;
  }

  @Nullable
  @Override
  public String showAssetId() {
    return showAssetId;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String showTitle() {
    return showTitle;
  }

  @Nullable
  @Override
  public String rating() {
    return rating;
  }

  @Override
  public long episodeNumber() {
    return episodeNumber;
  }

  @Override
  public long seasonNumber() {
    return seasonNumber;
  }

  @NonNull
  @Override
  public AirTime airTime() {
    return airTime;
  }

  @NonNull
  @Override
  public Duration duration() {
    return duration;
  }

  @Override
  public String toString() {
    return "ScheduleItem{"
         + "assetId=" + assetId + ", "
         + "scheduleItemId=" + scheduleItemId + ", "
         + "showAssetId=" + showAssetId + ", "
         + "title=" + title + ", "
         + "description=" + description + ", "
         + "showTitle=" + showTitle + ", "
         + "rating=" + rating + ", "
         + "episodeNumber=" + episodeNumber + ", "
         + "seasonNumber=" + seasonNumber + ", "
         + "airTime=" + airTime + ", "
         + "duration=" + duration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScheduleItem) {
      ScheduleItem that = (ScheduleItem) o;
      // Optional strings are compared null-safe. The required fields call equals directly because
      // the constructor guarantees them non-null. Comparing airTime in turn checks its four
      // instants.
      return ((this.assetId == null) ? (that.assetId() == null) : this.assetId.equals(that.assetId()))
           && (this.scheduleItemId.equals(that.scheduleItemId()))
           && ((this.showAssetId == null) ? (that.showAssetId() == null) : this.showAssetId.equals(that.showAssetId()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.showTitle == null) ? (that.showTitle() == null) : this.showTitle.equals(that.showTitle()))
           && ((this.rating == null) ? (that.rating() == null) : this.rating.equals(that.rating()))
           && (this.episodeNumber == that.episodeNumber())
           && (this.seasonNumber == that.seasonNumber())
           && (this.airTime.equals(that.airTime()))
           && (this.duration.equals(that.duration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each optional string adds 0 when null, matching equals, which treats two nulls as equal.
    h ^= (assetId == null) ? 0 : assetId.hashCode();
    h *= 1000003;
    h ^= scheduleItemId.hashCode();
    h *= 1000003;
    h ^= (showAssetId == null) ? 0 : showAssetId.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (showTitle == null) ? 0 : showTitle.hashCode();
    h *= 1000003;
    h ^= (rating == null) ? 0 : rating.hashCode();
    h *= 1000003;
    // Folds the long to an int by XORing its high 32 bits onto its low bits before truncation. For
    // example, episodeNumber 5 adds 5, while 1L << 32 adds 1.
    h ^= (episodeNumber >>> 32) ^ episodeNumber;
    h *= 1000003;
    h ^= (seasonNumber >>> 32) ^ seasonNumber;
    h *= 1000003;
    h ^= airTime.hashCode();
    h *= 1000003;
    h ^= duration.hashCode();
    return h;
  }

}
