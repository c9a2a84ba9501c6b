/*
 * Converts Offset values, a pair of doubles, to and from JSON objects with the keys top and left.
 * The nested adapter writes both keys in that order. On read it falls back to defaults for a
 * missing or null key and skips unknown keys; the defaults are 0.0 unless a setter changed them.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Offset extends $AutoValue_Offset {
  AutoValue_Offset(
      double top,
      double left) {
    super(top, left);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Offset> {
    private final TypeAdapter<Double> doubleAdapter;
    private double defaultTop = 0.0;
    private double defaultLeft = 0.0;
    public GsonTypeAdapter(Gson gson) {
      doubleAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Offset object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("top");
      doubleAdapter.write(jsonWriter, object.top());
      jsonWriter.name("left");
      doubleAdapter.write(jsonWriter, object.left());
      jsonWriter.endObject();
    }

    @Override
    public Offset read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double defaultTop = this.defaultTop;
      double defaultLeft = this.defaultLeft;
      // Worked example: {"top": 12.5, "extra": [1]} gives top 12.5 and left 0.0, because extra is
      // skipped and left never appears.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are skipped before the switch so that unboxing the Double result never sees
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "top": {
            defaultTop = doubleAdapter.read(jsonReader);
            break;
          }
          case "left": {
            defaultLeft = doubleAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Offset(defaultTop, defaultLeft);
    }

    /**
     * Setters change the fallback only for later reads and return this for chaining.
     */
    public GsonTypeAdapter setDefaultTop(double defaultTop) {
      this.defaultTop = defaultTop;
      return this;
    }

    public GsonTypeAdapter setDefaultLeft(double defaultLeft) {
      this.defaultLeft = defaultLeft;
      return this;
    }

  }
}
