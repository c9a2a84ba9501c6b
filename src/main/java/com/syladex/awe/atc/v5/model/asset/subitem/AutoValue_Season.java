/*
 * Converts seasons to and from a JSON object with one field per property through Gson. Writing
 * emits all eight fields in a fixed order; reading starts from per-adapter defaults, overwrites
 * each with any non-null value present, skips unknown fields, and builds the season from the
 * result. Setters change the defaults for later reads and return the adapter for chaining.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Season extends $AutoValue_Season {

  AutoValue_Season(
      @Nullable String number,
      long numberOfEpisodes,
      long numberOfClips,
      long numberOfMovies,
      boolean hasEpisodes,
      boolean hasClips,
      boolean hasMovies,
      boolean hasAuthRequiredContent) {
    super(number, numberOfEpisodes, numberOfClips, numberOfMovies, hasEpisodes, hasClips, hasMovies, hasAuthRequiredContent);
  }

  /**
   * Looks up its three value adapters once at construction and holds no state besides those and
   * the defaults.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Season> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    private String defaultNumber = null;
    /**
     * With no setter call, a missing count reads as 0 and a missing flag as false, while a missing
     * number stays null.
     */
    private long defaultNumberOfEpisodes = 0L;
    private long defaultNumberOfClips = 0L;
    private long defaultNumberOfMovies = 0L;
    private boolean defaultHasEpisodes = false;
    private boolean defaultHasClips = false;
    private boolean defaultHasMovies = false;
    private boolean defaultHasAuthRequiredContent = false;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.booleanAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter out, Season object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("number");
      stringAdapter.write(out, object.number());
      out.name("numberOfEpisodes");
      // Counts are boxed to Long for the adapter, so how they appear follows the Gson instance's
      // Long handling.
      longAdapter.write(out, object.numberOfEpisodes());
      out.name("numberOfClips");
      longAdapter.write(out, object.numberOfClips());
      out.name("numberOfMovies");
      longAdapter.write(out, object.numberOfMovies());
      out.name("hasEpisodes");
      booleanAdapter.write(out, object.hasEpisodes());
      out.name("hasClips");
      booleanAdapter.write(out, object.hasClips());
      out.name("hasMovies");
      booleanAdapter.write(out, object.hasMovies());
      out.name("hasAuthRequiredContent");
      booleanAdapter.write(out, object.hasAuthRequiredContent());
      out.endObject();
    }

    @Override
    public Season read(JsonReader in) throws IOException {
      // A JSON null for the whole season yields a null result rather than a season with default
      // fields.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String number = this.defaultNumber;
      long numberOfEpisodes = this.defaultNumberOfEpisodes;
      long numberOfClips = this.defaultNumberOfClips;
      long numberOfMovies = this.defaultNumberOfMovies;
      boolean hasEpisodes = this.defaultHasEpisodes;
      boolean hasClips = this.defaultHasClips;
      boolean hasMovies = this.defaultHasMovies;
      boolean hasAuthRequiredContent = this.defaultHasAuthRequiredContent;
      // Fields may come in any order; if a name repeats, its last non-null value wins.
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit null is consumed and skipped, so "numberOfEpisodes": null keeps the default
        // instead of failing when unboxed into a long.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "number":
            number = stringAdapter.read(in);
            break;
          case "numberOfEpisodes":
            // The Long read here is unboxed; a non-numeric value makes the adapter throw rather
            // than fall back to the default.
            numberOfEpisodes = longAdapter.read(in);
            break;
          case "numberOfClips":
            numberOfClips = longAdapter.read(in);
            break;
          case "numberOfMovies":
            numberOfMovies = longAdapter.read(in);
            break;
          case "hasEpisodes":
            hasEpisodes = booleanAdapter.read(in);
            break;
          case "hasClips":
            hasClips = booleanAdapter.read(in);
            break;
          case "hasMovies":
            hasMovies = booleanAdapter.read(in);
            break;
          case "hasAuthRequiredContent":
            hasAuthRequiredContent = booleanAdapter.read(in);
            break;
          // Unknown names have their whole value skipped, nested objects included, so extra fields
          // in the input do not stop the read.
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      // Season's constructor checks nothing, so any mix of read and defaulted values is accepted,
      // e.g. {"hasEpisodes": true} gives a season with hasEpisodes true and numberOfEpisodes 0.
      return new AutoValue_Season(
          number,
          numberOfEpisodes,
          numberOfClips,
          numberOfMovies,
          hasEpisodes,
          hasClips,
          hasMovies,
          hasAuthRequiredContent);
    }
    
    /**
     * Changes the number used when the JSON lacks it or holds null; like the other setters it
     * mutates shared adapter state and returns this.
     */
    public GsonTypeAdapter setDefaultNumber(String number) {
      this.defaultNumber = number;
      return this;
    }
    public GsonTypeAdapter setDefaultNumberOfEpisodes(long numberOfEpisodes) {
      this.defaultNumberOfEpisodes = numberOfEpisodes;
      return this;
    }
    public GsonTypeAdapter setDefaultNumberOfClips(long numberOfClips) {
      this.defaultNumberOfClips = numberOfClips;
      return this;
    }
    public GsonTypeAdapter setDefaultNumberOfMovies(long numberOfMovies) {
      this.defaultNumberOfMovies = numberOfMovies;
      return this;
    }
    public GsonTypeAdapter setDefaultHasEpisodes(boolean hasEpisodes) {
      this.defaultHasEpisodes = hasEpisodes;
      return this;
    }
    public GsonTypeAdapter setDefaultHasClips(boolean hasClips) {
      this.defaultHasClips = hasClips;
      return this;
    }
    public GsonTypeAdapter setDefaultHasMovies(boolean hasMovies) {
      this.defaultHasMovies = hasMovies;
      return this;
    }
    /**
     * Seasons already returned keep their values; only reads started after this call see the new
     * default.
     */
    public GsonTypeAdapter setDefaultHasAuthRequiredContent(boolean hasAuthRequiredContent) {
      this.defaultHasAuthRequiredContent = hasAuthRequiredContent;
      return this;
    }
  }

}
