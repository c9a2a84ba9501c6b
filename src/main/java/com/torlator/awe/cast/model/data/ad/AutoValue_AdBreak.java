/*
 * Concrete AdBreak plus a Gson TypeAdapter that writes all six properties as one JSON object and
 * reads them back in any key order. Read seeds each property from the adapter's default and
 * overwrites it only for a known key with a non-null value. It then passes the result to the
 * constructor, whose base class rejects a null id or list. Defaults are set through chained
 * setters before reading.
 */
package com.torlator.awe.cast.model.data.ad;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_AdBreak extends $AutoValue_AdBreak {

  AutoValue_AdBreak(
      final String id,
      final List<String> breakClipIds,
      final long positionMs,
      final long durationMs,
      final boolean isWatched,
      final boolean isEmbedded) {
    super(id, breakClipIds, positionMs, durationMs, isWatched, isEmbedded);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdBreak> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Built from a TypeToken so that Gson resolves an adapter for List<String> rather than for a
     * raw List.
     */
    private final TypeAdapter<List<String>> listStringAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    /**
     * With no default id, input that omits "id" or sends it as null reaches the base constructor
     * with null and fails there with NullPointerException "Null id". Call setDefaultId to accept
     * such input.
     */
    private String defaultId = null;
    /**
     * An absent or null "breakClipIds" yields this empty list. Passing null to
     * setDefaultBreakClipIds would make such input fail in the base constructor instead.
     */
    private List<String> defaultBreakClipIds = Collections.emptyList();
    private long defaultPositionMs = 0;
    private long defaultDurationMs = 0;
    private boolean defaultIsWatched = false;
    private boolean defaultIsEmbedded = false;

    public GsonTypeAdapter(Gson gson) {
      stringAdapter = gson.getAdapter(String.class);
      listStringAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      longAdapter = gson.getAdapter(Long.class);
      booleanAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultBreakClipIds(List<String> defaultBreakClipIds) {
      this.defaultBreakClipIds = defaultBreakClipIds;
      return this;
    }

    public GsonTypeAdapter setDefaultPositionMs(long defaultPositionMs) {
      this.defaultPositionMs = defaultPositionMs;
      return this;
    }

    public GsonTypeAdapter setDefaultDurationMs(long defaultDurationMs) {
      this.defaultDurationMs = defaultDurationMs;
      return this;
    }

    public GsonTypeAdapter setDefaultIsWatched(boolean defaultIsWatched) {
      this.defaultIsWatched = defaultIsWatched;
      return this;
    }

    public GsonTypeAdapter setDefaultIsEmbedded(boolean defaultIsEmbedded) {
      this.defaultIsEmbedded = defaultIsEmbedded;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdBreak object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      stringAdapter.write(jsonWriter, object.id());
      jsonWriter.name("breakClipIds");
      listStringAdapter.write(jsonWriter, object.breakClipIds());
      // positionMs and durationMs are written under "position" and "duration", and read uses the
      // same keys, so writing and reading stay paired.
      jsonWriter.name("position");
      longAdapter.write(jsonWriter, object.positionMs());
      jsonWriter.name("duration");
      longAdapter.write(jsonWriter, object.durationMs());
      jsonWriter.name("isWatched");
      booleanAdapter.write(jsonWriter, object.isWatched());
      jsonWriter.name("isEmbedded");
      booleanAdapter.write(jsonWriter, object.isEmbedded());
      jsonWriter.endObject();
    }

    @Override
    public AdBreak read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      List<String> breakClipIds = defaultBreakClipIds;
      long positionMs = defaultPositionMs;
      long durationMs = defaultDurationMs;
      boolean isWatched = defaultIsWatched;
      boolean isEmbedded = defaultIsEmbedded;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so the default stands. For the long and boolean
        // fields this also keeps a null from being unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "breakClipIds": {
            breakClipIds = listStringAdapter.read(jsonReader);
            break;
          }
          // Example: {"id":"b1","position":30000} gives positionMs 30000, durationMs 0, an empty
          // breakClipIds and both flags false.
          case "position": {
            positionMs = longAdapter.read(jsonReader);
            break;
          }
          case "duration": {
            durationMs = longAdapter.read(jsonReader);
            break;
          }
          case "isWatched": {
            isWatched = booleanAdapter.read(jsonReader);
            break;
          }
          case "isEmbedded": {
            isEmbedded = booleanAdapter.read(jsonReader);
            break;
          }
          // Any other key, such as "positionMs", is skipped, so the Java property names are not
          // accepted as input for the two times.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AdBreak(
          id,
          breakClipIds,
          positionMs,
          durationMs,
          isWatched,
          isEmbedded);
    }
  }

}
