/*
 * Immutable value recording whether a video has closed captions. create builds it, and typeAdapter
 * returns the Gson adapter that reads and writes it as one JSON key.
 */
package com.torlator.awe.cast.model.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CastVideo {

  public static CastVideo create(boolean hasClosedCaption) {
    return new AutoValue_CastVideo(hasClosedCaption);
  }

  public static TypeAdapter<CastVideo> typeAdapter(Gson gson) {
    return new AutoValue_CastVideo.GsonTypeAdapter(gson);
  }

  public abstract boolean hasClosedCaption();

}
