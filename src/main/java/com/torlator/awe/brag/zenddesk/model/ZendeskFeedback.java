/*
 * Immutable value holding feedback text and the sender's email and name. create rejects null
 * arguments through AutoValue's checks, and typeAdapter supplies the generated Gson adapter for
 * the three fields.
 */
package com.torlator.awe.brag.zenddesk.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ZendeskFeedback {

  @NonNull
  public abstract String description();

  @NonNull
  public abstract String email();

  @NonNull
  public abstract String name();

  public static ZendeskFeedback create(String description, String email, String name) {
    return new AutoValue_ZendeskFeedback(description, email, name);
  }

  @NonNull
  public static TypeAdapter<ZendeskFeedback> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_ZendeskFeedback.GsonTypeAdapter(gson);
  }
}
