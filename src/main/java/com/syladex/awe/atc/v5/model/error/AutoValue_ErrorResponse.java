/*
 * Concrete ErrorResponse plus a Gson TypeAdapter that maps it to a JSON object with status,
 * errorMessage and displayMessage keys. The adapter fetches the Integer, String and DisplayMessage
 * adapters from the given Gson once, at construction, so nested display messages go through
 * whatever adapter that Gson returns for DisplayMessage. Reading fills locals from the defaults,
 * overwrites them from recognised keys, and builds the instance at the end.
 */
package com.syladex.awe.atc.v5.model.error;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ErrorResponse extends $AutoValue_ErrorResponse {

  AutoValue_ErrorResponse(
    int status,
    String errorMessage,
    @Nullable DisplayMessage displayMessage) {
    super(status, errorMessage, displayMessage);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ErrorResponse> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<DisplayMessage> displayMessageAdapter;
    /**
     * status falls back to 0 when its key is absent or null, because a primitive int cannot be
     * left unset.
     */
    private int defaultStatus = 0;
    private String defaultErrorMessage = null;
    private DisplayMessage defaultDisplayMessage = null;

    public GsonTypeAdapter(Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.displayMessageAdapter = gson.getAdapter(DisplayMessage.class);
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultErrorMessage(String defaultErrorMessage) {
      this.defaultErrorMessage = defaultErrorMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplayMessage(DisplayMessage defaultDisplayMessage) {
      this.defaultDisplayMessage = defaultDisplayMessage;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ErrorResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      intAdapter.write(jsonWriter, object.status());
      jsonWriter.name("errorMessage");
      stringAdapter.write(jsonWriter, object.errorMessage());
      jsonWriter.name("displayMessage");
      displayMessageAdapter.write(jsonWriter, object.displayMessage());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ErrorResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = defaultStatus;
      String errorMessage = defaultErrorMessage;
      DisplayMessage displayMessage = defaultDisplayMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, which also keeps intValue()
        // below from unboxing a null Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            status = intAdapter.read(jsonReader).intValue();
            break;
          }
          case "errorMessage": {
            errorMessage = stringAdapter.read(jsonReader);
            break;
          }
          case "displayMessage": {
            displayMessage = displayMessageAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the three known ones are skipped, so unknown fields in the input are
            // tolerated.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"status":404} with no default error message arrives here with errorMessage null,
      // and the constructor throws NullPointerException.
      return new AutoValue_ErrorResponse(
          status,
          errorMessage,
          displayMessage
      );
    }
  }

}
