/*
 * Concrete DisplayMessage with a Gson TypeAdapter that writes the two fields as a JSON object and
 * reads one back. Reading starts each field from a configurable default, overwrites it from
 * matching keys, and passes the result to the constructor, which throws NullPointerException if
 * body is still null. The setters return the adapter, so defaults can be chained before it is
 * used.
 */
package com.syladex.awe.atc.v5.model.error;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DisplayMessage extends $AutoValue_DisplayMessage {

  AutoValue_DisplayMessage(
    @Nullable String title,
    String body) {
    super(title, body);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DisplayMessage> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Both defaults start as null, so a JSON object without a non-null "body" key fails
     * construction unless setDefaultBody was called first.
     */
    private String defaultTitle = null;
    private String defaultBody = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultBody(String defaultBody) {
      this.defaultBody = defaultBody;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DisplayMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("body");
      stringAdapter.write(jsonWriter, object.body());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DisplayMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = defaultTitle;
      String body = defaultBody;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the field keeps its default instead of being
        // overwritten; for example, {"title":null,"body":"x"} yields title = defaultTitle.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "body": {
            body = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, so extra fields in the
            // input do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DisplayMessage(
          title,
          body
      );
    }
  }

}
