/*
 * Describes ad state as whether an ad is playing plus its list of breaks; the class offers no
 * factory other than its Gson adapter.
 */
package com.torlator.awe.cast.model.data;

import com.torlator.awe.cast.model.data.ad.AdBreak;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Ad {

  public static TypeAdapter<Ad> typeAdapter(Gson gson) {
    return new AutoValue_Ad.GsonTypeAdapter(gson);
  }

  public abstract boolean isPlaying();

  public abstract List<AdBreak> breaks();
}
