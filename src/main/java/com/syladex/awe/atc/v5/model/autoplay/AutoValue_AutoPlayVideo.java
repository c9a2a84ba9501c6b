/*
 * Concrete AutoPlayVideo plus a Gson TypeAdapter mapping it to a JSON object with members title,
 * asset, leadTime and gapTime. The adapter fetches its delegate adapters from the Gson instance
 * once. write emits the four members in a fixed order. read fills locals from configurable
 * defaults, overwrites them from matching non-null members, and passes them to the constructor.
 * The default setters return the adapter so they can be chained, and they must be called before
 * read to take effect.
 */
package com.syladex.awe.atc.v5.model.autoplay;

import com.syladex.awe.atc.v5.model.asset.Video;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Duration;

final class AutoValue_AutoPlayVideo extends $AutoValue_AutoPlayVideo {
  AutoValue_AutoPlayVideo(
      String title,
      Video asset,
      Duration leadTime,
      Duration gapTime) {
    super(title, asset, leadTime, gapTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AutoPlayVideo> {

    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Video> video_adapter;
    /**
     * One Duration adapter serves both leadTime and gapTime, so their JSON forms always match.
     */
    private final TypeAdapter<Duration> duration_adapter;

    /**
     * Defaults start null, so a field absent from the JSON with no default set makes the
     * constructor throw NullPointerException inside read. E.g. {"title":"x"} alone fails with
     * "Null asset".
     */
    private String defaultTitle = null;
    private Video defaultAsset = null;
    private Duration defaultLeadTime = null;
    private Duration defaultGapTime = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.video_adapter = gson.getAdapter(Video.class);
      this.duration_adapter = gson.getAdapter(Duration.class);

    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultAsset(Video defaultAsset) {
      this.defaultAsset = defaultAsset;
      return this;
    }

    public GsonTypeAdapter setDefaultLeadTime(Duration defaultLeadTime) {
      this.defaultLeadTime = defaultLeadTime;
      return this;
    }

    public GsonTypeAdapter setDefaultGapTime(Duration defaultGapTime) {
      this.defaultGapTime = defaultGapTime;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AutoPlayVideo object) throws IOException {
      // A null object is written as JSON null rather than as an empty object, matching read, which
      // returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      string_adapter.write(jsonWriter, object.title());
      jsonWriter.name("asset");
      video_adapter.write(jsonWriter, object.asset());
      jsonWriter.name("leadTime");
      duration_adapter.write(jsonWriter, object.leadTime());
      jsonWriter.name("gapTime");
      duration_adapter.write(jsonWriter, object.gapTime());
      jsonWriter.endObject();
    }

    @Override
    public AutoPlayVideo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      String title = defaultTitle;
      Video asset = defaultAsset;
      Duration leadTime = defaultLeadTime;
      Duration gapTime = defaultGapTime;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member given as JSON null is consumed and leaves the current default in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = string_adapter.read(jsonReader);
            break;
          }
          case "asset": {
            asset = video_adapter.read(jsonReader);
            break;
          }
          case "leadTime": {
            leadTime = duration_adapter.read(jsonReader);
            break;
          }
          case "gapTime": {
            gapTime = duration_adapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised member names are skipped whole, including nested objects or arrays.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AutoPlayVideo(title, asset, leadTime, gapTime);
    }
  }

}
