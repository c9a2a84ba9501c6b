package com.syladex.awe.atc.v5.model.jodatime;

import android.support.annotation.NonNull;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Instant;

/**
 * Gson parsing isn't much use if you can't account for different Java-esque types such as org.joda.time.Instant.
 * This type adapter deserializes a joda Instant from a number of seconds representing time in epoch format.
 */
public class InstantTypeAdapter extends TypeAdapter<Instant> {

  private static final long MILLIS_PER_SECOND = 1000;

  //Static Methods
  @NonNull
  public static TypeAdapter<Instant> getTypeAdapter() {
    return new InstantTypeAdapter().nullSafe();
  }


  //TypeAdapter Methods
  @Override
  public void write(JsonWriter out, Instant value) throws IOException {
    // Integer division drops the sub-second part, so 1500 ms is written as 1 and reads back as
    // 1000 ms.
    out.value(value.getMillis() / MILLIS_PER_SECOND);
  }

  @Override
  public Instant read(JsonReader in) throws IOException {
    // The JSON holds epoch seconds, so 1 becomes an Instant at 1000 ms.
    return new Instant(in.nextLong() * MILLIS_PER_SECOND);
  }


  //Private Constructor
  private InstantTypeAdapter() {
  }
}
