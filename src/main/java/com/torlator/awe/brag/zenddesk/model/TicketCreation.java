/*
 * Wraps one Ticket as its single property, so the Gson adapter from typeAdapter writes an object
 * whose ticket key holds that ticket's JSON.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TicketCreation {

  @NonNull
  public abstract Ticket ticket();

  public static TicketCreation create(Ticket ticket) {
    return new AutoValue_TicketCreation(ticket);
  }

  @NonNull
  public static TypeAdapter<TicketCreation> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_TicketCreation.GsonTypeAdapter(gson);
  }
}
