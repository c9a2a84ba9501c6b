/*
 * Concrete AutoPlayResponse plus its Gson TypeAdapter, which maps the JSON object {"result": ...}
 * to and from the value type. Reading starts from an optional default result and replaces it when
 * a non-null "result" member appears. It skips other members, then builds the value, whose
 * constructor rejects null.
 */
package com.syladex.awe.atc.v5.model.autoplay;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AutoPlayResponse extends $AutoValue_AutoPlayResponse {
  AutoValue_AutoPlayResponse(
      AutoPlayVideo result) {
    super(result);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AutoPlayResponse> {

    private final TypeAdapter<AutoPlayVideo> autoPlayVideo_adapter;

    /**
     * Used when the JSON has no "result" member or gives it as null; if this is left null, such
     * input makes read throw NullPointerException.
     */
    private AutoPlayVideo defaultResult = null;

    public GsonTypeAdapter(Gson gson) {
      // The nested adapter is looked up once here and reused for every read and write.
      this.autoPlayVideo_adapter = gson.getAdapter(AutoPlayVideo.class);

    }

    public GsonTypeAdapter setDefaultResult(AutoPlayVideo defaultResult) {
      this.defaultResult = defaultResult;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AutoPlayResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("result");
      autoPlayVideo_adapter.write(jsonWriter, object.result());
      jsonWriter.endObject();
    }

    @Override
    public AutoPlayResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      AutoPlayVideo result = defaultResult;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit JSON nulls are consumed and ignored, so they keep the default instead of
        // overwriting it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "result": {
            result = autoPlayVideo_adapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped, so extra fields in the payload do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AutoPlayResponse(result);
    }
  }

}
