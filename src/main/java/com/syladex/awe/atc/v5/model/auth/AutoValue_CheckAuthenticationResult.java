/*
 * Concrete CheckAuthenticationResult plus a Gson TypeAdapter that maps it to and from a JSON
 * object keyed mvpdId, userId and expires. Strings go through the Gson String adapter and expires
 * through whatever adapter that Gson instance has for Instant, so how dates are read and written
 * depends on how Gson was configured. read starts each field from its default, replaces it when
 * the key appears with a non-null value, and ignores other keys.
 */
package com.syladex.awe.atc.v5.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Instant;

final class AutoValue_CheckAuthenticationResult extends $AutoValue_CheckAuthenticationResult {

  AutoValue_CheckAuthenticationResult(
      final String mvpdId,
      final String userId,
      final Instant expires) {
    super(mvpdId, userId, expires);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckAuthenticationResult> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Instant> instant_adapter;
    /**
     * All three defaults start null, so unless a setter supplies one, a JSON object missing any of
     * these keys makes the constructor throw NullPointerException.
     */
    private String defaultMvpdId = null;
    private String defaultUserId = null;
    private Instant defaultExpires = null;
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.instant_adapter = gson.getAdapter(Instant.class);
    }
    public GsonTypeAdapter setDefaultMvpdId(String defaultMvpdId) {
      this.defaultMvpdId = defaultMvpdId;
      return this;
    }
    public GsonTypeAdapter setDefaultUserId(String defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }
    public GsonTypeAdapter setDefaultExpires(Instant defaultExpires) {
      this.defaultExpires = defaultExpires;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, CheckAuthenticationResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("mvpdId");
      string_adapter.write(jsonWriter, object.mvpdId());
      jsonWriter.name("userId");
      string_adapter.write(jsonWriter, object.userId());
      jsonWriter.name("expires");
      instant_adapter.write(jsonWriter, object.expires());
      jsonWriter.endObject();
    }
    @Override
    public CheckAuthenticationResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String mvpdId = defaultMvpdId;
      String userId = defaultUserId;
      Instant expires = defaultExpires;
      // Keys may come in any order and may repeat; a repeated key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "mvpdId": {
            mvpdId = string_adapter.read(jsonReader);
            continue;
          }
          case "userId": {
            userId = string_adapter.read(jsonReader);
            continue;
          }
          case "expires": {
            expires = instant_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra fields
            // do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Null checks happen only here, after the whole object has been read and the defaults merged
      // in.
      return new AutoValue_CheckAuthenticationResult(mvpdId, userId, expires);
    }
  }
}
