/*
 * Gives Requester a concrete type plus a Gson TypeAdapter that maps it to and from {"name": ...,
 * "email": ...}. Reading seeds both fields from the adapter's defaults, replaces them with any
 * non-null values found in the object, skips other keys, and passes the result to the
 * null-checking constructor. Writing emits the two keys in a fixed order, or a JSON null for a
 * null Requester.
 */
package com.torlator.awe.brag.zenddesk.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Requester extends $AutoValue_Requester {

  AutoValue_Requester(String name, String email) {
    super(name, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Requester> {
    private final TypeAdapter<String> string_adapter;
    private String defaultName = null;
    private String defaultEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Requester object) throws IOException {
      // A null Requester is written as JSON null, which read maps back to a null result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      string_adapter.write(jsonWriter, object.name());
      jsonWriter.name("email");
      string_adapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Requester read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = this.defaultName;
      String email = this.defaultEmail;
      // Example: {"email":"e","extra":1} with no default name skips extra, keeps name null, and
      // throws NullPointerException("Null name") at construction.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value keeps the default instead of overriding it, so a default set through
        // setDefaultName fills in for a JSON name of null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            name = string_adapter.read(jsonReader);
            break;
          }
          case "email": {
            email = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Requester(name, email);
    }
  }
}
