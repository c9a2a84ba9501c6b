/*
 * Supplies the concrete Action class and the Gson adapter that converts it to and from a JSON
 * object with "type" and "arguments" members. Reading starts from per-adapter default values and
 * overwrites them with any non-null members that appear. The result is then passed to the checking
 * constructor, so a missing type with no default fails there. The defaults are mutable adapter
 * state, set through chained setters before reading.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

final class AutoValue_Action extends $AutoValue_Action {

  AutoValue_Action(
      String type,
      Map<String, String> arguments) {
    super(type, arguments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Action> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Map<String, String>> argumentsAdapter;
    /**
     * Starts null, so unless setDefaultType is called, JSON lacking a non-null "type" ends in a
     * NullPointerException when the Action is built.
     */
    private String defaultType = null;
    /**
     * An object with no usable "arguments" member reads as this immutable empty map.
     */
    private Map<String, String> defaultArguments = Collections.emptyMap();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // Looks up the Map<String, String> adapter by parameterized type. The cast is unchecked
      // because this lookup returns a wildcard-typed adapter.
      this.argumentsAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultArguments(Map<String, String> defaultArguments) {
      this.defaultArguments = defaultArguments;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Action object) throws IOException {
      // A null Action is written as JSON null, which mirrors read returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      stringAdapter.write(jsonWriter, object.type());
      jsonWriter.name("arguments");
      argumentsAdapter.write(jsonWriter, object.arguments());
      jsonWriter.endObject();
    }

    @Override
    public Action read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      Map<String, String> arguments = defaultArguments;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and ignored, so it keeps the default
        // rather than clearing it. For example, {"type":null} with a default of "open" yields type
        // "open".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "arguments": {
            arguments = argumentsAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped whole, nested values included, so extra fields do not
          // break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Action(type, arguments);
    }
  }
}
