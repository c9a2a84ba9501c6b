/*
 * Converts Data values to and from JSON with Gson and supplies the concrete immutable Data class.
 * The adapter asks the Gson it is given for one child adapter per section, so how a Signing, Ad,
 * Caption, CastVideo or Error is encoded depends on the adapters that Gson resolves, such as those
 * from CastGsonTypeAdapterFactory. Reading starts each section from its configurable default and
 * replaces it only when the matching key holds a non-null value. Writing always emits all five
 * keys.
 */
package com.torlator.awe.cast.model;

import android.support.annotation.Nullable;

import com.torlator.awe.cast.model.data.Ad;
import com.torlator.awe.cast.model.data.Caption;
import com.torlator.awe.cast.model.data.CastVideo;
import com.torlator.awe.cast.model.data.Signing;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete subclass that only passes the five nullable sections to the superclass constructor;
 * read() builds every parsed Data through it.
 */
final class AutoValue_Data extends $AutoValue_Data {

  AutoValue_Data(
      @Nullable Signing signing,
      @Nullable Ad ad,
      @Nullable Caption caption,
      @Nullable CastVideo video,
      @Nullable com.torlator.awe.cast.model.data.Error error) {
    super(signing, ad, caption, video, error);
  }

  /**
   * Defaults are stored on this adapter instance, so the setters affect only reads through this
   * instance and should be called before it is used; Data.typeAdapter returns a new instance on
   * each call, with every default null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Data> {

    private final TypeAdapter<Signing> signing_adapter;
    private final TypeAdapter<Ad> ad_adapter;
    private final TypeAdapter<Caption> caption_adapter;
    private final TypeAdapter<CastVideo> castVideo_adapter;
    /**
     * Written fully qualified because a plain Error in this package would resolve to
     * java.lang.Error.
     */
    private final TypeAdapter<com.torlator.awe.cast.model.data.Error> error_adapter;
    private Signing defaultSigning = null;
    private Ad defaultAd = null;
    private Caption defaultCaption = null;
    private CastVideo defaultVideo = null;
    private com.torlator.awe.cast.model.data.Error defaultError = null;

    /**
     * Child adapters are looked up once here and reused for every read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.signing_adapter = gson.getAdapter(Signing.class);
      this.ad_adapter = gson.getAdapter(Ad.class);
      this.caption_adapter = gson.getAdapter(Caption.class);
      this.castVideo_adapter = gson.getAdapter(CastVideo.class);
      this.error_adapter = gson.getAdapter(com.torlator.awe.cast.model.data.Error.class);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultAd(a).setDefaultError(e).
     */
    public GsonTypeAdapter setDefaultSigning(Signing defaultSigning) {
      this.defaultSigning = defaultSigning;
      return this;
    }

    public GsonTypeAdapter setDefaultAd(Ad defaultAd) {
      this.defaultAd = defaultAd;
      return this;
    }

    public GsonTypeAdapter setDefaultCaption(Caption defaultCaption) {
      this.defaultCaption = defaultCaption;
      return this;
    }

    public GsonTypeAdapter setDefaultVideo(CastVideo defaultVideo) {
      this.defaultVideo = defaultVideo;
      return this;
    }

    public GsonTypeAdapter setDefaultError(com.torlator.awe.cast.model.data.Error defaultError) {
      this.defaultError = defaultError;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Data object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("signing");
      signing_adapter.write(jsonWriter, object.signing());
      jsonWriter.name("ad");
      ad_adapter.write(jsonWriter, object.ad());
      jsonWriter.name("caption");
      caption_adapter.write(jsonWriter, object.caption());
      jsonWriter.name("video");
      castVideo_adapter.write(jsonWriter, object.video());
      jsonWriter.name("error");
      error_adapter.write(jsonWriter, object.error());
      jsonWriter.endObject();
    }

    @Override
    public Data read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null Data rather than one filled with
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Signing signing = defaultSigning;
      Ad ad = defaultAd;
      Caption caption = defaultCaption;
      CastVideo video = defaultVideo;
      com.torlator.awe.cast.model.data.Error error = defaultError;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, so that section keeps its default;
        // for example {"ad":null} after setDefaultAd(x) gives ad() equal to x.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "signing": {
            signing = signing_adapter.read(jsonReader);
            continue;
          }
          case "ad": {
            ad = ad_adapter.read(jsonReader);
            continue;
          }
          case "caption": {
            caption = caption_adapter.read(jsonReader);
            continue;
          }
          case "video": {
            video = castVideo_adapter.read(jsonReader);
            continue;
          }
          case "error": {
            error = error_adapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped, so extra fields from the other side do not break parsing; if
          // a known key repeats, the last value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so any enclosing adapter finds the reader at the next token.
      jsonReader.endObject();
      return new AutoValue_Data(signing, ad, caption, video, error);
    }
  }
}
