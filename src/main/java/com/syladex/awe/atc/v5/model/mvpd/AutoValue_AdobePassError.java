/*
 * Concrete AdobePassError plus its Gson adapter. read starts each field from a configurable
 * default, overwrites it for each recognised key, skips other keys, and then passes the values to
 * the constructor, whose null checks reject a missing title or body. write emits the same three
 * keys, so its output reads back into an equal object.
 */
package com.syladex.awe.atc.v5.model.mvpd;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AdobePassError extends $AutoValue_AdobePassError {

  AutoValue_AdobePassError(
      String title,
      String body,
      boolean useAdobeDesc) {
    super(title, body, useAdobeDesc);
  }

  @SuppressWarnings("deprecation")
  public static final class GsonTypeAdapter extends TypeAdapter<AdobePassError> {
    /**
     * Fetched once from the Gson instance in the constructor and reused for every read and write.
     */
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Boolean> boolean__adapter;
    /**
     * Defaults are adapter state shared by every later read. The setters change them in place and
     * return this for chaining. With nothing set, a JSON object lacking "title" ends in
     * NullPointerException("Null title"), while a missing useAdobeDesc quietly becomes false.
     */
    private String defaultTitle = null;
    private String defaultBody = null;
    private boolean defaultUseAdobeDesc = false;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultBody(String defaultBody) {
      this.defaultBody = defaultBody;
      return this;
    }

    public GsonTypeAdapter setDefaultUseAdobeDesc(boolean defaultUseAdobeDesc) {
      this.defaultUseAdobeDesc = defaultUseAdobeDesc;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdobePassError object) throws IOException {
      // A null object becomes JSON null instead of throwing on the accessor calls below.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      string_adapter.write(jsonWriter, object.title());
      jsonWriter.name("body");
      string_adapter.write(jsonWriter, object.body());
      jsonWriter.name("useAdobeDesc");
      boolean__adapter.write(jsonWriter, object.useAdobeDesc());
      jsonWriter.endObject();
    }

    @Override
    public AdobePassError read(JsonReader jsonReader) throws IOException {
      // A JSON null reads back as null, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = this.defaultTitle;
      String body = this.defaultBody;
      boolean useAdobeDesc = this.defaultUseAdobeDesc;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, leaving the default. So
        // {"title":"A","body":null} with no body default throws exactly as if "body" were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, the later value wins. skipValue discards an unknown key's whole value,
        // nested objects included, so the loop stays aligned on names.
        switch (_name) {
          case "title":
            title = string_adapter.read(jsonReader);
            break;
          case "body":
            body = string_adapter.read(jsonReader);
            break;
          case "useAdobeDesc":
            // Unboxing cannot hit null here, because null values were skipped above.
            useAdobeDesc = boolean__adapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_AdobePassError(
          title,
          body,
          useAdobeDesc);
    }
  }

}
