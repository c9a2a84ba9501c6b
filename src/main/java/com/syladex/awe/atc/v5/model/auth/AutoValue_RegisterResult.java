/*
 * Converts RegisterResult values to and from a JSON object keyed registrationCode, registrationUrl
 * and expires. Both strings go through Gson's String adapter, and expires goes through whatever
 * adapter the Gson instance returns for Joda's Instant, so the JSON form of the time comes from
 * that Gson setup, not from here. Reading starts from settable defaults, fills fields from
 * matching keys in any order, and ignores null values and unknown keys before building the
 * concrete class.
 */
package com.syladex.awe.atc.v5.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Instant;

// @formatter:off
 final class AutoValue_RegisterResult extends $AutoValue_RegisterResult {

  AutoValue_RegisterResult(
      String registrationCode,
      String registrationUrl,
      Instant expires) {
    super(registrationCode, registrationUrl, expires);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegisterResult> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Looked up once at construction and reused for every write and read of expires.
     */
    private final TypeAdapter<Instant> instantAdapter;
    private String defaultRegistrationCode = null;
    private String defaultRegistrationUrl = null;
    /**
     * Used for expires when that key is absent or null; for example
     * {"registrationCode":"c","registrationUrl":"u"} leaves expires null unless setDefaultExpires
     * was called.
     */
    private Instant defaultExpires = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.instantAdapter = gson.getAdapter(Instant.class);
    }

    public GsonTypeAdapter setDefaultRegistrationCode(String defaultRegistrationCode) {
      this.defaultRegistrationCode = defaultRegistrationCode;
      return this;
    }

    public GsonTypeAdapter setDefaultRegistrationUrl(String defaultRegistrationUrl) {
      this.defaultRegistrationUrl = defaultRegistrationUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultExpires(Instant defaultExpires) {
      this.defaultExpires = defaultExpires;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order: code, URL, then expiry. read accepts them in any order,
      // so nothing depends on this sequence.
      jsonWriter.beginObject();
      jsonWriter.name("registrationCode");
      stringAdapter.write(jsonWriter, object.registrationCode());
      jsonWriter.name("registrationUrl");
      stringAdapter.write(jsonWriter, object.registrationUrl());
      jsonWriter.name("expires");
      instantAdapter.write(jsonWriter, object.expires());
      jsonWriter.endObject();
    }

    @Override
    public RegisterResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String registrationCode = defaultRegistrationCode;
      String registrationUrl = defaultRegistrationUrl;
      Instant expires = defaultExpires;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "registrationCode": {
            registrationCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "registrationUrl": {
            registrationUrl = stringAdapter.read(jsonReader);
            continue;
          }
          // The Instant adapter consumes the whole value, whatever JSON form it uses, so the loop
          // resumes at the next key.
          case "expires": {
            expires = instantAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RegisterResult(registrationCode, registrationUrl, expires);
    }
  }

}
