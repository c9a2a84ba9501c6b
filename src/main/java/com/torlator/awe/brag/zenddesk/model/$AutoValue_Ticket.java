/*
 * Holds the five parts of a Ticket (requester, description, external id, tags and custom fields),
 * requires each to be non-null, and bases toString, equals and hashCode on all five. The lists are
 * stored as passed in, not copied, so later changes made through the caller's reference show
 * through tags() and customFields() and also change the hash.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_Ticket extends Ticket {

  private final Requester requester;
  private final String description;
  private final String externalId;
  private final List<String> tags;
  private final List<CustomField> customFields;

  /**
   * The null checks run in parameter order, so when several arguments are null the exception names
   * the first one, e.g. requester before tags.
   */
  $AutoValue_Ticket(
      Requester requester,
      String description,
      String externalId,
      List<String> tags,
      List<CustomField> customFields) {
    if (requester == null) {
      throw new NullPointerException("Null requester");
    }
    this.requester = requester;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (externalId == null) {
      throw new NullPointerException("Null externalId");
    }
    this.externalId = externalId;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
    if (customFields == null) {
      throw new NullPointerException("Null customFields");
    }
    this.customFields = customFields;
  }

  @NonNull
  @Override
  public Requester requester() {
    return requester;
  }

  @NonNull
  @Override
  public String description() {
    return description;
  }

  /**
   * external_id is the same key that the AutoValue_Ticket adapter writes and reads for this
   * property.
   */
  @SerializedName("external_id")
  @NonNull
  @Override
  public String externalId() {
    return externalId;
  }

  @NonNull
  @Override
  public List<String> tags() {
    return tags;
  }

  @SerializedName("custom_fields")
  @NonNull
  @Override
  public List<CustomField> customFields() {
    return customFields;
  }

  @Override
  public String toString() {
    return "Ticket{"
        + "requester=" + requester + ", "
        + "description=" + description + ", "
        + "externalId=" + externalId + ", "
        + "tags=" + tags + ", "
        + "customFields=" + customFields
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ticket) {
      Ticket that = (Ticket) o;
      // Lists are compared element by element in order, so tags [a, b] and [b, a] make two
      // otherwise identical tickets unequal.
      return (this.requester.equals(that.requester()))
           && (this.description.equals(that.description()))
           && (this.externalId.equals(that.externalId()))
           && (this.tags.equals(that.tags()))
           && (this.customFields.equals(that.customFields()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by a multiply and then an XOR, so the same values placed in
    // different fields give a different hash.
    int h = 1;
    h *= 1000003;
    h ^= requester.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= externalId.hashCode();
    h *= 1000003;
    h ^= tags.hashCode();
    h *= 1000003;
    h ^= customFields.hashCode();
    return h;
  }

}
