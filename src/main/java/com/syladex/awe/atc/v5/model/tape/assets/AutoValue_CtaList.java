/*
 * Concrete CtaList plus a Gson adapter that writes an object with assetID and ctas and reads one
 * back. The String and AssetCta adapters are fetched from Gson once, at construction. Reading
 * starts from configurable defaults, takes each known non-null field, and skips the rest. Since
 * both fields are nullable, any combination of present and absent fields produces an instance.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.cta.AssetCta;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CtaList extends $AutoValue_CtaList {

  AutoValue_CtaList(
      @Nullable String assetID,
      @Nullable AssetCta ctas) {
    super(assetID, ctas);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CtaList> {

    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<AssetCta> assetCtaAdapter;
    private String defaultAssetID = null;
    /**
     * Both defaults start as null, matching the nullable accessors, so {} reads as a CtaList with
     * both fields null.
     */
    private AssetCta defaultCtas = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // AssetCta is not generic, so the plain getAdapter(Class) form needs no TypeToken or cast.
      this.assetCtaAdapter = gson.getAdapter(AssetCta.class);
    }

    /**
     * The setters return this for chaining; the defaults they set are used by every later read.
     */
    public GsonTypeAdapter setDefaultAssetID(String defaultAssetID) {
      this.defaultAssetID = defaultAssetID;
      return this;
    }

    public GsonTypeAdapter setDefaultCtas(AssetCta defaultCtas) {
      this.defaultCtas = defaultCtas;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CtaList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Fields are written in the fixed order assetID, ctas, and each value goes through its own
      // adapter.
      jsonWriter.beginObject();
      jsonWriter.name("assetID");
      stringAdapter.write(jsonWriter, object.assetID());
      jsonWriter.name("ctas");
      assetCtaAdapter.write(jsonWriter, object.ctas());
      jsonWriter.endObject();
    }

    @Override
    public CtaList read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null CtaList rather than as an instance with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String assetID = defaultAssetID;
      AssetCta ctas = defaultCtas;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null field value is consumed and ignored, leaving the default in place; with the
        // initial null defaults the outcome matches an explicit null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "assetID": {
            assetID = stringAdapter.read(jsonReader);
            break;
          }
          case "ctas": {
            ctas = assetCtaAdapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped with their whole value, keeping the reader positioned on the
          // next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No null check applies here, since the constructor accepts null for both fields.
      return new AutoValue_CtaList(assetID, ctas);
    }
  }

}
