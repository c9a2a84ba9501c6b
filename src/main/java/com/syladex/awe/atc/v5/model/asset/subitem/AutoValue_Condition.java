/*
 * Reads and writes a condition as a JSON object holding one type field through Gson. The reader
 * starts from a default type, replaces it when a non-null type value appears, and skips every
 * other field.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Condition extends $AutoValue_Condition {

  AutoValue_Condition(
      @Nullable String type) {
    super(type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Condition> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Shared by every read on this adapter instance; stays null unless setDefaultType is called
     * before reading.
     */
    private String defaultType = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter out, Condition object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("type");
      // A null type is handed to the string adapter as is rather than left out here.
      stringAdapter.write(out, object.type());
      out.endObject();
    }

    @Override
    public Condition read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String type = this.defaultType;
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit JSON null is consumed and ignored, so {"type": null} leaves the default in
        // place.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "type":
            type = stringAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new AutoValue_Condition(
          type);
    }
    
    /**
     * Returns this adapter so the call can be chained; it affects only later reads.
     */
    public GsonTypeAdapter setDefaultType(String type) {
      this.defaultType = type;
      return this;
    }
  }

}
