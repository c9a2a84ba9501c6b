/*
 * Immutable value type describing one tab of a video page: an int type, a title, a message for an
 * empty tab, an optional filter, an optional auth requirement and a season-number flag. The
 * constructor checks the two required strings, and equals, hashCode and toString all cover the
 * same six fields.
 */
package com.torlator.awe.ui.showdetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_VideoPageTab extends VideoPageTab {

  private final int type;
  private final String title;
  private final String emptyMessage;
  private final String filterBy;
  /**
   * Boxed so that null can act as a third state besides true and false.
   */
  private final Boolean requiresAuth;
  private final boolean useSeasonNumber;

  $AutoValue_VideoPageTab(
      int type,
      String title,
      String emptyMessage,
      @Nullable String filterBy,
      @Nullable Boolean requiresAuth,
      boolean useSeasonNumber) {
    this.type = type;
    // title and emptyMessage are required: a null one fails construction at once with
    // NullPointerException, which lets equals and hashCode use them without null checks.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (emptyMessage == null) {
      throw new NullPointerException("Null emptyMessage");
    }
    this.emptyMessage = emptyMessage;
    // filterBy and requiresAuth may be null and are stored as given.
    this.filterBy = filterBy;
    this.requiresAuth = requiresAuth;
    this.useSeasonNumber = useSeasonNumber;
  }

  @Override
  public int type() {
    return type;
  }

  @NotNull
  @Override
  public String title() {
    return title;
  }

  @NotNull
  @Override
  public String emptyMessage() {
    return emptyMessage;
  }

  @Nullable
  @Override
  public String filterBy() {
    return filterBy;
  }

  @Nullable
  @Override
  public Boolean requiresAuth() {
    return requiresAuth;
  }

  @Override
  public boolean useSeasonNumber() {
    return useSeasonNumber;
  }

  @Override
  public String toString() {
    return "VideoPageTab{"
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "emptyMessage=" + emptyMessage + ", "
        + "filterBy=" + filterBy + ", "
        + "requiresAuth=" + requiresAuth + ", "
        + "useSeasonNumber=" + useSeasonNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoPageTab) {
      VideoPageTab that = (VideoPageTab) o;
      // type and useSeasonNumber compare by value, the required strings with equals directly, and
      // each nullable field matches when both sides are null or both are equal.
      return (this.type == that.type())
           && (this.title.equals(that.title()))
           && (this.emptyMessage.equals(that.emptyMessage()))
           && ((this.filterBy == null) ? (that.filterBy() == null) : this.filterBy.equals(that.filterBy()))
           && ((this.requiresAuth == null) ? (that.requiresAuth() == null) : this.requiresAuth.equals(that.requiresAuth()))
           && (this.useSeasonNumber == that.useSeasonNumber());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int type is XOR-ed in as is; each later field follows another multiply by 1000003, so
    // field order affects the result.
    h ^= this.type;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= emptyMessage.hashCode();
    h *= 1000003;
    h ^= (filterBy == null) ? 0 : filterBy.hashCode();
    h *= 1000003;
    h ^= (requiresAuth == null) ? 0 : requiresAuth.hashCode();
    h *= 1000003;
    h ^= useSeasonNumber ? 1231 : 1237;
    return h;
  }

}
