/*
 * Converts AnvatoMcpConfig to and from a JSON object with the keys key, secret and mcpid, and is
 * the concrete value class that adapter builds. All three values go through the String adapter
 * fetched once from the Gson instance. Each read starts from the adapter's default strings, which
 * are null until a setter changes them. A default is replaced only when its key appears with a
 * non-null value.
 */
package com.syladex.awe.atc.v5.model.bos.anvato;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unchecked")
final class AutoValue_AnvatoMcpConfig extends $AutoValue_AnvatoMcpConfig {

  AutoValue_AnvatoMcpConfig(
      @Nullable String key,
      @Nullable String secret,
      @Nullable String mcpId) {
    super(key, secret, mcpId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AnvatoMcpConfig> {

    private final TypeAdapter<String> stringAdapter;
    /**
     * Defaults are shared by every later read on this adapter. The setters return this, so they
     * can be chained before use.
     */
    private String defaultKey = null;
    private String defaultSecret = null;
    private String defaultMcpId = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultKey(String defaultKey) {
      this.defaultKey = defaultKey;
      return this;
    }

    public GsonTypeAdapter setDefaultSecret(String defaultSecret) {
      this.defaultSecret = defaultSecret;
      return this;
    }

    public GsonTypeAdapter setDefaultMcpId(String defaultMcpId) {
      this.defaultMcpId = defaultMcpId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AnvatoMcpConfig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("key");
      // Each key is written even when its value is null, and null output is left to the String
      // adapter.
      stringAdapter.write(jsonWriter, object.key());
      jsonWriter.name("secret");
      stringAdapter.write(jsonWriter, object.secret());
      // The lowercase mcpid name, here and in read, must match the SerializedName on mcpId.
      jsonWriter.name("mcpid");
      stringAdapter.write(jsonWriter, object.mcpId());
      jsonWriter.endObject();
    }

    @Override
    public AnvatoMcpConfig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String key = this.defaultKey;
      String secret = this.defaultSecret;
      String mcpId = this.defaultMcpId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so {"key":null} keeps defaultKey.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "key": {
            key = stringAdapter.read(jsonReader);
            break;
          }
          case "secret": {
            secret = stringAdapter.read(jsonReader);
            break;
          }
          case "mcpid": {
            mcpId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Names the switch does not match, such as mcpId in camel case, land here and are
            // skipped, because matching is exact and case sensitive. A name repeated in the object
            // takes its last value.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"key":"k","mcpId":"m"} gives key k, secret set to defaultSecret, and mcpId set
      // to defaultMcpId, because mcpId does not match mcpid.
      return new AutoValue_AnvatoMcpConfig(
          key,
          secret,
          mcpId);
    }
  }

}
