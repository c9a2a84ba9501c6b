/*
 * Wraps one non-null Ticket as a TicketCreation and delegates equality, hashing and toString to
 * that ticket; AutoValue_TicketCreation and its Gson adapter build on this class.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

abstract class $AutoValue_TicketCreation extends TicketCreation {

  private final Ticket ticket;

  $AutoValue_TicketCreation(Ticket ticket) {
    if (ticket == null) {
      throw new NullPointerException("Null ticket");
    }
    this.ticket = ticket;
  }

  @NonNull
  @Override
  public Ticket ticket() {
    return ticket;
  }

  @Override
  public String toString() {
    return "TicketCreation{"
        + "ticket=" + ticket
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketCreation) {
      TicketCreation that = (TicketCreation) o;
      // Equality rests entirely on Ticket.equals, so two wrappers are equal exactly when their
      // tickets are.
      return (this.ticket.equals(that.ticket()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= ticket.hashCode();
    return h;
  }

}
