/*
 * Converts RegisterResponse values to and from a JSON object keyed status and result. Writing
 * emits both keys in that order, handing status to Gson's Integer adapter and the nested result to
 * whatever adapter the Gson instance supplies for RegisterResult. Reading works the same way as
 * the other adapters here: fields start at settable defaults, null values and unknown keys are
 * skipped, and the last matching key wins.
 */
package com.syladex.awe.atc.v5.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// @formatter:off
 final class AutoValue_RegisterResponse extends $AutoValue_RegisterResponse {

  AutoValue_RegisterResponse(
      int status,
      RegisterResult result) {
    super(status, result);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegisterResponse> {
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<RegisterResult> registerResultAdapter;
    /**
     * A primitive, so a response with no status key, or a null one, reads as 0 unless
     * setDefaultStatus was called.
     */
    private int defaultStatus = 0;
    private RegisterResult defaultResult = null;

    public GsonTypeAdapter(Gson gson) {
      this.integerAdapter = gson.getAdapter(Integer.class);
      this.registerResultAdapter = gson.getAdapter(RegisterResult.class);
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultResult(RegisterResult defaultResult) {
      this.defaultResult = defaultResult;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // status is boxed to Integer here, so it is always written as a number, 0 included.
      integerAdapter.write(jsonWriter, object.status());
      jsonWriter.name("result");
      registerResultAdapter.write(jsonWriter, object.result());
      jsonWriter.endObject();
    }

    @Override
    public RegisterResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = defaultStatus;
      RegisterResult result = defaultResult;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            // The Integer read is unboxed into the int; null never reaches this line because null
            // values were skipped above. Example: {"status":200} yields status 200 and the default
            // result.
            status = integerAdapter.read(jsonReader);
            continue;
          }
          case "result": {
            result = registerResultAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RegisterResponse(status, result);
    }
  }

}
