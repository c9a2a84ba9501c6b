/*
 * Makes ZendeskFeedback concrete and maps it to and from a flat JSON object with the string keys
 * name, email and description. One shared string adapter handles all three fields. Read starts
 * from the three defaults, which are null unless set, overwrites them with non-null JSON values
 * and builds the instance; write emits the keys in a fixed order.
 */
package com.torlator.awe.brag.zenddesk.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ZendeskFeedback extends $AutoValue_ZendeskFeedback {

  AutoValue_ZendeskFeedback(String name, String email, String description) {
    super(name, email, description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ZendeskFeedback> {
    private final TypeAdapter<String> string_adapter;
    /**
     * All three defaults start as null, so by default each key must be present with a non-null
     * value or construction fails.
     */
    private String defaultName = null;
    private String defaultEmail = null;
    private String defaultDescription = null;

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

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ZendeskFeedback object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      string_adapter.write(jsonWriter, object.name());
      jsonWriter.name("email");
      string_adapter.write(jsonWriter, object.email());
      jsonWriter.name("description");
      string_adapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ZendeskFeedback read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to a null result, not to an object built from
      // the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = this.defaultName;
      String email = this.defaultEmail;
      String description = this.defaultDescription;
      // Example: {"name":"n","email":"e","description":"d","rating":5} skips rating and returns
      // feedback with those three values; without description it throws NullPointerException("Null
      // description") unless setDefaultDescription was called.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
          case "description": {
            description = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ZendeskFeedback(name, email, description);
    }
  }
}
