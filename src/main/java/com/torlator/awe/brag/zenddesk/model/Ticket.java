/*
 * Immutable value type for a ticket that pairs a requester, a description, an external id, tags
 * and custom fields. create builds it, and typeAdapter gives Gson the generated adapter, which
 * reads and writes externalId and customFields under the keys external_id and custom_fields.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Ticket {

  @NonNull
  public abstract Requester requester();

  @NonNull
  public abstract String description();

  @NonNull
  @SerializedName("external_id")
  public abstract String externalId();

  @NonNull
  public abstract List<String> tags();

  @NonNull
  @SerializedName("custom_fields")
  public abstract List<CustomField> customFields();

  /**
   * AutoValue's generated constructor rejects null for each of these arguments, because none is
   * marked nullable.
   */
  public static Ticket create(Requester requester, String description, String externalId,
      List<String> tags, List<CustomField> customFields) {
    return new AutoValue_Ticket(requester, description, externalId, tags, customFields);
  }

  @NonNull
  public static TypeAdapter<Ticket> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_Ticket.GsonTypeAdapter(gson);
  }
}
