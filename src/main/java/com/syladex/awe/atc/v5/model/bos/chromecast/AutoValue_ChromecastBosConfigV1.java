/*
 * Adds the concrete config class and a Gson TypeAdapter that maps it to and from a JSON object
 * with the keys enabled, receiverid and defaultContentType. The adapter takes Gson's Boolean and
 * String adapters once, at construction. It keeps per-field defaults that the chained setters
 * replace. On read, each field starts from its default and is overwritten only by a matching key
 * with a non-null value. The setters therefore affect only reads made after they are called.
 */
package com.syladex.awe.atc.v5.model.bos.chromecast;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChromecastBosConfigV1 extends $AutoValue_ChromecastBosConfigV1 {

  AutoValue_ChromecastBosConfigV1(
      boolean isEnable,
      @Nullable String receiverId,
      @Nullable String defaultContentType) {
    super(isEnable, receiverId, defaultContentType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChromecastBosConfigV1> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> stringAdapter;
    /**
     * Fallbacks for a key that is missing or set to JSON null. They are mutable adapter state, so
     * every read through the same adapter sees the same defaults.
     */
    private boolean defaultIsEnable = false;
    private String defaultReceiverId = null;
    private String defaultDefaultContentType = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultIsEnable(boolean defaultIsEnable) {
      this.defaultIsEnable = defaultIsEnable;
      return this;
    }

    public GsonTypeAdapter setDefaultReceiverId(String defaultReceiverId) {
      this.defaultReceiverId = defaultReceiverId;
      return this;
    }

    public GsonTypeAdapter setDefaultDefaultContentType(String defaultDefaultContentType) {
      this.defaultDefaultContentType = defaultDefaultContentType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ChromecastBosConfigV1 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("enabled");
      booleanAdapter.write(jsonWriter, object.isEnable());
      jsonWriter.name("receiverid");
      stringAdapter.write(jsonWriter, object.receiverId());
      jsonWriter.name("defaultContentType");
      stringAdapter.write(jsonWriter, object.defaultContentType());
      jsonWriter.endObject();
    }

    @Override
    public ChromecastBosConfigV1 read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null rather than an instance built from the
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean isEnable = defaultIsEnable;
      String receiverId = defaultReceiverId;
      String defaultContentType = defaultDefaultContentType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a null keeps the field's default. For enabled, this also keeps booleanValue
        // from being called on a null Boolean. For example, {"enabled":null,"receiverid":"x"}
        // gives the default flag (false unless set) and receiverId "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "enabled": {
            isEnable = booleanAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "receiverid": {
            receiverId = stringAdapter.read(jsonReader);
            break;
          }
          case "defaultContentType": {
            defaultContentType = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their value skipped, so extra fields in the JSON do not fail the
          // read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any key that never appeared keeps its default. For example, {} with no setters called
      // gives false, null, null.
      return new AutoValue_ChromecastBosConfigV1(isEnable, receiverId, defaultContentType);
    }
  }

}
