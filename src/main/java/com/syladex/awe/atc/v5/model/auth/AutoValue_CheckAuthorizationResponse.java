/*
 * Concrete CheckAuthorizationResponse plus a Gson TypeAdapter that writes status and result as a
 * JSON object and reads one back. read fills each local from its default, overwrites it for each
 * recognised non-null key and skips the rest. It constructs the value only after endObject, so the
 * super constructor's null check on result applies to the final merged value.
 */
package com.syladex.awe.atc.v5.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CheckAuthorizationResponse extends $AutoValue_CheckAuthorizationResponse {

  AutoValue_CheckAuthorizationResponse(
      final int status,
      final CheckAuthorizationResult result) {
    super(status, result);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckAuthorizationResponse> {
    private final TypeAdapter<Integer> int__adapter;
    private final TypeAdapter<CheckAuthorizationResult> checkAuthorizationResult_adapter;
    /**
     * Defaults for fields absent from the JSON: status falls back to 0, and result to null unless
     * setDefaultResult supplied one.
     */
    private int defaultStatus = 0;
    private CheckAuthorizationResult defaultResult = null;
    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
      this.checkAuthorizationResult_adapter = gson.getAdapter(CheckAuthorizationResult.class);
    }
    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }
    public GsonTypeAdapter setDefaultResult(CheckAuthorizationResult defaultResult) {
      this.defaultResult = defaultResult;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, CheckAuthorizationResponse object) throws IOException {
      // A null object is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      int__adapter.write(jsonWriter, object.status());
      jsonWriter.name("result");
      checkAuthorizationResult_adapter.write(jsonWriter, object.result());
      jsonWriter.endObject();
    }
    @Override
    public CheckAuthorizationResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = defaultStatus;
      CheckAuthorizationResult result = defaultResult;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            // The Integer read here is unboxed into status; JSON null tokens were already consumed
            // above, so a null never reaches this read.
            status = int__adapter.read(jsonReader);
            continue;
          }
          case "result": {
            result = checkAuthorizationResult_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Skipping the value keeps the reader positioned at the next name for hasNext.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CheckAuthorizationResponse(status, result);
    }
  }
}
