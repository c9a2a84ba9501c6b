/*
 * Converts a TV rating policy between its value class and a JSON object with GsonTypeAdapter. The
 * duration property travels under the JSON name durationMS, and its encoding depends on the
 * Duration adapter that the supplied Gson returns. Missing or null members take the adapter
 * defaults: null for the strings and the duration, 0 for precedence.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Duration;

final class AutoValue_TvRatingPolicy extends $AutoValue_TvRatingPolicy {

  /**
   * Parameter order here is the order that read follows when it builds the object.
   */
  AutoValue_TvRatingPolicy(
      final String type,
      final String imageKey,
      final Duration duration,
      final long precedence) {
    super(
        type,
        imageKey,
        duration,
        precedence);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<TvRatingPolicy> {

    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Duration> duration_adapter;
    private final TypeAdapter<Long> long__adapter;
    private String defaultType = null;
    private String defaultImageKey = null;
    private Duration defaultDuration = null;
    /**
     * An absent or null precedence reads as 0, which cannot be told apart from an explicit 0
     * unless setDefaultPrecedence changes it.
     */
    private long defaultPrecedence = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.duration_adapter = gson.getAdapter(Duration.class);
      this.long__adapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TvRatingPolicy object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      string_adapter.write(jsonWriter, object.type());
      jsonWriter.name("imageKey");
      string_adapter.write(jsonWriter, object.imageKey());
      // The JSON key is durationMS, not the property name duration, and read matches the same key,
      // so renaming one side alone breaks round trips.
      jsonWriter.name("durationMS");
      duration_adapter.write(jsonWriter, object.duration());
      jsonWriter.name("precedence");
      long__adapter.write(jsonWriter, object.precedence());
      jsonWriter.endObject();
    }

    @Override
    public TvRatingPolicy read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      String imageKey = defaultImageKey;
      Duration duration = defaultDuration;
      long precedence = defaultPrecedence;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, keeping the default; for precedence this avoids
        // unboxing a null Long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            type = string_adapter.read(jsonReader);
            break;
          }
          case "imageKey": {
            imageKey = string_adapter.read(jsonReader);
            break;
          }
          // A member literally named duration is not matched and falls to the default branch, so
          // {"duration": 5} leaves duration at its default.
          case "durationMS": {
            duration = duration_adapter.read(jsonReader);
            break;
          }
          case "precedence": {
            precedence = long__adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TvRatingPolicy(
          type,
          imageKey,
          duration,
          precedence);
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultImageKey(String defaultImageKey) {
      this.defaultImageKey = defaultImageKey;
      return this;
    }

    /**
     * This default is used when durationMS is absent or null; with the initial null, such a policy
     * is built with a null duration.
     */
    public GsonTypeAdapter setDefaultDuration(Duration defaultDuration) {
      this.defaultDuration = defaultDuration;
      return this;
    }

    public GsonTypeAdapter setDefaultPrecedence(long defaultPrecedence) {
      this.defaultPrecedence = defaultPrecedence;
      return this;
    }

  }

}
