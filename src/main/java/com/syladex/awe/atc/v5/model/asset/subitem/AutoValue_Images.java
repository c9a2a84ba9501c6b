/*
 * Converts images to and from a JSON object with deviceClassID and images fields through Gson.
 * Reading starts from per-adapter defaults, overwrites them with any non-null values found, and
 * passes both to the constructor, which rejects null.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

final class AutoValue_Images extends $AutoValue_Images {

  AutoValue_Images(
      String deviceClassId,
      HashMap images) {
    super(deviceClassId, images);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Images> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<HashMap> hashMapAdapter;
    private String defaultDeviceClassId = null;
    /**
     * Both defaults start null, so without a setter call the JSON must supply both fields.
     */
    private HashMap defaultImages = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // Fetched once in the constructor and reused for every read and write.
      this.hashMapAdapter = gson.getAdapter(HashMap.class);
    }

    @Override
    public void write(JsonWriter out, Images object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Written with the capital-ID spelling that read matches.
      out.name("deviceClassID");
      stringAdapter.write(out, object.deviceClassId());
      out.name("images");
      hashMapAdapter.write(out, object.images());
      out.endObject();
    }

    @Override
    public Images read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String deviceClassId = this.defaultDeviceClassId;
      HashMap images = this.defaultImages;
      // If a name repeats, the later value wins; unknown names are skipped whole.
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit null leaves the default, so {"deviceClassID": null} with no default set
        // fails in the constructor with Null deviceClassId.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "deviceClassID":
            deviceClassId = stringAdapter.read(in);
            break;
          case "images":
            images = hashMapAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new AutoValue_Images(
          deviceClassId,
          images);
    }
    
    public GsonTypeAdapter setDefaultDeviceClassId(String deviceClassId) {
      this.defaultDeviceClassId = deviceClassId;
      return this;
    }
    /**
     * The default map object is passed as is to every image read that lacks an images field, so
     * all of them share it.
     */
    public GsonTypeAdapter setDefaultImages(HashMap images) {
      this.defaultImages = images;
      return this;
    }
  }

}
