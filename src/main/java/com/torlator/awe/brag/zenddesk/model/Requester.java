/*
 * Declares Requester, an immutable name and email pair, with a factory whose constructor rejects
 * null values and a factory for its Gson adapter.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Requester {
  public static Requester create(String name, String email) {
    return new AutoValue_Requester(name, email);
  }

  @NonNull
  public static TypeAdapter<Requester> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_Requester.GsonTypeAdapter(gson);
  }

  @NonNull
  public abstract String name();

  @NonNull
  public abstract String email();
}
