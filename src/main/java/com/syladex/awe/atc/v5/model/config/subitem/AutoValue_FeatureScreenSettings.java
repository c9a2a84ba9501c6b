/*
 * Converts the feature screen settings (one string and two flags) to and from a JSON object
 * through GsonTypeAdapter, rebuilding AutoValue_FeatureScreenSettings on read. Missing or null
 * members take the adapter's defaults, which start as null and false and can be changed through
 * chainable setters before reading.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeatureScreenSettings extends $AutoValue_FeatureScreenSettings {

  AutoValue_FeatureScreenSettings(
      final String playAction,
      final boolean enableCTAs,
      final boolean enableFeatureTitles) {
    super(
        playAction,
        enableCTAs,
        enableFeatureTitles);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<FeatureScreenSettings> {

    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Boolean> boolean__adapter;
    private String defaultPlayAction = null;
    /**
     * With the false default, an absent flag and an explicit false read the same;
     * setDefaultEnableCTAs changes what absence means.
     */
    private boolean defaultEnableCTAs = false;
    private boolean defaultEnableFeatureTitles = false;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, FeatureScreenSettings object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("playAction");
      string_adapter.write(jsonWriter, object.playAction());
      jsonWriter.name("enableCTAs");
      // The primitive flag is boxed to Boolean, so it is always written as true or false, never
      // null.
      boolean__adapter.write(jsonWriter, object.enableCTAs());
      jsonWriter.name("enableFeatureTitles");
      boolean__adapter.write(jsonWriter, object.enableFeatureTitles());
      jsonWriter.endObject();
    }

    @Override
    public FeatureScreenSettings read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults. For example, with the initial defaults {"enableCTAs":
      // true} reads as playAction null, enableCTAs true and enableFeatureTitles false.
      String playAction = defaultPlayAction;
      boolean enableCTAs = defaultEnableCTAs;
      boolean enableFeatureTitles = defaultEnableFeatureTitles;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for a member is skipped, which keeps the default and avoids unboxing a null
        // Boolean into the primitive locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "playAction": {
            playAction = string_adapter.read(jsonReader);
            break;
          }
          case "enableCTAs": {
            enableCTAs = boolean__adapter.read(jsonReader);
            break;
          }
          case "enableFeatureTitles": {
            enableFeatureTitles = boolean__adapter.read(jsonReader);
            break;
          }
          // Unrecognized members are skipped whole rather than rejected.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor; the two booleans could be swapped without a
      // compile error.
      return new AutoValue_FeatureScreenSettings(
          playAction,
          enableCTAs,
          enableFeatureTitles);
    }

    public GsonTypeAdapter setDefaultPlayAction(String defaultPlayAction) {
      this.defaultPlayAction = defaultPlayAction;
      return this;
    }

    public GsonTypeAdapter setDefaultEnableCTAs(boolean defaultEnableCTAs) {
      this.defaultEnableCTAs = defaultEnableCTAs;
      return this;
    }

    public GsonTypeAdapter setDefaultEnableFeatureTitles(boolean defaultEnableFeatureTitles) {
      this.defaultEnableFeatureTitles = defaultEnableFeatureTitles;
      return this;
    }

  }

}
