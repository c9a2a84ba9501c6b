/*
 * Concrete ScheduleItem value class plus its Gson adapter. The constructor hands all eleven fields
 * unchanged to the $AutoValue_ScheduleItem superclass. GsonTypeAdapter writes an item as one JSON
 * object with fixed member names and reads such objects back through the same sub-adapters. Every
 * field starts from a per-adapter default. The setDefault methods change those defaults, and each
 * read copies them when it begins, so they must be set before the reads they should affect.
 */
package com.syladex.awe.atc.v5.model.schedule;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Duration;

final class AutoValue_ScheduleItem extends $AutoValue_ScheduleItem {

  /**
   * Parameter order puts assetId before scheduleItemId, unlike the accessor order in ScheduleItem;
   * read passes its locals in exactly this order, so any reordering here must be matched there.
   */
  AutoValue_ScheduleItem(
      @Nullable String assetId,
      String scheduleItemId,
      @Nullable String showAssetId,
      @Nullable String title,
      @Nullable String description,
      @Nullable String showTitle,
      @Nullable String rating,
      long episodeNumber,
      long seasonNumber,
      AirTime airTime,
      Duration duration
      ) {
    super(assetId, scheduleItemId, showAssetId, title, description, showTitle, rating, episodeNumber, seasonNumber, airTime, duration);
  }

  /**
   * One instance holds the sub-adapters and mutable defaults, and every read on that instance
   * shares those defaults.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ScheduleItem> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * A single boxed Long adapter serves both primitive long fields: values autobox on write and
     * unbox on read.
     */
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<AirTime> airTimeAdapter;
    private final TypeAdapter<Duration> durationAdapter;
    private String defaultAssetId = null;
    private String defaultScheduleItemId =null;
    private String defaultShowAssetId = null;
    private String defaultTitle =null;
    private String defaultDescription =null;
    private String defaultShowTitle =null;
    private String defaultRating =null;
    /**
     * Primitive fields cannot stay null, so an absent or null episodeNumber or seasonNumber reads
     * as 0 unless a setter changed these.
     */
    private long defaultEpisodeNumber = 0;
    private long defaultSeasonNumber = 0;
    private AirTime defaultAirTime = null;
    private Duration defaultDuration = null;

    /**
     * Sub-adapters are looked up once from the given Gson, so any adapters registered on it for
     * String, Long, AirTime or Duration are the ones used here.
     */
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.airTimeAdapter = gson.getAdapter(AirTime.class);
      this.durationAdapter = gson.getAdapter(Duration.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ScheduleItem object) throws IOException {
      // A null item becomes a JSON null, matching read, which returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each member name written here must equal a case label in read; otherwise that member falls
      // into the default branch on the way back and is skipped.
      jsonWriter.name("assetId");
      stringAdapter.write(jsonWriter, object.assetId());
      jsonWriter.name("scheduleItemId");
      stringAdapter.write(jsonWriter, object.scheduleItemId());
      jsonWriter.name("showAssetId");
      stringAdapter.write(jsonWriter, object.showAssetId());
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("description");
      stringAdapter.write(jsonWriter, object.description());
      jsonWriter.name("showTitle");
      stringAdapter.write(jsonWriter, object.showTitle());
      jsonWriter.name("rating");
      stringAdapter.write(jsonWriter, object.rating());
      jsonWriter.name("episodeNumber");
      longAdapter.write(jsonWriter, object.episodeNumber());
      jsonWriter.name("seasonNumber");
      longAdapter.write(jsonWriter, object.seasonNumber());
      jsonWriter.name("airTime");
      airTimeAdapter.write(jsonWriter, object.airTime());
      jsonWriter.name("duration");
      durationAdapter.write(jsonWriter, object.duration());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ScheduleItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the adapter's defaults so members missing from the input keep them: for
      // {"scheduleItemId":"a"} with no setters called, title stays null and episodeNumber stays 0.
      String assetId = defaultAssetId;
      String scheduleItemId =defaultScheduleItemId;
      String showAssetId = defaultShowAssetId;
      String title =defaultTitle;
      String description =defaultDescription;
      String showTitle =defaultShowTitle;
      String rating =defaultRating;
      long episodeNumber = defaultEpisodeNumber;
      long seasonNumber = defaultSeasonNumber;
      AirTime airTime = defaultAirTime;
      Duration duration = defaultDuration;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and the local keeps its default; this also keeps a
        // null from reaching the long assignments below, where unboxing it would throw a
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a member name appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "assetId":
            assetId = stringAdapter.read(jsonReader);
            continue;
          case "scheduleItemId":
            scheduleItemId = stringAdapter.read(jsonReader);
            continue;
          case "showAssetId":
            showAssetId = stringAdapter.read(jsonReader);
            continue;
          case "title":
            title = stringAdapter.read(jsonReader);
            continue;
          case "description":
            description = stringAdapter.read(jsonReader);
            continue;
          case "showTitle":
            showTitle = stringAdapter.read(jsonReader);
            continue;
          case "rating":
            rating = stringAdapter.read(jsonReader);
            continue;
          case "episodeNumber":
            episodeNumber = longAdapter.read(jsonReader);
            continue;
          case "seasonNumber":
            seasonNumber = longAdapter.read(jsonReader);
            continue;
          case "airTime":
            airTime = airTimeAdapter.read(jsonReader);
            continue;
          case "duration":
            duration = durationAdapter.read(jsonReader);
            continue;
          // Unrecognised members are skipped whole, including nested objects or arrays, so extra
          // fields in the input do not stop parsing.
          default:
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order, not the order in which members
      // appeared in the input.
      return new AutoValue_ScheduleItem(
          assetId,
          scheduleItemId,
          showAssetId,
          title,
          description,
          showTitle,
          rating,
          episodeNumber,
          seasonNumber,
          airTime,
          duration);
    }

    /**
     * Each setter returns this for chaining, e.g. new
     * GsonTypeAdapter(gson).setDefaultTitle("x").setDefaultEpisodeNumber(1); a new value affects
     * only reads that start afterwards.
     */
    public GsonTypeAdapter setDefaultAssetId(String defaultAssetId) {
      this.defaultAssetId = defaultAssetId;
      return this;
    }

    public GsonTypeAdapter setDefaultScheduleItemId(String defaultScheduleItemId) {
      this.defaultScheduleItemId = defaultScheduleItemId;
      return this;
    }

    public GsonTypeAdapter setDefaultShowAssetId(String defaultShowAssetId) {
      this.defaultShowAssetId = defaultShowAssetId;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultShowTitle(String defaultShowTitle) {
      this.defaultShowTitle = defaultShowTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultRating(String defaultRating) {
      this.defaultRating = defaultRating;
      return this;
    }

    public GsonTypeAdapter setDefaultEpisodeNumber(long defaultEpisodeNumber) {
      this.defaultEpisodeNumber = defaultEpisodeNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultSeasonNumber(long defaultSeasonNumber) {
      this.defaultSeasonNumber = defaultSeasonNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultAirTime(AirTime defaultAirTime) {
      this.defaultAirTime = defaultAirTime;
      return this;
    }

    public GsonTypeAdapter setDefaultDuration(Duration defaultDuration) {
      this.defaultDuration = defaultDuration;
      return this;
    }

  }

}
