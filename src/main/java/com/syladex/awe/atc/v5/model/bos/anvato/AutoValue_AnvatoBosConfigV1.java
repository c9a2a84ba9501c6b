/*
 * Converts AnvatoBosConfigV1 to and from a JSON object with linear and vod keys through a Gson
 * TypeAdapter, and is the concrete class that adapter builds. Both keys share one
 * AnvatoMcpConfigGroup adapter, fetched from the Gson instance at construction. Reading starts
 * from per-adapter defaults; the setters change these, and the new values hold for every later
 * read on that adapter.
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
final class AutoValue_AnvatoBosConfigV1 extends $AutoValue_AnvatoBosConfigV1 {

  AutoValue_AnvatoBosConfigV1(
      @Nullable AnvatoMcpConfigGroup linear,
      @Nullable AnvatoMcpConfigGroup vod) {
    super(linear, vod);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AnvatoBosConfigV1> {

    private final TypeAdapter<AnvatoMcpConfigGroup> anvatoMcpConfigGroupAdapter;
    /**
     * Defaults start as null. read copies them into each result whose JSON lacks the key or holds
     * null there.
     */
    private AnvatoMcpConfigGroup defaultLinear = null;
    private AnvatoMcpConfigGroup defaultVod = null;

    public GsonTypeAdapter(Gson gson) {
      this.anvatoMcpConfigGroupAdapter = gson.getAdapter(AnvatoMcpConfigGroup.class);
    }

    /**
     * Returns this for chaining. Set defaults before calling read, because results already
     * returned keep the values they got.
     */
    public GsonTypeAdapter setDefaultLinear(AnvatoMcpConfigGroup defaultLinear) {
      this.defaultLinear = defaultLinear;
      return this;
    }

    public GsonTypeAdapter setDefaultVod(AnvatoMcpConfigGroup defaultVod) {
      this.defaultVod = defaultVod;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AnvatoBosConfigV1 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Both keys are always written, even when a group is null, and how that null appears is left
      // to the group adapter.
      jsonWriter.beginObject();
      jsonWriter.name("linear");
      anvatoMcpConfigGroupAdapter.write(jsonWriter, object.linear());
      jsonWriter.name("vod");
      anvatoMcpConfigGroupAdapter.write(jsonWriter, object.vod());
      jsonWriter.endObject();
    }

    @Override
    public AnvatoBosConfigV1 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AnvatoMcpConfigGroup linear = this.defaultLinear;
      AnvatoMcpConfigGroup vod = this.defaultVod;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the field keeps its default instead of becoming
        // null; for example, {"linear":null} with defaultLinear set yields that default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "linear": {
            linear = anvatoMcpConfigGroupAdapter.read(jsonReader);
            break;
          }
          case "vod": {
            vod = anvatoMcpConfigGroupAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested values included. A repeated key overwrites
            // the earlier one, so the last value wins.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AnvatoBosConfigV1(
          linear,
          vod);
    }
  }

}
