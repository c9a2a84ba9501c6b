/*
 * Concrete Mapping plus a Gson adapter that writes and reads its two string IDs. A single String
 * adapter, fetched once from Gson, serves both fields. Reading starts from settable defaults,
 * replaces each with any present non-null field, and ignores unknown names; both fields are
 * nullable, so any input object yields an instance.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Mapping extends $AutoValue_Mapping {

  AutoValue_Mapping(
      @Nullable String itemID,
      @Nullable String listID) {
    super(itemID, listID);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Mapping> {

    /**
     * Both fields are strings, so one adapter is shared by reads and writes of itemID and listID.
     */
    private final TypeAdapter<String> stringAdapter;
    private String defaultItemID = null;
    /**
     * With both defaults null, an input like {"itemID":"A"} reads as a Mapping with itemID A and
     * listID null.
     */
    private String defaultListID = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    /**
     * The setters return this for chaining, and the defaults apply to every later read by this
     * instance.
     */
    public GsonTypeAdapter setDefaultItemID(String defaultItemID) {
      this.defaultItemID = defaultItemID;
      return this;
    }

    public GsonTypeAdapter setDefaultListID(String defaultListID) {
      this.defaultListID = defaultListID;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Mapping object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Fields are written in the order itemID, then listID; read accepts them in either order.
      jsonWriter.beginObject();
      jsonWriter.name("itemID");
      stringAdapter.write(jsonWriter, object.itemID());
      jsonWriter.name("listID");
      stringAdapter.write(jsonWriter, object.listID());
      jsonWriter.endObject();
    }

    @Override
    public Mapping read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null Mapping, not as one with null IDs.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String itemID = defaultItemID;
      String listID = defaultListID;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null field value is consumed and skipped, so the default for that field stays in
        // place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "itemID": {
            itemID = stringAdapter.read(jsonReader);
            break;
          }
          case "listID": {
            listID = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped together with their value, so extra input fields are
          // ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor does no null checks, so null IDs from the defaults pass through unchanged.
      return new AutoValue_Mapping(itemID, listID);
    }
  }

}
