/*
 * Immutable ad break: an id, clip ids, a position and duration in milliseconds, and watched and
 * embedded flags. Its JSON uses the keys "position" and "duration" for the two times.
 */
package com.torlator.awe.cast.model.data.ad;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class AdBreak {

  public abstract String id();
  public abstract List<String> breakClipIds();
  @SerializedName("position") public abstract long positionMs();
  @SerializedName("duration") public abstract long durationMs();
  public abstract boolean isWatched();
  public abstract boolean isEmbedded();

  public static TypeAdapter<AdBreak> typeAdapter(Gson gson) {
    return new AutoValue_AdBreak.GsonTypeAdapter(gson);
  }
}
