/*
 * Adds Gson reading and writing for Metadata: the nested adapter writes an object with total,
 * offset and limit, and reads such an object back into a new instance. Reading starts each field
 * at a default held by the adapter, 0 unless changed through the setters. Setters must therefore
 * run before read for their values to apply.
 */
package com.syladex.awe.atc.v5.model.page;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Metadata extends $AutoValue_Metadata {

  AutoValue_Metadata(
      int total,
      int offset,
      int limit) {
    super(total, offset, limit);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Metadata> {
    private final TypeAdapter<Integer> int__adapter;
    /**
     * Defaults that read uses for any key that is missing or JSON null; each stays 0 until its
     * setter is called.
     */
    private int defaultTotal = 0;
    private int defaultOffset = 0;
    private int defaultLimit = 0;

    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Metadata object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("total");
      int__adapter.write(jsonWriter, object.total());
      jsonWriter.name("offset");
      int__adapter.write(jsonWriter, object.offset());
      jsonWriter.name("limit");
      int__adapter.write(jsonWriter, object.limit());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Metadata read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Metadata, not an instance with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int total = defaultTotal;
      int offset = defaultOffset;
      int limit = defaultLimit;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its field keeps the default, e.g. {"total":null,"limit":20}
        // reads as total 0, offset 0, limit 20.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "total": {
            total = int__adapter.read(jsonReader);
            continue;
          }
          case "offset": {
            offset = int__adapter.read(jsonReader);
            continue;
          }
          case "limit": {
            limit = int__adapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped along with their whole value, nested objects or arrays
          // included, so extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Metadata(
          total,
          offset,
          limit);
    }

    /**
     * Each setter changes state shared by every later read on this adapter and returns the adapter
     * so calls can be chained.
     */
    public GsonTypeAdapter setDefaultTotal(int defaultTotal) {
      this.defaultTotal = defaultTotal;
      return this;
    }

    public GsonTypeAdapter setDefaultOffset(int defaultOffset) {
      this.defaultOffset = defaultOffset;
      return this;
    }

    public GsonTypeAdapter setDefaultLimit(int defaultLimit) {
      this.defaultLimit = defaultLimit;
      return this;
    }

  }

}
