/*
 * Converts AnvatoMcpConfigGroup to and from a JSON object with prod, qa and dev keys, and is the
 * concrete value class that adapter builds. All three entries share one AnvatoMcpConfig adapter,
 * fetched from the Gson instance at construction. read starts each entry from an adapter default,
 * which is null until a setter changes it. The default is replaced only when that key appears with
 * a non-null value.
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
final class AutoValue_AnvatoMcpConfigGroup extends $AutoValue_AnvatoMcpConfigGroup {

  AutoValue_AnvatoMcpConfigGroup(
      @Nullable AnvatoMcpConfig prod,
      @Nullable AnvatoMcpConfig qa,
      @Nullable AnvatoMcpConfig dev) {
    super(prod, qa, dev);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AnvatoMcpConfigGroup> {

    private final TypeAdapter<AnvatoMcpConfig> anvatoMcpConfigAdapter;
    /**
     * These defaults hold for every later read on this adapter, and the same default object is
     * placed into each result that needs it.
     */
    private AnvatoMcpConfig defaultProd = null;
    private AnvatoMcpConfig defaultQa = null;
    private AnvatoMcpConfig defaultDev = null;

    public GsonTypeAdapter(Gson gson) {
      this.anvatoMcpConfigAdapter = gson.getAdapter(AnvatoMcpConfig.class);
    }

    /**
     * Returns this so the three setters can be chained. They affect only reads made after the
     * call.
     */
    public GsonTypeAdapter setDefaultProd(AnvatoMcpConfig defaultProd) {
      this.defaultProd = defaultProd;
      return this;
    }

    public GsonTypeAdapter setDefaultQa(AnvatoMcpConfig defaultQa) {
      this.defaultQa = defaultQa;
      return this;
    }

    public GsonTypeAdapter setDefaultDev(AnvatoMcpConfig defaultDev) {
      this.defaultDev = defaultDev;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AnvatoMcpConfigGroup object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Always writes all three keys in prod, qa, dev order, even for null entries, leaving null
      // output to the entry adapter.
      jsonWriter.beginObject();
      jsonWriter.name("prod");
      anvatoMcpConfigAdapter.write(jsonWriter, object.prod());
      jsonWriter.name("qa");
      anvatoMcpConfigAdapter.write(jsonWriter, object.qa());
      jsonWriter.name("dev");
      anvatoMcpConfigAdapter.write(jsonWriter, object.dev());
      jsonWriter.endObject();
    }

    @Override
    public AnvatoMcpConfigGroup read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AnvatoMcpConfig prod = this.defaultProd;
      AnvatoMcpConfig qa = this.defaultQa;
      AnvatoMcpConfig dev = this.defaultDev;
      // Example: {"qa":{},"prod":null,"stage":{}} reads qa, keeps defaultProd for prod, skips
      // stage, and leaves dev at defaultDev.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped here, so the entry keeps its default rather than
        // being cleared.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case sensitive, so Prod or PROD falls to the default branch and is
        // skipped.
        switch (_name) {
          case "prod": {
            prod = anvatoMcpConfigAdapter.read(jsonReader);
            break;
          }
          case "qa": {
            qa = anvatoMcpConfigAdapter.read(jsonReader);
            break;
          }
          case "dev": {
            dev = anvatoMcpConfigAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skips the whole value of an unknown key, nested objects included. A key repeated in
            // the object keeps its last value.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AnvatoMcpConfigGroup(
          prod,
          qa,
          dev);
    }
  }

}
