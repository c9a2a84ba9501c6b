/*
 * Adds Gson reading and writing for AirTime: the nested adapter writes an object with the keys
 * eastern, central, mountain and pacific, and reads such an object into a new instance. Each
 * Instant is converted by whatever Instant adapter the given Gson returns, so the time format is
 * set by that Gson's registrations, not here. Defaults start null and can be changed through
 * chaining setters before reading.
 */
package com.syladex.awe.atc.v5.model.schedule;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Instant;

final class AutoValue_AirTime extends $AutoValue_AirTime {

  AutoValue_AirTime(
      @Nullable Instant eastern,
      @Nullable Instant central,
      @Nullable Instant mountain,
      @Nullable Instant pacific) {
    super(eastern, central, mountain, pacific);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AirTime> {
    private final TypeAdapter<Instant> instant_adapter;
    private Instant defaultEastern = null;
    private Instant defaultCentral = null;
    private Instant defaultMountain = null;
    private Instant defaultPacific = null;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once, when this adapter is created, so any Instant adapter must already be
      // registered on this Gson to be used.
      this.instant_adapter = gson.getAdapter(Instant.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AirTime object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("eastern");
      // A null instant is handed to the Instant adapter unchanged; whether it appears as JSON null
      // depends on that adapter.
      instant_adapter.write(jsonWriter, object.eastern());
      jsonWriter.name("central");
      instant_adapter.write(jsonWriter, object.central());
      jsonWriter.name("mountain");
      instant_adapter.write(jsonWriter, object.mountain());
      jsonWriter.name("pacific");
      instant_adapter.write(jsonWriter, object.pacific());
      jsonWriter.endObject();
    }

    @Override
    public AirTime read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Instant eastern = defaultEastern;
      Instant central = defaultCentral;
      Instant mountain = defaultMountain;
      Instant pacific = defaultPacific;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with JSON null keeps that field's default, so {"eastern":null} and {} both give a
        // null eastern unless setDefaultEastern was called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "eastern": {
            eastern = instant_adapter.read(jsonReader);
            continue;
          }
          case "central": {
            central = instant_adapter.read(jsonReader);
            continue;
          }
          case "mountain": {
            mountain = instant_adapter.read(jsonReader);
            continue;
          }
          case "pacific": {
            pacific = instant_adapter.read(jsonReader);
            continue;
          }
          // Keys other than the four timezone names are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Nothing here is required, so an empty object {} still builds a valid AirTime with all four
      // values null.
      return new AutoValue_AirTime(
          eastern,
          central,
          mountain,
          pacific);
    }

    /**
     * Each setter changes the default for every later read on this adapter and returns the adapter
     * for chaining.
     */
    public GsonTypeAdapter setDefaultEastern(Instant defaultEastern) {
      this.defaultEastern = defaultEastern;
      return this;
    }

    public GsonTypeAdapter setDefaultCentral(Instant defaultCentral) {
      this.defaultCentral = defaultCentral;
      return this;
    }

    public GsonTypeAdapter setDefaultMountain(Instant defaultMountain) {
      this.defaultMountain = defaultMountain;
      return this;
    }

    public GsonTypeAdapter setDefaultPacific(Instant defaultPacific) {
      this.defaultPacific = defaultPacific;
      return this;
    }

  }

}
