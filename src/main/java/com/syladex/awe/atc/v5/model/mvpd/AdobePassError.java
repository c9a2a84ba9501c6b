/*
 * Abstract value type for one error entry: a non-null title and body plus a useAdobeDesc flag.
 * AutoValue supplies the implementation, and typeAdapter supplies JSON decoding.
 */
package com.syladex.awe.atc.v5.model.mvpd;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AdobePassError {

  /**
   * Each call builds a fresh adapter bound to gson, so defaults set on one adapter never affect
   * another.
   */
  @NonNull
  public static TypeAdapter<AdobePassError> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_AdobePassError.GsonTypeAdapter(gson);
  }

  @NonNull
  public abstract String title();
  @NonNull
  public abstract String body();
  public abstract boolean useAdobeDesc();
}
