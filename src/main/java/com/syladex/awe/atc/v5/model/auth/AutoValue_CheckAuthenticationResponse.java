/*
 * Concrete CheckAuthenticationResponse built from a status and a result, plus a Gson TypeAdapter
 * that writes it as a JSON object with status and result keys and reads such objects back. Reading
 * starts from configurable defaults, overwrites them with each recognised non-null field, skips
 * unknown keys and then calls the constructor, so a missing or null result with no default set
 * ends in NullPointerException. The nested result is delegated to whatever adapter the Gson
 * instance holds for CheckAuthenticationResult.
 */
package com.syladex.awe.atc.v5.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CheckAuthenticationResponse extends $AutoValue_CheckAuthenticationResponse {

  AutoValue_CheckAuthenticationResponse(
      final int status,
      final CheckAuthenticationResult result) {
    super(status, result);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CheckAuthenticationResponse> {
    private final TypeAdapter<Integer> int__adapter;
    private final TypeAdapter<CheckAuthenticationResult> checkAuthenticationResult_adapter;
    /**
     * Used when the JSON omits status or gives null for it; starts at 0 and can be changed through
     * setDefaultStatus, which returns the adapter for chaining.
     */
    private int defaultStatus = 0;
    private CheckAuthenticationResult defaultResult = null;
    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
      this.checkAuthenticationResult_adapter = gson.getAdapter(CheckAuthenticationResult.class);
    }
    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }
    public GsonTypeAdapter setDefaultResult(CheckAuthenticationResult defaultResult) {
      this.defaultResult = defaultResult;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, CheckAuthenticationResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      int__adapter.write(jsonWriter, object.status());
      jsonWriter.name("result");
      checkAuthenticationResult_adapter.write(jsonWriter, object.result());
      jsonWriter.endObject();
    }
    @Override
    public CheckAuthenticationResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = defaultStatus;
      CheckAuthenticationResult result = defaultResult;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so the field keeps its default rather
        // than becoming null; for example, {"status":null} leaves status at defaultStatus.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            status = int__adapter.read(jsonReader);
            continue;
          }
          case "result": {
            result = checkAuthenticationResult_adapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CheckAuthenticationResponse(status, result);
    }
  }
}
