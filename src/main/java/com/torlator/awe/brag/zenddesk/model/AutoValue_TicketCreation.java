/*
 * Gives TicketCreation a concrete type plus a Gson TypeAdapter for the single-key envelope
 * {"ticket": {...}}, whose inner object is written and read by the Ticket adapter obtained from
 * the supplied Gson. Reading ignores other keys and treats a null ticket value as absent, so
 * without setDefaultTicket the key must hold a non-null object.
 */
package com.torlator.awe.brag.zenddesk.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TicketCreation extends $AutoValue_TicketCreation {

  AutoValue_TicketCreation(Ticket ticket) {
    super(ticket);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TicketCreation> {
    private final TypeAdapter<Ticket> ticket_adapter;
    private Ticket defaultTicket = null;

    public GsonTypeAdapter(Gson gson) {
      // The Ticket adapter is looked up once here, so the Gson passed in decides how the nested
      // ticket is serialized.
      this.ticket_adapter = gson.getAdapter(Ticket.class);
    }

    public GsonTypeAdapter setDefaultTicket(Ticket defaultTicket) {
      this.defaultTicket = defaultTicket;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TicketCreation object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ticket");
      ticket_adapter.write(jsonWriter, object.ticket());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TicketCreation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Ticket ticket = this.defaultTicket;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ticket": {
            ticket = ticket_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If the ticket key was missing or null and no default ticket was set, the constructor
      // throws NullPointerException("Null ticket") here.
      return new AutoValue_TicketCreation(ticket);
    }
  }
}
