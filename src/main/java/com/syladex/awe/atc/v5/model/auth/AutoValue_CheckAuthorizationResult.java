/*
 * Concrete CheckAuthorizationResult plus a Gson TypeAdapter mapping it to and from a JSON object
 * keyed url, token and expires. token is the only optional field: it may be absent or null in the
 * JSON and then stays null, while a missing url or expires with no default set makes construction
 * throw NullPointerException. Both strings share one String adapter, and expires uses whichever
 * Instant adapter the Gson instance provides.
 */
package com.syladex.awe.atc.v5.model.auth;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Instant;

final class AutoValue_CheckAuthorizationResult extends $AutoValue_CheckAuthorizationResult {

  AutoValue_CheckAuthorizationResult(
      final String url,
      @Nullable final String token,
      final Instant expires) {
    super(url, token, expires);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckAuthorizationResult> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Instant> instant_adapter;
    private String defaultUrl = null;
    /**
     * The setters store defaults that read uses for keys the JSON omits or sets to null; each
     * returns this so calls can be chained after construction.
     */
    private String defaultToken = null;
    private Instant defaultExpires = null;
    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.instant_adapter = gson.getAdapter(Instant.class);
    }
    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }
    public GsonTypeAdapter setDefaultToken(String defaultToken) {
      this.defaultToken = defaultToken;
      return this;
    }
    public GsonTypeAdapter setDefaultExpires(Instant defaultExpires) {
      this.defaultExpires = defaultExpires;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, CheckAuthorizationResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      string_adapter.write(jsonWriter, object.url());
      jsonWriter.name("token");
      // token is passed to the String adapter even when null, so the null case is left to that
      // adapter and the writer's settings.
      string_adapter.write(jsonWriter, object.token());
      jsonWriter.name("expires");
      instant_adapter.write(jsonWriter, object.expires());
      jsonWriter.endObject();
    }
    @Override
    public CheckAuthorizationResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = defaultUrl;
      // With no default token, an object such as {"url":"u","expires":...} that lacks token still
      // builds, with token() returning null.
      String token = defaultToken;
      Instant expires = defaultExpires;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are dropped before the switch, so the field adapters only see non-null
        // tokens.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url": {
            url = string_adapter.read(jsonReader);
            continue;
          }
          case "token": {
            token = string_adapter.read(jsonReader);
            continue;
          }
          case "expires": {
            expires = instant_adapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CheckAuthorizationResult(url, token, expires);
    }
  }
}
