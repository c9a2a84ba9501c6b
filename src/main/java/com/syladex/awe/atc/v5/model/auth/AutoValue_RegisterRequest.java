/*
 * Converts RegisterRequest values to and from a JSON object keyed deviceId and deviceType. The
 * nested adapter writes both keys in that fixed order, using a String adapter fetched from Gson
 * once. Reading starts each field at a settable default and overwrites it from matching keys in
 * any order, so the defaults must be set before read is called.
 */
package com.syladex.awe.atc.v5.model.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// @formatter:off
 final class AutoValue_RegisterRequest extends $AutoValue_RegisterRequest {

  AutoValue_RegisterRequest(
      String deviceId,
      String deviceType) {
    super(deviceId, deviceType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegisterRequest> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Used for deviceId when its key is absent or its value is null; stays null unless
     * setDefaultDeviceId is called.
     */
    private String defaultDeviceId = null;
    private String defaultDeviceType = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so the setters chain.
     */
    public GsonTypeAdapter setDefaultDeviceId(String defaultDeviceId) {
      this.defaultDeviceId = defaultDeviceId;
      return this;
    }

    public GsonTypeAdapter setDefaultDeviceType(String defaultDeviceType) {
      this.defaultDeviceType = defaultDeviceType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("deviceId");
      stringAdapter.write(jsonWriter, object.deviceId());
      jsonWriter.name("deviceType");
      stringAdapter.write(jsonWriter, object.deviceType());
      jsonWriter.endObject();
    }

    @Override
    public RegisterRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String deviceId = defaultDeviceId;
      String deviceType = defaultDeviceType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so {"deviceId":null} leaves deviceId at its
        // default rather than setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "deviceId": {
            deviceId = stringAdapter.read(jsonReader);
            continue;
          }
          case "deviceType": {
            deviceType = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped whole, nested objects included, so extra fields do not break
          // parsing; a repeated known key ends with its last non-null value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RegisterRequest(deviceId, deviceType);
    }
  }

}
