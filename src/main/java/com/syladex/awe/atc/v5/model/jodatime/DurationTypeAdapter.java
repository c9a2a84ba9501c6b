package com.syladex.awe.atc.v5.model.jodatime;

import android.support.annotation.NonNull;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Duration;

/**
 * Gson parsing isn't much use if you can't account for different Java-esque types such as org.joda.time.Duration.
 * This type adapter deserializes a joda Duration from the number of milliseconds in the duration.
 */
public class DurationTypeAdapter extends TypeAdapter<Duration> {

  //Static Methods
  @NonNull
  public static TypeAdapter<Duration> getTypeAdapter() {
    // nullSafe makes JSON null read as null and a null Duration write as JSON null, so write and
    // read below never see null.
    return new DurationTypeAdapter().nullSafe();
  }


  //TypeAdapter Methods
  @Override
  public void write(JsonWriter out, Duration value) throws IOException {
    // Written as a plain millisecond count: a 90-second Duration becomes 90000, which read turns
    // back into the same Duration.
    out.value(value.getMillis());
  }

  @Override
  public Duration read(JsonReader in) throws IOException {
    return Duration.millis(in.nextLong());
  }


  //Private Constructor
  private DurationTypeAdapter() {
  }
}
